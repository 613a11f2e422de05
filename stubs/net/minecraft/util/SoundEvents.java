//Stand-in for the game's sounds
package net.minecraft.util;

public class SoundEvents
{
    public static final SoundEvent field_226139_eT_ = new SoundEvent(), field_187620_cL = new SoundEvent();
}
