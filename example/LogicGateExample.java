//Plays Forge's and the game's part on the stand-in: it loads the mod, then a player builds and uses two gates
import git.jbredwards.logic_gate.Main;
import git.jbredwards.logic_gate.common.block.LogicGateBlock;
import git.jbredwards.logic_gate.common.util.LogicGateType;

import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class LogicGateExample
{
    /**
     * One world and one player serve every call below, so each step sees the gates, stacks and
     * drops left by the steps before it.
     */
    static final ServerWorld world = new ServerWorld();
    static final PlayerEntity player = new PlayerEntity();
    /**
     * Each stack starts at 64 through stack, so every item a click uses up shows in advance's
     * printout as a count below 64.
     */
    static final ItemStack input = stack(Items.field_196128_bn), dust = stack(Items.field_151137_ax), invert = stack(Items.field_151071_bq);
    /**
     * The two gates are east-west neighbours, with the AND at x 0 and the NOR at x 1.
     */
    static final BlockPos and = new BlockPos(0, 64, 0), nor = new BlockPos(1, 64, 0);

    public static void main(String[] args) throws Exception {
        // Forge finds the @Mod class and constructs it, then the game posts the block and the item registry events.
        System.out.println("loading mod " + Main.class.getAnnotation(Mod.class).value());
        // getConstructor needs a public no-argument constructor on Main; without one, main throws
        // NoSuchMethodException.
        Main.class.getConstructor().newInstance();
        final IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Blocks are posted before items, as in the test class; the tests expect each item to be
        // its unpowered block's item, and a BlockItem is built from its block.
        bus.post(ForgeRegistries.BLOCKS);
        bus.post(ForgeRegistries.ITEMS);
        System.out.println("blocks: " + ForgeRegistries.BLOCKS.keySet());
        System.out.println("items: " + ForgeRegistries.ITEMS.keySet());

        // Both gates start with no sides set. By the truth tables, a NOR is true on no inputs and
        // so starts powered, while an AND starts unpowered.
        place(and, LogicGateType.AND);
        place(nor, LogicGateType.NOR);
        // Dust on the NOR's west face makes it output toward the AND at x 0. The input item on the
        // AND's east face makes that side read the NOR.
        click(nor, Direction.WEST, dust);
        click(and, Direction.EAST, input);
        click(and, Direction.WEST, dust);
        System.out.println("NOR's west side: output; AND's east side: input, west side: output");
        // The tests expect the AND to swap only on the second tick after its input changes, so two
        // ticks are advanced.
        advance(2);

        System.out.println("inverting the AND");
        // A NAND is false with one input on, so the ticks after the inversion should end with it
        // unpowered.
        click(and, Direction.UP, invert);
        advance(2);

        // A stack whose provider gives null holds no item, so clicking the set west side clears
        // it.
        click(and, Direction.WEST, new ItemStack(() -> null));
        // Nothing dropped before this point, so entity 0 is what clearing the west side dropped.
        final ItemEntity drop = world.entities.get(0);
        System.out.println("cleared the AND's west side with an empty hand: " + name(drop.stack.func_77973_b()) + " dropped at " + drop.x + ", " + drop.y + ", " + drop.z);

        final BlockState gate = world.func_180495_p(nor);
        // The NOR is powered, since it still has no inputs, so the tests expect it to pick as the
        // unpowered item with light 1.
        System.out.println(variant(nor) + " picks as " + name(gate.func_177230_c().getPickBlock(gate, null, world, nor, player).func_77973_b()) + " and gives light " + gate.getLightLevel());
        gate.func_177230_c().func_220062_a(gate, world, nor, new ItemStack(gate.func_177230_c()));
        world.func_175656_a(nor, World.AIR);
        // Entity 0 is the dust dropped earlier, so the refunds start at index 1; the NOR's only
        // configured side is its dust.
        for(ItemEntity refund : world.entities.subList(1, world.entities.size())) System.out.println("breaking the NOR refunds " + name(refund.stack.func_77973_b()));
    }

    static ItemStack stack(Item item) {
        final ItemStack stack = new ItemStack(item);
        stack.count = 64;
        return stack;
    }

    static void place(BlockPos pos, LogicGateType type) {
        world.func_175656_a(pos, type.getBlock(false).func_196258_a(new BlockItemUseContext(world, pos)));
        System.out.println("placed " + variant(pos) + " at " + pos.func_177958_n() + ", " + pos.func_177956_o() + ", " + pos.func_177952_p());
    }

    static void click(BlockPos pos, Direction face, ItemStack held) {
        player.held = held;
        final BlockState state = world.func_180495_p(pos);
        state.func_177230_c().func_225533_a_(state, world, pos, player, Hand.MAIN_HAND, new BlockRayTraceResult(face));
    }

    static void advance(int ticks) {
        for(int i = 1; i <= ticks; i++) {
            world.tick();
            // Passing EAST asks as the block on the AND's west would, and the tests expect 15
            // there only while the gate is powered.
            System.out.println("tick " + i + ": " + variant(and) + " (weak power toward its west side " + world.func_180495_p(and).func_185911_a(world, and, Direction.EAST) + "), " + variant(nor));
        }
        System.out.println("player holds " + input.count + " input items, " + dust.count + " redstone dust, " + invert.count + " invert items");
    }

    static String variant(BlockPos pos) {
        final LogicGateBlock gate = (LogicGateBlock)world.func_180495_p(pos).func_177230_c();
        return gate.type.func_176610_l().toUpperCase() + (gate.isOn ? " powered" : " unpowered");
    }

    static String name(Item item) {
        // ForgeRegistries.ITEMS holds only the mod's six items, as the loading test counts, so the
        // items this example drops are named here by hand.
        if(item == Items.field_196128_bn) return "input item";
        if(item == Items.field_151137_ax) return "redstone dust";
        for(String name : ForgeRegistries.ITEMS.keySet()) if(ForgeRegistries.ITEMS.get(name) == item) return name;
        return "nothing";
    }
}
