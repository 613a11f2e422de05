//Stand-in for the game's ray trace result on a block: the face that was hit
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult extends RayTraceResult
{
    private final Direction face;

    public BlockRayTraceResult(Direction face) {
        this.face = face;
    }

    public Direction func_216354_b() {
        return face;
    }
}
