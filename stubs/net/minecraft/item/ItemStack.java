//Stand-in for the game's ItemStack: an item and its count
package net.minecraft.item;

import net.minecraft.util.IItemProvider;

public class ItemStack
{
    private final Item item;
    public int count = 1;

    public ItemStack(IItemProvider item) {
        this.item = item.func_199767_j();
    }

    /**
     * A stack made from a null item gives null here; the game gives air.
     */
    public Item func_77973_b() {
        return item;
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }
}
