//Stand-in for Forge's registry object: it looks its entry up in the registry
package net.minecraftforge.fml;

import java.util.Map;
import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T>
{
    private final Map<String, ?> registry;
    private final String name;

    public RegistryObject(Map<String, ?> registry, String name) {
        this.registry = registry;
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Gives null before registration; Forge's throws.
        return (T)registry.get(name);
    }
}
