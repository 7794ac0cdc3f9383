// Stand-in for MineColonies (colony mod): guard AI: starts without a target and flees below a fifth of its health.
package com.minecolonies.core.entity.ai.workers.guard;

import com.minecolonies.api.colony.jobs.IJob;
import com.minecolonies.api.entity.ai.combat.CombatAIStates;
import com.minecolonies.api.entity.ai.statemachine.AITarget;
import com.minecolonies.api.entity.ai.statemachine.states.AIWorkerState;
import com.minecolonies.core.entity.ai.workers.AbstractEntityAIBasic;

public abstract class AbstractEntityAIGuard<J extends IJob<?>> extends AbstractEntityAIBasic<J> {
    protected AbstractEntityAIGuard(J job) {
        super(job);
        getStateAI().addTransition(new AITarget(AIWorkerState.INIT, () -> true, () -> CombatAIStates.NO_TARGET, 1));
    }

    private boolean shouldFlee() {
        return worker.m_21223_() < (int) worker.m_21233_() * 0.2;
    }
}
