/*
 * Checks each gate type's test against a fixed truth table for lists of zero to three inputs, and
 * checks which type getOpposite gives for each one.
 */
package git.jbredwards.logic_gate.common.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static git.jbredwards.logic_gate.common.util.LogicGateType.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

class LogicGateTypeTest
{
    @Test
    void truthTablesOverNoneToThreeInputs() {
        final List<List<Boolean>> inputs = Arrays.asList(Collections.emptyList(), Arrays.asList(false), Arrays.asList(true),
                Arrays.asList(true, false), Arrays.asList(true, true), Arrays.asList(true, true, true));
        // One row a type, in declaration order, one letter an input list above.
        final String[] tables = {"FFTFTT", "FFTTTT", "FFTTFT", "TTFTFF", "TTFFFF", "TTFFTF"};
        // tables[ordinal].charAt(i) is the expected result for inputs.get(i), with T for true, so
        // index 0 is the result on the empty list.
        for(LogicGateType type : values()) for(int i = 0; i < inputs.size(); i++)
            assertEquals(tables[type.ordinal()].charAt(i) == 'T', type.test(inputs.get(i)), type + " " + inputs.get(i));
    }

    @Test
    void oppositePairsEachTypeWithItsInverse() {
        // values() is mapped in order, so position k holds the opposite of the type with ordinal
        // k.
        assertEquals(Arrays.asList(NAND, NOR, XNOR, AND, OR, XOR), Arrays.stream(values()).map(LogicGateType::getOpposite).collect(Collectors.toList()));
    }
}
