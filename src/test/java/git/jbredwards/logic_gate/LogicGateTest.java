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

    static final Item INPUT = Items.field_196128_bn, DUST = Items.field_151137_ax, INVERT = Items.field_151071_bq;

    final ServerWorld world = new ServerWorld();
    final PlayerEntity player = new PlayerEntity();

    //Helpers//

    BlockPos place(World world, LogicGateType type, int x) {
        final BlockPos pos = new BlockPos(x, 64, 0);
        world.func_175656_a(pos, type.getBlock(false).func_196258_a(new BlockItemUseContext(world, pos)));
        return pos;
    }

    BlockPos place(LogicGateType type, int x) {
        return place(world, type, x);
    }

    ActionResultType click(World world, BlockPos pos, Direction face, ItemStack held) {
        player.held = held;
        final BlockState state = world.func_180495_p(pos);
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

    SideType side(World world, BlockPos pos, Direction side) {
        return world.func_180495_p(pos).func_177229_b(LogicGateBlock.KEY.get(side));
    }

    SideType side(BlockPos pos, Direction side) {
        return side(world, pos, side);
    }

    LogicGateBlock block(BlockPos pos) {
        return (LogicGateBlock)world.func_180495_p(pos).func_177230_c();
    }

    void ticks(int count) {
        for(int i = 0; i < count; i++) world.tick();
    }

    //Jobs//

    @Test
    void dropOfAClearedSideLandsOnTheHitFace() {
        final BlockPos pos = new BlockPos(10, 64, 0);
        world.func_175656_a(pos, AND.getBlock(false).func_176223_P());
        click(pos, EAST, stack(INPUT));
        click(pos, UP, stack(DUST));
        assertEquals(ActionResultType.SUCCESS, click(pos, EAST, new ItemStack(DUST)));
        assertEquals(ActionResultType.SUCCESS, click(pos, UP, new ItemStack(() -> null)));
        assertEquals(SideType.NONE, side(pos, EAST));
        assertEquals(SideType.NONE, side(pos, UP));
        final ItemEntity east = world.entities.get(0), up = world.entities.get(1);
        assertSame(INPUT, east.stack.func_77973_b());
        assertArrayEquals(new double[]{11.0, 64.5, 0.5}, new double[]{east.x, east.y, east.z});
        assertSame(DUST, up.stack.func_77973_b());
        assertArrayEquals(new double[]{10.5, 65.0, 0.5}, new double[]{up.x, up.y, up.z});
    }
}
