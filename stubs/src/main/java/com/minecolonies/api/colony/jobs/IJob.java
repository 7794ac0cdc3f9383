// Stand-in for MineColonies (colony mod): a citizen's job and its worker AI.
package com.minecolonies.api.colony.jobs;

import com.minecolonies.api.colony.ICitizenData;
import com.minecolonies.core.entity.ai.workers.AbstractAISkeleton;

public interface IJob<AI extends AbstractAISkeleton<?>> {
    ICitizenData getCitizen();

    AI getWorkerAI();

    boolean isGuard();
}
