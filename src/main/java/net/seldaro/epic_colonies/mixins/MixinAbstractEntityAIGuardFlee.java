/*
 * After each AbstractEntityAIGuard constructor returns, registers two extra transitions on the
 * guard's state machine. They send the guard to GUARD_FLEE from ATTACKING or from NO_TARGET when
 * the shadowed private shouldFlee reports true. Both transitions call epicColonies$checkFlee,
 * which returns shouldFlee's result unchanged. When GuardRetreatDebug.ENABLED is set, it also logs
 * each check for the worker read through AccessorAISkeleton.
 */
package net.seldaro.epic_colonies.mixins;

import com.minecolonies.api.entity.ai.combat.CombatAIStates;
import com.minecolonies.api.entity.ai.statemachine.AITarget;
import com.minecolonies.api.entity.ai.statemachine.states.AIWorkerState;
import com.minecolonies.api.entity.ai.statemachine.states.IAIState;
import com.minecolonies.api.entity.ai.statemachine.tickratestatemachine.IBooleanConditionSupplier;
import com.minecolonies.api.entity.ai.statemachine.tickratestatemachine.IStateSupplier;
import com.minecolonies.api.entity.ai.statemachine.tickratestatemachine.ITickRateStateMachine;
import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;
import com.minecolonies.core.entity.ai.workers.AbstractAISkeleton;
import com.minecolonies.core.entity.ai.workers.guard.AbstractEntityAIGuard;

import java.io.Serializable;

import net.seldaro.epic_colonies.EpicColonies;
import net.seldaro.epic_colonies.api.helpers.GuardRetreatDebug;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AbstractEntityAIGuard.class, remap = false)
public abstract class MixinAbstractEntityAIGuardFlee {

    /**
     * The body never runs: as a Mixin shadow it stands for the target's own private shouldFlee.
     */
    @Shadow private boolean shouldFlee() { throw new AssertionError(); }

    /**
     * Immediate flee: adds transitions from the ATTACKING and NO_TARGET combat states
     * straight to GUARD_FLEE whenever shouldFlee() holds, checked every tick.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void epicColonies$addFastFleeCheck(CallbackInfo ci) {
        // The cast through Object lets the mixin reach getStateAI, which the guard AI inherits
        // from AbstractAISkeleton.
        ITickRateStateMachine<IAIState> stateAI = ((AbstractAISkeleton) (Object) this).getStateAI();
        stateAI.addTransition(new AITarget(
                CombatAIStates.ATTACKING,
                (IBooleanConditionSupplier & Serializable) () -> epicColonies$checkFlee(),
                (IStateSupplier & Serializable) () -> AIWorkerState.GUARD_FLEE,
                1));
        stateAI.addTransition(new AITarget(
                CombatAIStates.NO_TARGET,
                (IBooleanConditionSupplier & Serializable) () -> epicColonies$checkFlee(),
                (IStateSupplier & Serializable) () -> AIWorkerState.GUARD_FLEE,
                1));

        if (GuardRetreatDebug.ENABLED) {
            // The cast works because AccessorAISkeleton is applied to AbstractAISkeleton, which
            // the guard AI extends. A null worker is logged as a question mark.
            AbstractEntityCitizen worker = ((AccessorAISkeleton) this).epicColonies$getWorker();
            EpicColonies.LOGGER.info("[retreat] fast flee check installed on {} ({})",
                    worker == null ? "?" : worker.m_7755_().getString(),
                    getClass().getSimpleName());
        }
    }

    @Unique
    private boolean epicColonies$checkFlee() {
        boolean result = shouldFlee();
        // The worker is looked up on every check but used only for the debug log.
        AbstractEntityCitizen worker = ((AccessorAISkeleton) this).epicColonies$getWorker();
        if (GuardRetreatDebug.ENABLED && worker != null) {
            GuardRetreatDebug.logCheck(worker, result);
        }
        return result;
    }
}
