/*
 * Registers a block item for each of the six off-state gate blocks, all placed in the same
 * creative tab; the on-state blocks get no item. Each supplier calls get() on the matching
 * ModBlocks entry, so it relies on Forge registering blocks before items.
 */
package git.jbredwards.logic_gate.common.init;

import git.jbredwards.logic_gate.common.Constants;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public enum ModItems
{
    /**
     * No constants: the enum only holds the static item registrations.
     */
    ;

    //Fields//

    public static final DeferredRegister<Item> INIT = DeferredRegister.create(ForgeRegistries.ITEMS, Constants.MODID);

    /**
     * Registry names match the corresponding block names, and static initializer order again
     * requires INIT to stay above these fields.
     */
    public static final RegistryObject<BlockItem>
            LOGIC_GATE = INIT.register("logic_gate", () -> new BlockItem(ModBlocks.LOGIC_GATE.get(), new Item.Properties().func_200916_a(ItemGroup.field_78028_d))),
            LOGIC_GATE_OR = INIT.register("logic_gate_or", () -> new BlockItem(ModBlocks.LOGIC_GATE_OR.get(), new Item.Properties().func_200916_a(ItemGroup.field_78028_d))),
            LOGIC_GATE_XOR = INIT.register("logic_gate_xor", () -> new BlockItem(ModBlocks.LOGIC_GATE_XOR.get(), new Item.Properties().func_200916_a(ItemGroup.field_78028_d))),
            LOGIC_GATE_NAND = INIT.register("logic_gate_nand", () -> new BlockItem(ModBlocks.LOGIC_GATE_NAND.get(), new Item.Properties().func_200916_a(ItemGroup.field_78028_d))),
            LOGIC_GATE_NOR = INIT.register("logic_gate_nor", () -> new BlockItem(ModBlocks.LOGIC_GATE_NOR.get(), new Item.Properties().func_200916_a(ItemGroup.field_78028_d))),
            LOGIC_GATE_XNOR = INIT.register("logic_gate_xnor", () -> new BlockItem(ModBlocks.LOGIC_GATE_XNOR.get(), new Item.Properties().func_200916_a(ItemGroup.field_78028_d)));
}
