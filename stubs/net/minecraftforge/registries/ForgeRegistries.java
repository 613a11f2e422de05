//Stand-in for Forge's registries: each maps "modid:name" to the object; posting a registry on the mod bus is its registry event
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public enum ForgeRegistries
{
    ;
    public static final Map<String, Block> BLOCKS = new LinkedHashMap<>();
    public static final Map<String, Item> ITEMS = new LinkedHashMap<>();
}
