//Stand-in for the game's sound event
package net.minecraft.util;

public class SoundEvent
{
}
