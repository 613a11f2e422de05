//Stand-in for the game's dropped item: its stack and where it stands
package net.minecraft.entity.item;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity
{
    public final double x, y, z;
    public final ItemStack stack;

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.stack = stack;
    }

    /**
     * Empty here; the game sets a pickup delay.
     */
    public void func_174869_p() {
    }
}
