//Stand-in for the game's block position
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockPos
{
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    public BlockPos func_177972_a(Direction side) {
        return new BlockPos(x + side.func_82601_c(), y + side.func_96559_d(), z + side.func_82599_e());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPos && ((BlockPos)other).x == x && ((BlockPos)other).y == y && ((BlockPos)other).z == z;
    }

    @Override
    public int hashCode() {
        // The hash mixes x first, unlike the game, which starts from y and z; equal positions
        // still hash alike.
        return (x * 31 + y) * 31 + z;
    }
}
