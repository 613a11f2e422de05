//Stand-in for the game's results of an action
package net.minecraft.util;

public enum ActionResultType
{
    SUCCESS, CONSUME, PASS;

    public static ActionResultType func_233537_a_(boolean isRemote) {
        return isRemote ? SUCCESS : CONSUME;
    }
}
