//Stand-in for the game's server world: it runs the scheduled ticks as game time goes on
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ITickList;
import net.minecraft.world.World;

public class ServerWorld extends World
{
    private final Random random = new Random();

    public ServerWorld() {
        super(false);
    }

    public void tick() {
        final ITickList<Block> ticks = func_205220_G_();
        ticks.time++;
        // Runs due ticks in insertion order, unlike the game's time-sorted order.
        for(Map.Entry<List<Object>, Long> tick : new ArrayList<>(ticks.due.entrySet())) {
            if(tick.getValue() > ticks.time) continue;
            ticks.due.remove(tick.getKey());
            // A tick runs only while its block still stands at its position.
            final BlockPos pos = (BlockPos)tick.getKey().get(0);
            final BlockState state = func_180495_p(pos);
            if(state.func_203425_a((Block)tick.getKey().get(1))) state.func_177230_c().func_225534_a_(state, this, pos, random);
        }
    }
}
