/*
 * Tests of when a citizen's patch plays the dig and use animations, of the mining heartbeat a
 * waiting worker records, and of the begin, enter, exit, mark and end rules of
 * CitizenActionContext. Each test instance gets a new server citizen and its animator, whose
 * played list records every animation started, in order. ai builds a structure AI through an
 * anonymous job on that citizen's data, so the AI acts on the same citizen and animator.
 */
package net.seldaro.epic_colonies;

import static net.seldaro.epic_colonies.api.helpers.CitizenActionContext.*;
import static net.seldaro.epic_colonies.gameasset.EpicColoniesAnimations.CITIZEN_DIG;
import static net.seldaro.epic_colonies.gameasset.EpicColoniesAnimations.CITIZEN_USE;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.minecolonies.api.colony.jobs.IJob;
import com.minecolonies.api.entity.ai.statemachine.AITarget;
import com.minecolonies.core.colony.jobs.AbstractJob;
import com.minecolonies.core.entity.ai.minimal.EntityAIInteractToggleAble;
import com.minecolonies.core.entity.ai.workers.AbstractEntityAIStructure;
import com.minecolonies.core.entity.ai.workers.util.BuildingStructureHandler;
import com.minecolonies.core.entity.citizen.EntityCitizen;
import com.minecolonies.core.util.citizenutils.CitizenItemUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.seldaro.epic_colonies.api.interfaces.IDoMiningHeartbeat;
import net.seldaro.epic_colonies.gameasset.patch.CitizenEntityPatch;

import org.junit.jupiter.api.Test;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

/** J8 work animations, J9 mining heartbeat and the rules of CitizenActionContext. */
class WorkAnimationTest {
    private static final BlockPos POS = new BlockPos(1, 2, 3);
    private static final BlockState STONE = new Block().m_49966_();
    /**
     * Both fields are set per test instance, so every test starts with an empty played list.
     */
    private final EntityCitizen c = TestHost.citizen(false);
    private final Animator animator = EpicFightCapabilities.getEntityPatch(c, CitizenEntityPatch.class).getAnimator();

    private AbstractEntityAIStructure<?, ?> ai() {
        return new AbstractJob<AbstractEntityAIStructure<?, ?>>(TestHost.data(c)) {
            protected AbstractEntityAIStructure<?, ?> generateAI() {
                return new AbstractEntityAIStructure<IJob<?>, Object>(this) {};
            }
        }.getWorkerAI();
    }

    @Test
    void toolHitPlaysDigButDoesNotRestartARunningDig() {
        CitizenItemUtils.hitBlockWithToolInHand(c, POS);
        // Two hits in a row record one dig, so a running dig is not restarted; after a use plays,
        // a hit with false plays dig again.
        CitizenItemUtils.hitBlockWithToolInHand(c, POS);
        assertEquals(List.of(CITIZEN_DIG), animator.played);
        animator.playAnimation(CITIZEN_USE, 0);
        CitizenItemUtils.hitBlockWithToolInHand(c, POS, false);
        assertEquals(List.of(CITIZEN_DIG, CITIZEN_USE, CITIZEN_DIG), animator.played);
        // Breaking while dig runs adds nothing; after a use, breaking makes dig the animation
        // reported by getPlayerFor(null).
        CitizenItemUtils.breakBlockWithToolInHand(c, POS);
        assertEquals(3, animator.played.size());
        animator.playAnimation(CITIZEN_USE, 0);
        CitizenItemUtils.breakBlockWithToolInHand(c, POS);
        assertSame(CITIZEN_DIG, animator.getPlayerFor(null).getAnimation());
    }

    @Test
    void blockPlacedDuringAiTickPlaysUseForThatTickOnly() {
        AbstractEntityAIStructure<?, ?> ai = ai();
        BlockState[] next = {STONE};
        // The transition places next[0] at POS on every tick; the array lets the test swap the
        // placed block between ticks.
        ai.getStateAI().addTransition(new AITarget(null, () -> c.m_9236_().m_7731_(POS, next[0], 3), () -> null, 1));
        ai.tick();
        assertEquals(List.of(CITIZEN_USE), animator.played);
        // A liquid placed on the second tick plays nothing, and the use from the first tick is not
        // replayed, so use lasts one tick and needs a solid block.
        next[0] = new LiquidBlock().m_49966_();
        ai.tick();
        assertEquals(List.of(CITIZEN_USE), animator.played);
    }

    @Test
    void structureHandlerSuccessPlaysUseAndMarksThePlacement() {
        new BuildingStructureHandler(ai()).triggerSuccess(POS, List.of(), true);
        assertEquals(List.of(CITIZEN_USE), animator.played);
        // without a structure AI only the position is recorded
        begin(c);
        // With a null AI the handler still records POS in the context that begin opened, which end
        // then returns.
        new BuildingStructureHandler(null).triggerSuccess(POS, List.of(), true);
        assertEquals(POS, end());
    }

    @Test
    void togglingADoorPlaysUseOnlyWhenABlockIsToggled() {
        boolean[] toggleAble = {false};
        // The flag alone decides isBlockToggleAble, and toggleBlock does nothing, so only the
        // goal's decision is exercised.
        EntityAIInteractToggleAble goal = new EntityAIInteractToggleAble(c, new EntityAIInteractToggleAble.ToggleAble() {
            public boolean isBlockToggleAble(BlockState state) {
                return toggleAble[0];
            }

            public void toggleBlock(Entity entity, BlockState state, Level level, BlockPos pos) {
            }
        });
        // A tick with nothing toggleable plays nothing; once the flag is set, one tick plays use.
        goal.m_8037_();
        assertEquals(List.of(), animator.played);
        toggleAble[0] = true;
        goal.m_8037_();
        assertEquals(List.of(CITIZEN_USE), animator.played);
    }

    @Test
    void waitingWorkerRecordsTickAndPositionOfItsToolHit() {
        AbstractEntityAIStructure<?, ?> ai = ai();
        // gameTime 42, delay 1 and a working location make the AI wait this tick, and the
        // heartbeat must then hold 42 and POS.
        c.m_9236_().gameTime = 42;
        ai.delay = 1;
        ai.currentWorkingLocation = POS;
        ai.tick();
        assertEquals(42, ((IDoMiningHeartbeat) ai).epicColonies$getLastDoMiningTick());
        assertEquals(POS, ((IDoMiningHeartbeat) ai).epicColonies$getMiningBlock());
    }

    @Test
    void onlyTheOutermostSuccessfulSolidSetBlockCounts() {
        begin(c);
        enterSetBlock();
        enterSetBlock();
        // The inner exit succeeds but is not outermost, the outer exit at POS fails, and the last
        // outermost exit places Blocks.f_50016_'s state, which must not count, so end returns
        // null.
        exitSetBlock(new BlockPos(0, 0, 1), STONE, true);
        exitSetBlock(POS, STONE, false);
        enterSetBlock();
        exitSetBlock(POS, Blocks.f_50016_.m_49966_(), true);
        assertNull(end());
    }

    @Test
    void markPlacedOverwritesAndEndClearsTheContext() {
        BlockPos marked = new BlockPos(7, 7, 7);
        begin(c);
        c.m_9236_().m_7731_(POS, STONE, 3);
        // The level call at POS happens inside the context, but markPlaced overwrites whatever it
        // recorded, so end returns the marked position.
        markPlaced(marked);
        assertEquals(marked, end());
        // end clears the current citizen; markPlaced with no context open records nothing, so a
        // second end returns null.
        assertNull(currentCitizen());
        markPlaced(marked);
        assertNull(end());
    }
}
