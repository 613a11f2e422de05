/*
 * Enum with no constants, used only to hold the mod id string.
 */
package git.jbredwards.logic_gate.common;

public enum Constants
{
    ;
    public static final String MODID = "logic_gate";
}
