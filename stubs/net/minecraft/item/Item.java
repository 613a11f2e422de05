//Stand-in for the game's Item: it keeps its creative tab
package net.minecraft.item;

import net.minecraft.util.IItemProvider;

public class Item implements IItemProvider
{
    public final ItemGroup group;

    public Item(Item.Properties properties) {
        this.group = properties.group;
    }

    @Override
    public Item func_199767_j() {
        return this;
    }

    public static class Properties
    {
        ItemGroup group;

        public Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }
    }
}
