//Stand-in for the game's player: the stack in its hand, empty at first, and whether it is in creative mode
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;

public class PlayerEntity
{
    public ItemStack held = new ItemStack(() -> null);
    public boolean creative;

    /**
     * The hand is ignored here; the game keeps a stack per hand.
     */
    public ItemStack func_184586_b(Hand hand) {
        return held;
    }

    public boolean func_184812_l_() {
        return creative;
    }
}
