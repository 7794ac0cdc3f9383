// Stand-in for MineColonies (colony mod): job that creates its worker AI on first use.
package com.minecolonies.core.colony.jobs;

import com.minecolonies.api.colony.ICitizenData;
import com.minecolonies.api.colony.jobs.IJob;
import com.minecolonies.core.entity.ai.workers.AbstractAISkeleton;

public abstract class AbstractJob<AI extends AbstractAISkeleton<?>> implements IJob<AI> {
    private final ICitizenData citizen;
    private AI workerAI;

    protected AbstractJob(ICitizenData citizen) {
        this.citizen = citizen;
    }

    protected abstract AI generateAI();

    @Override
    public ICitizenData getCitizen() {
        return citizen;
    }

    @Override
    public AI getWorkerAI() {
        if (workerAI == null) {
            workerAI = generateAI();
        }
        return workerAI;
    }

    @Override
    public boolean isGuard() {
        return false;
    }
}
