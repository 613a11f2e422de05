//Stand-in for the game's creative tabs
package net.minecraft.item;

public class ItemGroup
{
    public static final ItemGroup field_78028_d = new ItemGroup();
}
