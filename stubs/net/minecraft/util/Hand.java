//Stand-in for the game's hands; the stand-in host's player uses the main hand only
package net.minecraft.util;

public enum Hand
{
    MAIN_HAND
}
