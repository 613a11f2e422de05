//Stand-in for the game's block item: it becomes its block's item
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;

public class BlockItem extends Item
{
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        BY_BLOCK.put(block, this);
    }
}
