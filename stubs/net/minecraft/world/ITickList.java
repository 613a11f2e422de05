//Stand-in for the game's tick list: each scheduled tick by position and target, with the game time it falls due
package net.minecraft.world;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.math.BlockPos;

public class ITickList<T>
{
    public final Map<List<Object>, Long> due = new LinkedHashMap<>();
    public long time;

    public boolean func_205361_b(BlockPos pos, T target) {
        return due.containsKey(Arrays.asList(pos, target));
    }

    public void func_205360_a(BlockPos pos, T target, int delay) {
        due.putIfAbsent(Arrays.asList(pos, target), time + delay);
    }
}
