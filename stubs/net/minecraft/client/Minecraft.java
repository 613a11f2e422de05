//Stand-in for the game's client class; the stand-in host is a client, so the instance is there
package net.minecraft.client;

public class Minecraft
{
    private static final Minecraft INSTANCE = new Minecraft();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}
