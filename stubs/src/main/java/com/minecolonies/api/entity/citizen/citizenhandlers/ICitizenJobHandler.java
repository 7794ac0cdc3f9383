// Stand-in for MineColonies (colony mod): a citizen's job link.
package com.minecolonies.api.entity.citizen.citizenhandlers;

import com.minecolonies.api.colony.jobs.IJob;

public interface ICitizenJobHandler {
    IJob<?> getColonyJob();
}
