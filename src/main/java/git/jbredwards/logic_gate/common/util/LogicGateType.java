/*
 * Defines the six gate kinds and evaluates each against a list of boolean inputs. Each constant
 * pairs a serialized name, the ordinal of its negated counterpart, an inverse flag, one of three
 * base predicates, and suppliers for its off and on blocks from ModBlocks. test runs the base
 * predicate and flips the result when inverse is set, so the negated gates reuse and, or and xor
 * instead of defining their own.
 */
package git.jbredwards.logic_gate.common.util;

import git.jbredwards.logic_gate.common.block.LogicGateBlock;
import git.jbredwards.logic_gate.common.init.ModBlocks;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.util.IStringSerializable;

/**
 *  Contains all the logic gate types, including:
 *  AND, OR, XOR, NAND, NOR, & XNOR
 *
 */
@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public enum LogicGateType implements IStringSerializable, Predicate<List<Boolean>>
{
    /**
     * opposite is an index into values(), so it depends on declaration order: AND's 3 picks NAND
     * and NAND's 0 picks AND. Reordering the constants breaks these pairs.
     */
    AND("and", 3, false, LogicGateType::and, ModBlocks.LOGIC_GATE, ModBlocks.LOGIC_GATE_ON),
    OR("or", 4, false, LogicGateType::or, ModBlocks.LOGIC_GATE_OR, ModBlocks.LOGIC_GATE_OR_ON),
    XOR("xor", 5, false, LogicGateType::xor, ModBlocks.LOGIC_GATE_XOR, ModBlocks.LOGIC_GATE_XOR_ON),
    NAND("nand", 0, true, LogicGateType::and, ModBlocks.LOGIC_GATE_NAND, ModBlocks.LOGIC_GATE_NAND_ON),
    NOR("nor", 1, true, LogicGateType::or, ModBlocks.LOGIC_GATE_NOR, ModBlocks.LOGIC_GATE_NOR_ON),
    XNOR("xnor", 2, true, LogicGateType::xor, ModBlocks.LOGIC_GATE_XNOR, ModBlocks.LOGIC_GATE_XNOR_ON);

    //Fields//

    public final String name;
    public final int opposite;
    public final boolean inverse;
    final Predicate<List<Boolean>> predicate;
    /**
     * These suppliers are the ModBlocks RegistryObjects, so getBlock only works after block
     * registration has run.
     */
    final Supplier<LogicGateBlock> offBlock, onBlock;

    //Constructor//

    LogicGateType(String name, int opposite, boolean inverse, Predicate<List<Boolean>> predicate, Supplier<LogicGateBlock> offBlock, Supplier<LogicGateBlock> onBlock) {
        this.name = name;
        this.opposite = opposite;
        this.inverse = inverse;
        this.predicate = predicate;
        this.offBlock = offBlock;
        this.onBlock = onBlock;
    }

    //Overrides//

    @Override
    public String func_176610_l() {
        return name;
    }

    //Helpers//

    public LogicGateType getOpposite() {
        return LogicGateType.values()[opposite];
    }

    public LogicGateBlock getBlock(boolean on) {
        return on ? onBlock.get() : offBlock.get();
    }

    @SuppressWarnings("RedundantIfStatement") @Override
    public boolean test(List<Boolean> inputs) {
        // Comparing with != acts as exclusive or. For NAND with inputs [true, true], and gives
        // true and inverse is true, so the result is false.
        return inverse != predicate.test(inputs);
    }

    //Predicates//

    public static boolean and(List<Boolean> inputs) {
        // An empty list counts as false, so NAND of no inputs is true.
        if(inputs.isEmpty()) return false;
        for(boolean input : inputs) if(!input) return false;
        return true;
    }

    public static boolean or(List<Boolean> inputs) {
        for(boolean input : inputs) if(input) return true;
        return false;
    }

    public static boolean xor(List<Boolean> inputs) {
        int result = 0;
        for(boolean input : inputs) result += input ? 1 : 0;
        // True when an odd number of inputs are true: [true, true, false] counts 2, giving false.
        return result % 2 == 1;
    }
}
