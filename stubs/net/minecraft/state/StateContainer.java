//Stand-in for the game's state container: only its builder, which gives each added property its first value
package net.minecraft.state;

import java.util.HashMap;
import java.util.Map;

public class StateContainer<O, S>
{
    public static class Builder<O, S>
    {
        public final Map<Property<?>, Object> values = new HashMap<>();

        public Builder<O, S> func_206894_a(Property<?>... properties) {
            for(Property<?> property : properties) values.put(property, property.firstValue);
            return this;
        }
    }
}
