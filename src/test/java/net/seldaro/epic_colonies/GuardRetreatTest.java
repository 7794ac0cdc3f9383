/*
 * Tests that a guard switches to GUARD_FLEE on the first AI tick after its health falls below a
 * fifth of its maximum, and that the gated attack and chase goals stop while it flees. guard
 * attaches an anonymous guard job and returns its AI. goal finds the installed goal of a given
 * type among the citizen's goals.
 */
package net.seldaro.epic_colonies;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.minecolonies.api.colony.jobs.IJob;
import com.minecolonies.api.entity.ai.combat.CombatAIStates;
import com.minecolonies.api.entity.ai.statemachine.AITarget;
import com.minecolonies.api.entity.ai.statemachine.states.AIWorkerState;
import com.minecolonies.api.entity.ai.statemachine.states.IAIState;
import com.minecolonies.core.colony.jobs.AbstractJob;
import com.minecolonies.core.entity.ai.workers.guard.AbstractEntityAIGuard;
import com.minecolonies.core.entity.citizen.EntityCitizen;

import net.minecraft.world.entity.ai.goal.Goal;
import net.seldaro.epic_colonies.gameasset.ai.goal.GatedAnimatedAttackGoal;
import net.seldaro.epic_colonies.gameasset.ai.goal.GatedTargetChasingGoal;

import org.junit.jupiter.api.Test;

/** J10 immediate guard retreat and J14 combat goals gated while the guard flees. */
class GuardRetreatTest {
    private static AbstractEntityAIGuard<?> guard(EntityCitizen c) {
        AbstractJob<AbstractEntityAIGuard<?>> job = new AbstractJob<>(TestHost.data(c)) {
            protected AbstractEntityAIGuard<?> generateAI() {
                return new AbstractEntityAIGuard<IJob<?>>(this) {};
            }

            public boolean isGuard() {
                return true;
            }
        };
        // setJob followed by getWorkerAI creates the bare base guard AI for this citizen.
        TestHost.data(c).setJob(job);
        return job.getWorkerAI();
    }

    private static Goal goal(EntityCitizen c, Class<? extends Goal> type) {
        // orElseThrow fails the test when the patch did not install that goal type.
        return c.f_21345_.goals.stream().filter(type::isInstance).findFirst().orElseThrow();
    }

    @Test
    void guardFleesFromNoTargetOrAttackingAsSoonAsItsHealthDropsBelowAFifth() {
        for (IAIState fighting : List.of(CombatAIStates.NO_TARGET, CombatAIStates.ATTACKING)) {
            EntityCitizen c = TestHost.citizen(false);
            AbstractEntityAIGuard<?> ai = guard(c);
            // A transition added on NO_TARGET moves the AI into the fighting state under test;
            // three ticks are enough to settle there.
            ai.getStateAI().addTransition(new AITarget(CombatAIStates.NO_TARGET, () -> true, () -> fighting, 1));
            ai.tick();
            ai.tick();
            ai.tick();
            assertEquals(fighting, ai.getState());
            // Health 3 is below 4, a fifth of 20, so the very next tick must switch to GUARD_FLEE
            // from either state.
            c.m_21153_(3);
            ai.tick();
            assertEquals(AIWorkerState.GUARD_FLEE, ai.getState());
        }
    }

    @Test
    void attackAndChaseStartOnlyForALivingTargetWhileTheGuardDoesNotFlee() {
        EntityCitizen c = TestHost.citizen(false);
        EntityCitizen target = TestHost.citizen(false);
        Goal attack = goal(c, GatedAnimatedAttackGoal.class);
        Goal chase = goal(c, GatedTargetChasingGoal.class);
        c.m_6710_(target);
        // With no job yet, isCombatSuppressed treats the citizen as not fleeing, so both goals can
        // start.
        assertTrue(attack.m_8036_());
        assertTrue(chase.m_8036_());
        AbstractEntityAIGuard<?> ai = guard(c);
        ai.tick();
        // After one tick at full health as a guard, the goals are still open.
        assertTrue(attack.m_8036_());
        assertTrue(chase.m_8045_());
        c.m_21153_(3);
        ai.tick();
        // Once the AI is fleeing, chase fails both m_8036_ and m_8045_, and attack fails m_8036_.
        assertFalse(attack.m_8036_());
        assertFalse(chase.m_8036_());
        assertFalse(chase.m_8045_());
        // Removing the job reopens the gate, but a target at 0 health still keeps both goals from
        // starting.
        TestHost.data(c).setJob(null);
        target.m_21153_(0);
        assertFalse(attack.m_8036_());
        assertFalse(chase.m_8036_());
    }
}
