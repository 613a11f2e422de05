//Stand-in for the game's enum property: its values are an enum's constants
package net.minecraft.state;

import net.minecraft.util.IStringSerializable;

public class EnumProperty<T extends Enum<T> & IStringSerializable> extends Property<T>
{
    private EnumProperty(T firstValue) {
        super(firstValue);
    }

    /**
     * The name is dropped here; the game's property keeps it.
     */
    public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177709_a(String name, Class<T> values) {
        return new EnumProperty<>(values.getEnumConstants()[0]);
    }
}
