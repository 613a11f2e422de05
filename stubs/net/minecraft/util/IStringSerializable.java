//Stand-in for the game's interface of values that have a name in saved states
package net.minecraft.util;

public interface IStringSerializable
{
    String func_176610_l();
}
