/*
 * Declares the mod's block registry and twelve logic gate blocks, one off and one on variant for
 * each of the six gate kinds, all created only when the registry fires. Each supplier builds its
 * block from a fresh property set made by genBlockProperties. The on variants add a predicate that
 * always returns true and a per-state value of 1 on the client and 0 elsewhere, decided by
 * isClient. LogicGateType holds these RegistryObjects to map a gate kind and its state to a block.
 */
package git.jbredwards.logic_gate.common.init;

import git.jbredwards.logic_gate.common.Constants;
import git.jbredwards.logic_gate.common.block.LogicGateBlock;
import git.jbredwards.logic_gate.common.util.LogicGateType;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public enum ModBlocks
{
    /**
     * With no constants, the enum serves only as a holder for static registrations and can never
     * be instantiated.
     */
    ;

    //Fields//

    public static final DeferredRegister<Block> INIT = DeferredRegister.create(ForgeRegistries.BLOCKS, Constants.MODID);

    /**
     * INIT must stay declared above these fields: static initializers run in textual order, so
     * INIT has to exist before any register call runs. The suppliers run later, when the block
     * registry is populated, and genBlockProperties builds a new builder on every call, so no two
     * blocks share one.
     */
    public static final RegistryObject<LogicGateBlock>
            LOGIC_GATE = INIT.register("logic_gate", () -> new LogicGateBlock(LogicGateType.AND, false, genBlockProperties())),
            LOGIC_GATE_OR = INIT.register("logic_gate_or", () -> new LogicGateBlock(LogicGateType.OR, false, genBlockProperties())),
            LOGIC_GATE_XOR = INIT.register("logic_gate_xor", () -> new LogicGateBlock(LogicGateType.XOR, false, genBlockProperties())),
            LOGIC_GATE_NAND = INIT.register("logic_gate_nand", () -> new LogicGateBlock(LogicGateType.NAND, false, genBlockProperties())),
            LOGIC_GATE_NOR = INIT.register("logic_gate_nor", () -> new LogicGateBlock(LogicGateType.NOR, false, genBlockProperties())),
            LOGIC_GATE_XNOR = INIT.register("logic_gate_xnor", () -> new LogicGateBlock(LogicGateType.XNOR, false, genBlockProperties())),

            /**
             * The on variants pass true to the block constructor and extend the shared properties.
             * The lambda evaluates isClient on every call, per state, rather than once at
             * registration.
             */
            LOGIC_GATE_ON = INIT.register("logic_gate_on", () -> new LogicGateBlock(LogicGateType.AND, true, genBlockProperties().func_235856_e_((s, w, p) -> true).func_235838_a_(s -> isClient() ? 1 : 0))),
            LOGIC_GATE_OR_ON = INIT.register("logic_gate_or_on", () -> new LogicGateBlock(LogicGateType.OR, true, genBlockProperties().func_235856_e_((s, w, p) -> true).func_235838_a_(s -> isClient() ? 1 : 0))),
            LOGIC_GATE_XOR_ON = INIT.register("logic_gate_xor_on", () -> new LogicGateBlock(LogicGateType.XOR, true, genBlockProperties().func_235856_e_((s, w, p) -> true).func_235838_a_(s -> isClient() ? 1 : 0))),
            LOGIC_GATE_NAND_ON = INIT.register("logic_gate_nand_on", () -> new LogicGateBlock(LogicGateType.NAND, true, genBlockProperties().func_235856_e_((s, w, p) -> true).func_235838_a_(s -> isClient() ? 1 : 0))),
            LOGIC_GATE_NOR_ON = INIT.register("logic_gate_nor_on", () -> new LogicGateBlock(LogicGateType.NOR, true, genBlockProperties().func_235856_e_((s, w, p) -> true).func_235838_a_(s -> isClient() ? 1 : 0))),
            LOGIC_GATE_XNOR_ON = INIT.register("logic_gate_xnor_on", () -> new LogicGateBlock(LogicGateType.XNOR, true, genBlockProperties().func_235856_e_((s, w, p) -> true).func_235838_a_(s -> isClient() ? 1 : 0)));

    //Helpers//

    private static AbstractBlock.Properties genBlockProperties() {
        // Every gate shares these settings: lambdas returning false turn off each context check,
        // hardness is 0.3, and the sound type is fixed.
        return AbstractBlock.Properties.func_200945_a(Material.field_151591_t)
                .func_235827_a_((s, w, p, v) -> false)
                .func_235847_c_((s, w, p) -> false)
                .func_235842_b_((s, w, p) -> false)
                .func_235828_a_((s, w, p) -> false)
                .func_200943_b(0.3f)
                .func_200947_a(SoundType.field_185853_f);
    }

    //the Minecraft client class is only loadable on the client side
    @SuppressWarnings("all")
    private static boolean isClient() {
        // Catching Throwable rather than Exception also covers linkage errors such as
        // NoClassDefFoundError, so a failed class load yields false instead of crashing.
        try { Minecraft.func_71410_x(); return true; }
        catch (Throwable ignore) { return false; }
    }
}
