//Stand-in for the game's world: block states by position, neighbour updates, sounds, dropped items and scheduled ticks
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockReader
{
    public static final BlockState AIR = new Block(AbstractBlock.Properties.func_200945_a(null)).func_176223_P();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final ITickList<Block> ticks = new ITickList<>();
    private final boolean isRemote;
    public final List<ItemEntity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public World(boolean isRemote) {
        this.isRemote = isRemote;
    }

    public boolean func_201670_d() {
        return isRemote;
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        return states.getOrDefault(pos, AIR);
    }

    /**
     * Unlike the game, this returns no result, calls no placement or replacement hooks, and only
     * tells the six neighbours of the change.
     */
    public void func_175656_a(BlockPos pos, BlockState state) {
        states.put(pos, state);
        for(Direction side : Direction.values()) {
            final BlockPos neighborPos = pos.func_177972_a(side);
            final BlockState neighbor = func_180495_p(neighborPos);
            neighbor.func_177230_c().func_220069_a(neighbor, this, neighborPos, state.func_177230_c(), pos, false);
        }
    }

    public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void func_217376_c(ItemEntity entity) {
        entities.add(entity);
    }

    public boolean func_175709_b(BlockPos pos, Direction side) {
        // Only the block's weak power counts here; the game also takes the strong power fed into a
        // solid block.
        return func_180495_p(pos).func_185911_a(this, pos, side) > 0;
    }

    public ITickList<Block> func_205220_G_() {
        return ticks;
    }
}
