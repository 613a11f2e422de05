/*
 * Drives the gate blocks through the calls the game would make and checks the results. The static
 * block loads the mod once per JVM, so the registries are shared by all tests. The world and
 * player are instance fields, so each test starts with its own empty world. Helpers place gates in
 * a row along x at height 64, click a face with a held stack, and read back a side, the block
 * variant or a pending update. The tests cover registration, placement, items, ticking, power,
 * drops and light, then chained clicks, client clicks and scheduling.
 */
package git.jbredwards.logic_gate;

import git.jbredwards.logic_gate.common.block.LogicGateBlock;
import git.jbredwards.logic_gate.common.block.LogicGateBlock.SideType;
import git.jbredwards.logic_gate.common.init.ModItems;
import git.jbredwards.logic_gate.common.util.LogicGateType;

import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import static git.jbredwards.logic_gate.common.util.LogicGateType.*;
import static net.minecraft.util.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

class LogicGateTest
{
    static {
        // Loads the mod once, as the host does: constructs Main, then posts the block and the item registry events.
        new Main();
        final IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.post(ForgeRegistries.BLOCKS);
        bus.post(ForgeRegistries.ITEMS);
    }

    /**
     * The test expects three items to act on a gate: INPUT sets a side to INPUT, DUST sets it to
     * OUTPUT and INVERT swaps the gate for its inverse.
     */
    static final Item INPUT = Items.field_196128_bn, DUST = Items.field_151137_ax, INVERT = Items.field_151071_bq;

    /**
     * JUnit's default per-method lifecycle builds a new instance for each test, so every test gets
     * an empty world and a non-creative player.
     */
    final ServerWorld world = new ServerWorld();
    final PlayerEntity player = new PlayerEntity();

    //Helpers//

    BlockPos place(LogicGateType type, int x) {
        // Every gate sits at y 64 and z 0, so x alone tells gates apart, and gates at x and x + 1
        // are east-west neighbours.
        final BlockPos pos = new BlockPos(x, 64, 0);
        // The state comes from the block's own placement method, not from its default state, so
        // the placement test can expect the inverse types to arrive powered.
        world.func_175656_a(pos, type.getBlock(false).func_196258_a(new BlockItemUseContext(world, pos)));
        return pos;
    }

    ActionResultType click(World world, BlockPos pos, Direction face, ItemStack held) {
        // The caller's own stack is held, so any count change the click makes shows on the object
        // the test keeps.
        player.held = held;
        final BlockState state = world.func_180495_p(pos);
        // The click goes to the block now at pos, so after a gate swaps variant, the next click
        // reaches the new block.
        return state.func_177230_c().func_225533_a_(state, world, pos, player, Hand.MAIN_HAND, new BlockRayTraceResult(face));
    }

    ActionResultType click(BlockPos pos, Direction face, ItemStack held) {
        return click(world, pos, face, held);
    }

    static ItemStack stack(Item item) {
        final ItemStack stack = new ItemStack(item);
        stack.count = 64;
        return stack;
    }

    SideType side(BlockPos pos, Direction side) {
        // KEY maps each direction to that side's property, so this reads the SideType stored for
        // one face.
        return world.func_180495_p(pos).func_177229_b(LogicGateBlock.KEY.get(side));
    }

    LogicGateBlock block(BlockPos pos) {
        return (LogicGateBlock)world.func_180495_p(pos).func_177230_c();
    }

    boolean pending(BlockPos pos) {
        // Checked against block(pos), the block now at pos, so a swap to the other variant changes
        // which entry is looked up.
        return world.func_205220_G_().func_205361_b(pos, block(pos));
    }

    //Gameplay//

    @Test
    void loadingRegistersTwelveBlocksAndSixItems() {
        assertEquals("logic_gate", Main.class.getAnnotation(Mod.class).value());
        // Twelve blocks are two variants for each of the six types. Six items means one per type,
        // held by the unpowered block only.
        assertEquals(12, ForgeRegistries.BLOCKS.size());
        assertEquals(6, ForgeRegistries.ITEMS.size());
        for(LogicGateType type : LogicGateType.values()) {
            // The AND alone has the bare name, so its powered block is logic_gate:logic_gate_on.
            // Every other type adds an underscore and its name.
            final String name = "logic_gate:logic_gate" + (type == AND ? "" : "_" + type.name);
            final LogicGateBlock off = type.getBlock(false), on = type.getBlock(true);
            assertSame(off, ForgeRegistries.BLOCKS.get(name));
            assertSame(on, ForgeRegistries.BLOCKS.get(name + "_on"));
            assertTrue(off.type == type && on.type == type && !off.isOn && on.isOn, name);
            final Item item = ForgeRegistries.ITEMS.get(name);
            assertSame(item, off.func_199767_j());
            assertSame(ItemGroup.field_78028_d, item.group);
        }
    }

    @Test
    void placedGateIsPoweredWhenItsTestOnNoInputsIs() {
        for(LogicGateType type : LogicGateType.values()) {
            // Doubling the ordinal leaves a free x between gates, giving x 0, 2, up to 10, so no
            // two placed gates touch.
            final BlockPos pos = place(type, type.ordinal() * 2);
            // The three inverse types have a true test on no inputs, so they are expected to
            // arrive powered. AND, OR and XOR are expected unpowered.
            assertSame(type.getBlock(type.inverse), block(pos));
            for(Direction side : Direction.values()) assertEquals(SideType.NONE, side(pos, side));
        }
    }

    @Test
    void inputItemAndDustSetSidesAndAreUsedUp() {
        final BlockPos pos = place(AND, 0);
        final ItemStack input = stack(INPUT), dust = stack(DUST);
        // CONSUME is expected when a click sets a side and uses one held item, taking the count
        // from 64 to 63.
        assertEquals(ActionResultType.CONSUME, click(pos, EAST, input));
        assertEquals(ActionResultType.CONSUME, click(pos, NORTH, dust));
        assertEquals(SideType.INPUT, side(pos, EAST));
        assertEquals(SideType.OUTPUT, side(pos, NORTH));
        assertEquals(63, input.count);
        assertEquals(63, dust.count);
    }

    @Test
    void dropOfAClearedSideLandsOnTheHitFace() {
        final BlockPos pos = new BlockPos(10, 64, 0);
        // The default state is set directly, bypassing place, so this gate starts with no sides
        // set and no placement logic run.
        world.func_175656_a(pos, AND.getBlock(false).func_176223_P());
        click(pos, EAST, stack(INPUT));
        click(pos, UP, stack(DUST));
        // With no gate behind it at x 9, a second click on a set side clears it and answers
        // SUCCESS, whatever is held; here dust is held over the input side.
        assertEquals(ActionResultType.SUCCESS, click(pos, EAST, new ItemStack(DUST)));
        assertEquals(ActionResultType.SUCCESS, click(pos, UP, new ItemStack(() -> null)));
        assertEquals(SideType.NONE, side(pos, EAST));
        assertEquals(SideType.NONE, side(pos, UP));
        final ItemEntity east = world.entities.get(0), up = world.entities.get(1);
        assertSame(INPUT, east.stack.func_77973_b());
        // The drop lands on the hit face's centre. EAST of x 10 gives x 11.0, and UP of y 64 gives
        // y 65.0, with the other axes at the block's middle.
        assertArrayEquals(new double[]{11.0, 64.5, 0.5}, new double[]{east.x, east.y, east.z});
        assertSame(DUST, up.stack.func_77973_b());
        assertArrayEquals(new double[]{10.5, 65.0, 0.5}, new double[]{up.x, up.y, up.z});
    }

    @Test
    void invertTurnsAndIntoNandKeepingSidesAndFlag() {
        final BlockPos pos = place(AND, 0);
        // Six INPUT sides with nothing powered around them leave the AND unpowered, so the NAND it
        // becomes should end up powered.
        for(Direction side : Direction.values()) click(pos, side, stack(INPUT));
        final ItemStack invert = stack(INVERT);
        assertEquals(ActionResultType.CONSUME, click(pos, UP, invert));
        assertSame(NAND.getBlock(false), block(pos));
        for(Direction side : Direction.values()) assertEquals(SideType.INPUT, side(pos, side));
        assertEquals(63, invert.count);
        assertTrue(world.sounds.contains(SoundEvents.field_226139_eT_));
        // The NAND's test is true with all inputs off, so it is expected to swap to the powered
        // variant on the second of these ticks.
        world.tick();
        world.tick();
        assertSame(NAND.getBlock(true), block(pos));
    }

    @Test
    void inverseGateIgnoresTheInvertItem() {
        final BlockPos pos = place(NAND, 0);
        // PASS means the click was not handled: an inverse gate does not turn back, so the powered
        // NAND stays.
        assertEquals(ActionResultType.PASS, click(pos, UP, stack(INVERT)));
        assertSame(NAND.getBlock(true), block(pos));
    }

    @Test
    void gateSwapsOnTheSecondTickAfterItsInputChanges() {
        // The NOR at x 1 is powered with no inputs. Dust on its west face makes it output toward
        // the AND at x 0, whose east face reads it.
        final BlockPos and = place(AND, 0), nor = place(NOR, 1);
        click(nor, WEST, stack(DUST));
        click(and, EAST, stack(INPUT));
        // After the first tick the AND is still off, and after the second it is on, so the swap
        // lands two ticks after the input change.
        world.tick();
        assertSame(AND.getBlock(false), block(and));
        world.tick();
        assertSame(AND.getBlock(true), block(and));
        // Removing the NOR turns the AND's input off, and again the AND follows on the second
        // tick.
        world.func_175656_a(nor, World.AIR);
        world.tick();
        world.tick();
        assertSame(AND.getBlock(false), block(and));
    }

    @Test
    void poweredGateGivesFifteenTowardOutputSidesOnly() {
        // The AND at x 5 has no input side, so its test on no inputs is false, and its west output
        // gives 0 while it stays unpowered.
        final BlockPos nor = place(NOR, 0), and = place(AND, 5);
        click(nor, WEST, stack(DUST));
        click(nor, EAST, stack(INPUT));
        click(and, WEST, stack(DUST));
        final BlockState state = world.func_180495_p(nor);
        // A neighbour asks with the direction from itself toward the gate.
        assertEquals(15, state.func_185911_a(world, nor, EAST));
        // The second power method is expected to give the same 15 toward the output side.
        assertEquals(15, block(nor).func_176211_b(state, world, nor, EAST));
        // WEST asks as the neighbour on the east would, and that side is an input, so 0.
        assertEquals(0, state.func_185911_a(world, nor, WEST));
        assertEquals(0, block(nor).func_176211_b(state, world, nor, SOUTH));
        assertEquals(0, world.func_180495_p(and).func_185911_a(world, and, EAST));
        assertTrue(block(nor).func_149744_f(state));
        // A connection is expected only toward configured sides: EAST reaches the output and WEST
        // the input, while SOUTH reaches an unset side and null gives false.
        assertTrue(block(nor).canConnectRedstone(state, world, nor, EAST));
        assertTrue(block(nor).canConnectRedstone(state, world, nor, WEST));
        assertFalse(block(nor).canConnectRedstone(state, world, nor, SOUTH));
        assertFalse(block(nor).canConnectRedstone(state, world, nor, null));
    }

    @Test
    void breakingRefundsAnItemForEachConfiguredSide() {
        final BlockPos pos = place(AND, 0);
        click(pos, EAST, stack(INPUT));
        click(pos, UP, stack(INPUT));
        click(pos, WEST, stack(DUST));
        final BlockState state = world.func_180495_p(pos);
        // Three configured sides, two INPUT and one OUTPUT, should give three drops, each the item
        // that set its side.
        block(pos).func_220062_a(state, world, pos, new ItemStack(block(pos)));
        assertEquals(2, world.entities.stream().filter(e -> e.stack.func_77973_b() == INPUT).count());
        assertEquals(1, world.entities.stream().filter(e -> e.stack.func_77973_b() == DUST).count());
        assertEquals(3, world.entities.size());
    }

    @Test
    void poweredGatePicksAsTheUnpoweredItem() {
        final BlockPos pos = place(NAND, 0);
        // The NAND is placed powered, yet the pick should give the item of the unpowered block,
        // the only variant with an item.
        assertSame(ModItems.LOGIC_GATE_NAND.get(), block(pos).getPickBlock(world.func_180495_p(pos), null, world, pos, player).func_77973_b());
    }

    @Test
    void onlyPoweredGatesGiveLight() {
        for(LogicGateType type : LogicGateType.values()) {
            // The light level is read from each default state through the light function kept in
            // the block's properties.
            assertEquals(1, type.getBlock(true).func_176223_P().getLightLevel());
            assertEquals(0, type.getBlock(false).func_176223_P().getLightLevel());
        }
    }

    //Sides//

    @Test
    void creativePlayerUsesNothingAndGetsNothing() {
        // In creative mode, setting a side takes nothing from the stack and clearing it drops
        // nothing.
        player.creative = true;
        final BlockPos pos = place(AND, 0);
        final ItemStack input = stack(INPUT);
        click(pos, EAST, input);
        assertEquals(SideType.INPUT, side(pos, EAST));
        click(pos, EAST, new ItemStack(() -> null));
        assertEquals(SideType.NONE, side(pos, EAST));
        assertEquals(64, input.count);
        assertTrue(world.entities.isEmpty());
    }

    @Test
    void clientClickSucceedsAndChangesNothing() {
        // This test treats the world built with true as a client. The click there is expected to
        // answer SUCCESS but leave both the state and the stack unchanged.
        final World client = new World(true);
        final BlockPos pos = new BlockPos(0, 64, 0);
        client.func_175656_a(pos, AND.getBlock(false).func_176223_P());
        final ItemStack input = stack(INPUT);
        assertEquals(ActionResultType.SUCCESS, click(client, pos, EAST, input));
        assertEquals(SideType.NONE, client.func_180495_p(pos).func_177229_b(LogicGateBlock.EAST));
        assertEquals(64, input.count);
    }

    @Test
    void clickPassesBackAlongALineOfIdenticalGatesAtMostFifteenDeep() {
        final BlockPos[] line = new BlockPos[17];
        // Seventeen unpowered ANDs run from x 0 down to x -16, each west of the one before, so
        // each gate's east face borders the gate ahead.
        for(int i = 0; i < line.length; i++) line[i] = place(AND, -i);
        final ItemStack input = stack(INPUT);
        // Each click on the first gate's set side sets the next gate behind it.
        for(int i = 0; i < 16; i++) click(line[0], EAST, input);
        for(int i = 0; i < 16; i++) assertEquals(SideType.INPUT, side(line[i], EAST));
        // One item per click: 64 - 16 = 48.
        assertEquals(48, input.count);
        // The 16th gate is 15 deep, so the 17th is never reached and the first side is cleared.
        assertEquals(ActionResultType.SUCCESS, click(line[0], EAST, input));
        assertEquals(SideType.NONE, side(line[16], EAST));
        assertEquals(SideType.NONE, side(line[0], EAST));
        // The first side is cleared and its input item dropped, since the click stopped before
        // gate 16 instead of setting it.
        assertSame(INPUT, world.entities.get(0).stack.func_77973_b());
    }

    @Test
    void clientClicksOnTheSameBlockLeaveTheServersChainDepthAlone() throws InterruptedException {
        // In single player the client and server threads click through the same block object.
        final World client = new World(true);
        final PlayerEntity clientPlayer = new PlayerEntity();
        clientPlayer.held = stack(INPUT);
        // Two states of the same AND block: none has every side clear, and input has its east side
        // set to INPUT.
        final BlockState none = AND.getBlock(false).func_176223_P(), input = none.func_206870_a(LogicGateBlock.EAST, SideType.INPUT);
        final BlockPos[] line = new BlockPos[16];
        for(int i = 0; i < line.length; i++) {
            line[i] = new BlockPos(-i, 64, 0);
            client.func_175656_a(line[i], input);
            // On the server only gates 0 to 14 are set, so each click on gate 0 has to reach gate
            // 15 to succeed.
            world.func_175656_a(line[i], i < 15 ? input : none);
        }
        // The client thread keeps clicking through the same block object while the main thread
        // runs its loop. A depth count shared between the threads would cut some server chains
        // short, and those would count as missed.
        final Thread thread = new Thread(() -> {
            while(!Thread.interrupted()) input.func_177230_c().func_225533_a_(input, client, line[0], clientPlayer, Hand.MAIN_HAND, new BlockRayTraceResult(EAST));
        });
        thread.start();
        int missed = 0;
        // The 16th gate is 15 deep, so each click on the first gate's set side reaches it.
        for(int i = 0; i < 20000; i++) {
            click(line[0], EAST, stack(INPUT));
            // A round is missed when gate 15 was not set or gate 0 lost its side, which is what a
            // chain stopped early does.
            if(side(line[15], EAST) != SideType.INPUT || side(line[0], EAST) != SideType.INPUT) missed++;
            // Both ends are reset so each of the 20000 rounds starts from the same line.
            world.func_175656_a(line[0], input);
            world.func_175656_a(line[15], none);
        }
        // The interrupt ends the client loop, because Thread.interrupted is checked before each
        // client click; join then waits for the thread to stop.
        thread.interrupt();
        thread.join();
        assertEquals(0, missed);
    }

    @Test
    void clickStopsAtAGateOfAnotherTypeOrVariant() {
        // An OR at x -1 sits behind the AND, and an unpowered NAND at x 4 sits behind the powered
        // NAND at x 5, so neither placed gate has an identical gate behind it.
        final BlockPos and = place(AND, 0), or = place(OR, -1), nand = place(NAND, 5), unpowered = new BlockPos(4, 64, 0);
        world.func_175656_a(unpowered, NAND.getBlock(false).func_176223_P());
        // The second click on each set side finds no identical gate behind it, so it clears the side.
        for(int i = 0; i < 2; i++) for(BlockPos pos : new BlockPos[]{and, nand}) click(pos, EAST, stack(INPUT));
        // Both first sides end cleared, and the gates behind never had an east side set.
        for(BlockPos pos : new BlockPos[]{and, or, nand, unpowered}) assertEquals(SideType.NONE, side(pos, EAST));
    }

    //Compute//

    @Test
    void noUpdateIsScheduledWhenTheVariantIsRight() {
        final BlockPos and = place(AND, 0), nand = place(NAND, 1);
        // The NAND has no output side, so the AND's new input stays off. Both variants already
        // match their tests, so no update is expected for either.
        click(and, EAST, stack(INPUT));
        assertFalse(pending(and));
        assertFalse(pending(nand));
    }
}
