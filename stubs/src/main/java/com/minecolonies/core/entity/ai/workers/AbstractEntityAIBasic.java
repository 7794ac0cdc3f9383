// Stand-in for MineColonies (colony mod): worker AI that hits its working block while it waits.
package com.minecolonies.core.entity.ai.workers;

import com.minecolonies.api.colony.jobs.IJob;
import com.minecolonies.api.entity.ai.statemachine.AITarget;
import com.minecolonies.core.util.citizenutils.CitizenItemUtils;

import net.minecraft.core.BlockPos;

public abstract class AbstractEntityAIBasic<J extends IJob<?>> extends AbstractAISkeleton<J> {
    public int delay;
    public BlockPos currentWorkingLocation;

    protected AbstractEntityAIBasic(J job) {
        super(job);
        getStateAI().addTransition(new AITarget(null, this::waitingForSomething, this::getState, 1));
    }

    public boolean waitingForSomething() {
        if (delay <= 0) {
            return false;
        }
        if (currentWorkingLocation != null) {
            CitizenItemUtils.hitBlockWithToolInHand(worker, currentWorkingLocation);
        }
        delay--;
        return true;
    }
}
