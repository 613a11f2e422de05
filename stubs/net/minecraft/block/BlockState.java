//Stand-in for the game's BlockState: a block with a value for each of its properties
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.state.Property;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class BlockState
{
    private final Block block;
    private final Map<Property<?>, Object> values;

    BlockState(Block block, Map<Property<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    /**
     * Adds a property the block lacks, where the game throws, and makes a new object instead of
     * returning a shared state.
     */
    public <T> BlockState func_206870_a(Property<T> property, T value) {
        final Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_177229_b(Property<T> property) {
        return (T)values.get(property);
    }

    public Block func_177230_c() {
        return block;
    }

    public boolean func_203425_a(Block block) {
        return this.block == block;
    }

    public int func_185911_a(IBlockReader world, BlockPos pos, Direction side) {
        return block.func_180656_a(this, world, pos, side);
    }

    public int getLightLevel() {
        return block.properties.light.applyAsInt(this);
    }
}
