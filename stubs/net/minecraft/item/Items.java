//Stand-in for the game's items that the mod uses
package net.minecraft.item;

public class Items
{
    public static final Item
            field_151071_bq = new Item(new Item.Properties()),
            field_196128_bn = new Item(new Item.Properties()),
            field_151137_ax = new Item(new Item.Properties());
}
