//Stand-in for the game's AbstractBlock: a block's settings, of which the host keeps only the light function
package net.minecraft.block;

import java.util.function.ToIntFunction;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public abstract class AbstractBlock
{
    final Properties properties;

    public AbstractBlock(Properties properties) {
        this.properties = properties;
    }

    public interface IPositionPredicate
    {
        boolean test(BlockState state, IBlockReader world, BlockPos pos);
    }

    public interface ISpawnPredicate
    {
        boolean test(BlockState state, IBlockReader world, BlockPos pos, Object entityType);
    }

    public static class Properties
    {
        ToIntFunction<BlockState> light = state -> 0;

        /**
         * The material is ignored here, unlike the game, which keeps it in the properties.
         */
        public static Properties func_200945_a(Material material) {
            return new Properties();
        }

        public Properties func_235827_a_(ISpawnPredicate allowsSpawn) {
            return this;
        }

        public Properties func_235847_c_(IPositionPredicate blocksVision) {
            return this;
        }

        public Properties func_235842_b_(IPositionPredicate suffocates) {
            return this;
        }

        public Properties func_235828_a_(IPositionPredicate isOpaque) {
            return this;
        }

        public Properties func_235856_e_(IPositionPredicate isEmissive) {
            return this;
        }

        /**
         * The hardness is ignored here, unlike the game, which stores it in the properties.
         */
        public Properties func_200943_b(float hardness) {
            return this;
        }

        public Properties func_200947_a(SoundType sound) {
            return this;
        }

        public Properties func_235838_a_(ToIntFunction<BlockState> light) {
            this.light = light;
            return this;
        }
    }
}
