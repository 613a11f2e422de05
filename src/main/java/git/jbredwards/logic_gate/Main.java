/*
 * Mod entry point. Its constructor takes the mod event bus from FMLJavaModLoadingContext and
 * registers ModBlocks.INIT and then ModItems.INIT on it, and the class holds a logger named for
 * the mod.
 */
package git.jbredwards.logic_gate;

import git.jbredwards.logic_gate.common.Constants;
import git.jbredwards.logic_gate.common.init.ModBlocks;
import git.jbredwards.logic_gate.common.init.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(Constants.MODID)
public final class Main
{
    public static final Logger LOGGER = LogManager.getLogger("Logic Gate");

    public Main() {
        final IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.INIT.register(bus);
        ModItems.INIT.register(bus);
    }
}
