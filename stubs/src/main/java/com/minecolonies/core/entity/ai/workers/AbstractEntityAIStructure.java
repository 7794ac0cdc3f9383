// Stand-in for MineColonies (colony mod): structure-building worker AI.
package com.minecolonies.core.entity.ai.workers;

import com.minecolonies.api.colony.jobs.IJob;
import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;

public abstract class AbstractEntityAIStructure<J extends IJob<?>, B> extends AbstractEntityAIBasic<J> {
    protected AbstractEntityAIStructure(J job) {
        super(job);
    }

    public AbstractEntityCitizen getWorker() {
        return worker;
    }
}
