/*
 * Gate block whose six faces each hold a SideType, stored as one state property per face, while
 * the gate type and the on flag are fixed per block instance. Using the matching item on a face
 * marks it as an input or an output, walking along a line of identical gates when the face already
 * has that role. When no change is made, a face that already has the role is cleared and its item
 * is dropped. Every change goes through scheduleUpdate, which queues a tick only when isOn
 * disagrees with shouldBeOn. The tick then swaps in the on or off variant, and apply carries all
 * six faces over.
 */
package git.jbredwards.logic_gate.common.block;

import com.google.common.collect.ImmutableMap;

import git.jbredwards.logic_gate.common.util.LogicGateType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class LogicGateBlock extends Block
{
    public static final EnumProperty<SideType> NORTH = EnumProperty.func_177709_a("north", SideType.class);
    public static final EnumProperty<SideType> SOUTH = EnumProperty.func_177709_a("south", SideType.class);
    public static final EnumProperty<SideType> EAST = EnumProperty.func_177709_a("east", SideType.class);
    public static final EnumProperty<SideType> WEST = EnumProperty.func_177709_a("west", SideType.class);
    public static final EnumProperty<SideType> UP = EnumProperty.func_177709_a("up", SideType.class);
    public static final EnumProperty<SideType> DOWN = EnumProperty.func_177709_a("down", SideType.class);
    /**
     * Guava's ImmutableMap keeps insertion order, so every loop over KEY visits north, south,
     * east, west, up and down in that order, which is also the order of the inputs passed to
     * type.test.
     */
    public static final Map<Direction, EnumProperty<SideType>> KEY = new ImmutableMap.Builder<Direction, EnumProperty<SideType>>()
            .put(Direction.NORTH, NORTH).put(Direction.SOUTH, SOUTH)
            .put(Direction.EAST, EAST).put(Direction.WEST, WEST)
            .put(Direction.UP, UP).put(Direction.DOWN, DOWN).build();

    /**
     * Fixed per instance: turning a gate on or off, or inverting it, replaces the block with
     * another LogicGateBlock rather than changing a state value.
     */
    public final LogicGateType type;
    public final boolean isOn;

    public LogicGateBlock(LogicGateType type, boolean isOn, AbstractBlock.Properties properties) {
        super(properties);
        this.type = type;
        this.isOn = isOn;
        this.func_180632_j(this.func_176223_P()
                .func_206870_a(NORTH, SideType.NONE)
                .func_206870_a(SOUTH, SideType.NONE)
                .func_206870_a(EAST, SideType.NONE)
                .func_206870_a(WEST, SideType.NONE)
                .func_206870_a(UP, SideType.NONE)
                .func_206870_a(DOWN, SideType.NONE)
        );
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(NORTH, SOUTH, EAST, WEST, UP, DOWN);
    }

    /**
     * The inverting item field_151071_bq is checked first. Otherwise the hit face is tried as an
     * input with field_196128_bn, and only when that returns PASS is it tried as an output with
     * field_151137_ax.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        final ItemStack held = player.func_184586_b(handIn);
        // Gates whose type has inverse set ignore field_151071_bq here, so the click falls through
        // to the face handling.
        if(!type.inverse && held.func_77973_b() == Items.field_151071_bq) {
            if(!worldIn.func_201670_d()) {
                if(!player.func_184812_l_()) held.func_190918_g(1);
                invert(state, worldIn, pos);
            }

            return ActionResultType.func_233537_a_(worldIn.func_201670_d());
        }

        final Direction sideHit = hit.func_216354_b();
        final EnumProperty<SideType> property = KEY.get(sideHit);
        // This local shadows the field: from here on, type is the clicked face's SideType, not the
        // gate type.
        final SideType type = state.func_177229_b(property);

        // Example: on a NONE face while holding field_151137_ax, the input attempt returns PASS
        // because neither the item nor the face matches, and the output attempt then sets the face
        // to OUTPUT.
        final ActionResultType inputType = getResultFromSideType(state, worldIn, pos, player, held, Items.field_196128_bn, sideHit, SideType.INPUT, type, property);
        if(inputType != ActionResultType.PASS) return inputType;

        return getResultFromSideType(state, worldIn, pos, player, held, Items.field_151137_ax, sideHit, SideType.OUTPUT, type, property);
    }

    /**
     * scheduleUpdate is called on the replacement block with the new state, so the pending-tick
     * check and shouldBeOn use the new gate's type and isOn.
     */
    public void invert(BlockState state, World world, BlockPos pos) {
        state = apply(state, type.getOpposite().getBlock(isOn));
        ((LogicGateBlock)state.func_177230_c()).scheduleUpdate(state, world, pos);
        world.func_175656_a(pos, state);
        world.func_184148_a(null, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, SoundEvents.field_226139_eT_, SoundCategory.BLOCKS, 1.0f, 0.8f);
    }

    /**
     * Instance field on a shared block object, so the depth count is shared across every position
     * of this block, and by the client and server threads in single player; tryChangeSides holds
     * the block's lock for the whole walk. It is reset on every exit path.
     */
    protected int logicGateChainCount = 0;
    /**
     * Changes the face on the first gate in the line whose value differs from type. A gate that
     * already holds type hands the request, with the same face property, to its neighbour at
     * pos.func_177972_a(side.func_176734_d()).
     */
    public synchronized boolean tryChangeSides(BlockState state, World world, BlockPos pos, Direction side, SideType type, EnumProperty<SideType> property) {
        if(state.func_177229_b(property) != type) {
            if(!world.func_201670_d()) changeSide(state, world, pos, type, property);
            logicGateChainCount = 0;
            return true;
        }

        final BlockPos offset = pos.func_177972_a(side.func_176734_d());
        final BlockState neighbor = world.func_180495_p(offset);
        // The walk continues only into the same block object, so a gate of another type or on flag
        // ends it, and at most 15 steps follow the first gate. Example: if the first three gates
        // hold type and the fourth does not, the count goes 1, 2, 3 and the fourth gate's face is
        // changed.
        if(logicGateChainCount < 15 && neighbor.func_203425_a(this)) {
            logicGateChainCount++;
            return ((LogicGateBlock)neighbor.func_177230_c()).tryChangeSides(neighbor, world, offset, side, type, property);
        }

        // False implies the first gate's face already equals type, so the caller goes on to treat
        // the click as a removal.
        logicGateChainCount = 0;
        return false;
    }

    /**
     * Schedules against the state before it is placed, so shouldBeOn sees the new face layout.
     */
    public void changeSide(BlockState state, World world, BlockPos pos, SideType type, EnumProperty<SideType> property) {
        state = state.func_206870_a(property, type);
        scheduleUpdate(state, world, pos);
        world.func_175656_a(pos, state);
        world.func_184148_a(null, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, SoundEvents.field_187620_cL, SoundCategory.BLOCKS, 1.0f, 1.0f);
    }

    /**
     * PASS comes back only when neither branch applies, and PASS is what lets the interaction
     * handler go on to try the output item.
     */
    public ActionResultType getResultFromSideType(BlockState state, World world, BlockPos pos, PlayerEntity player, ItemStack held, Item item, Direction sideHit, SideType desiredType, SideType type, EnumProperty<SideType> property) {
        if(held.func_77973_b() == item && tryChangeSides(state, world, pos, sideHit, desiredType, property)) {
            if(!world.func_201670_d() && !player.func_184812_l_()) held.func_190918_g(1);
            return ActionResultType.func_233537_a_(world.func_201670_d());
        }

        // Reached with any other item, or with the matching item when the whole walk made no
        // change. In both cases a face that already has desiredType is cleared to NONE.
        if(type == desiredType) {
            if(!world.func_201670_d()) {
                changeSide(state, world, pos, SideType.NONE, property);
                if(!player.func_184812_l_()) {
                    double x = pos.func_177958_n() + 0.5;
                    double y = pos.func_177956_o() + 0.5;
                    double z = pos.func_177952_p() + 0.5;

                    // Moves the drop half a block toward the hit face. For example, hitting
                    // the east face (x offset +1) at block x 10 drops at 10.5 + 0.5 = 11.0.
                    if(sideHit.func_82601_c() != 0) x += (0.5 * sideHit.func_82601_c());
                    if(sideHit.func_96559_d() != 0) y += (0.5 * sideHit.func_96559_d());
                    if(sideHit.func_82599_e() != 0) z += (0.5 * sideHit.func_82599_e());

                    final ItemEntity entity = new ItemEntity(world, x, y, z, new ItemStack(item));
                    entity.func_174869_p();
                    world.func_217376_c(entity);
                }
            }
            return ActionResultType.SUCCESS;
        }

        return ActionResultType.PASS;
    }

    /**
     * Spawns one item per non-NONE face: field_196128_bn for each INPUT and field_151137_ax for
     * each OUTPUT, so two inputs and one output give three stacks of one.
     */
    @Override
    public void func_220062_a(BlockState state, ServerWorld worldIn, BlockPos pos, ItemStack stack) {
        for(final EnumProperty<SideType> prop : KEY.values()) {
            final SideType type = state.func_177229_b(prop);
            if(type == SideType.INPUT) func_180635_a(worldIn, pos, new ItemStack(Items.field_196128_bn));
            else if(type == SideType.OUTPUT) func_180635_a(worldIn, pos, new ItemStack(Items.field_151137_ax));
        }
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return isOn ? new ItemStack(type.getBlock(false)) : new ItemStack(this);
    }

    /**
     * Adds one Boolean per INPUT face, in KEY order, read with world.func_175709_b at the
     * neighbouring position. With no INPUT face, type.test receives an empty list.
     */
    public boolean shouldBeOn(BlockState state, World world, BlockPos pos) {
        final List<Boolean> inputs = new ArrayList<>();
        for(final Map.Entry<Direction, EnumProperty<SideType>> e : KEY.entrySet()) {
            final Direction d = e.getKey();
            if(state.func_177229_b(e.getValue()) == SideType.INPUT) inputs.add(world.func_175709_b(pos.func_177972_a(d), d));
        }
        return type.test(inputs);
    }

    /**
     * Only a mismatch between isOn and shouldBeOn changes the block, and apply keeps every face.
     */
    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
        final boolean shouldBeOn = shouldBeOn(state, world, pos);
        if(isOn) { if(!shouldBeOn) world.func_175656_a(pos, apply(state, type.getBlock(false))); }
        else if(shouldBeOn) world.func_175656_a(pos, apply(state, type.getBlock(true)));
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block neighbor, BlockPos neighborPos, boolean isMoving) {
        scheduleUpdate(state, world, pos);
    }

    public void scheduleUpdate(BlockState state, World world, BlockPos pos) {
        // The condition isOn == !shouldBeOn holds only on a mismatch; for example, an off gate
        // that should be on gives false == false. No tick is queued while one for this block is
        // already pending at pos.
        if(!world.func_205220_G_().func_205361_b(pos, this) && isOn == !shouldBeOn(state, world, pos)) {
            world.func_205220_G_().func_205360_a(pos, this, 2);
        }
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // The default state has every face set to NONE, so the choice rests on type.test of an
        // empty list. When that is true, the on variant's default state is used.
        final boolean shouldBeOn = shouldBeOn(func_176223_P(), context.func_195991_k(), context.func_195995_a());
        return shouldBeOn ? type.getBlock(true).func_176223_P() : func_176223_P();
    }

    @Override
    public boolean func_149744_f(BlockState state) {
        return true;
    }

    @Override
    public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
        // Gives 15 only from a gate that is on, and the face checked is KEY's entry for
        // side.func_176734_d(), not for side; every other case gives 0.
        return isOn && state.func_177229_b(KEY.get(side.func_176734_d())) == SideType.OUTPUT ? 15 : 0;
    }

    @Override
    public int func_176211_b(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
        return state.func_185911_a(world, pos, side);
    }

    @Override
    public boolean canConnectRedstone(BlockState state, IBlockReader world, BlockPos pos, @Nullable Direction side) {
        // A null side never connects; otherwise any face marked INPUT or OUTPUT connects, looked
        // up through the flipped side as above.
        return side != null && state.func_177229_b(KEY.get(side.func_176734_d())) != SideType.NONE;
    }

    /**
     * The gate type and on flag come from newBlock while the faces come from parent, so invert and
     * the tick handler can change variant without losing the layout.
     */
    public BlockState apply(BlockState parent, LogicGateBlock newBlock) {
        return newBlock.func_176223_P()
                .func_206870_a(NORTH, parent.func_177229_b(NORTH))
                .func_206870_a(SOUTH, parent.func_177229_b(SOUTH))
                .func_206870_a(EAST, parent.func_177229_b(EAST))
                .func_206870_a(WEST, parent.func_177229_b(WEST))
                .func_206870_a(UP, parent.func_177229_b(UP))
                .func_206870_a(DOWN, parent.func_177229_b(DOWN));
    }

    /**
     * The role a single side of a gate plays: none, input or output.
     */
    public enum SideType implements IStringSerializable
    {
        /**
         * Each func_176610_l string names a value of the face properties, so the three strings
         * must stay distinct.
         */
        NONE {
            @Override
            public String func_176610_l() {
                return "none";
            }
        },
        INPUT {
            @Override
            public String func_176610_l() {
                return "input";
            }
        },
        OUTPUT {
            @Override
            public String func_176610_l() {
                return "output";
            }
        }
    }
}
