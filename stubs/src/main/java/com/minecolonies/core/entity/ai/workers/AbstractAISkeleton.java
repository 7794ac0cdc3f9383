// Stand-in for MineColonies (colony mod): worker AI: the job's citizen and a state machine ticked by tick().
package com.minecolonies.core.entity.ai.workers;

import com.minecolonies.api.colony.jobs.IJob;
import com.minecolonies.api.entity.ai.statemachine.states.AIWorkerState;
import com.minecolonies.api.entity.ai.statemachine.states.IAIState;
import com.minecolonies.api.entity.ai.statemachine.tickratestatemachine.ITickRateStateMachine;
import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;

public abstract class AbstractAISkeleton<J extends IJob<?>> {
    protected final J job;
    protected final AbstractEntityCitizen worker;
    private final ITickRateStateMachine<IAIState> stateMachine = new ITickRateStateMachine<>(AIWorkerState.INIT);

    protected AbstractAISkeleton(J job) {
        this.job = job;
        this.worker = job.getCitizen().getEntity().orElse(null);
    }

    public ITickRateStateMachine<IAIState> getStateAI() {
        return stateMachine;
    }

    public IAIState getState() {
        return stateMachine.getState();
    }

    public void tick() {
        stateMachine.tick();
    }
}
