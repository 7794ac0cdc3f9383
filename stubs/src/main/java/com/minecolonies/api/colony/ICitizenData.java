// Stand-in for MineColonies (colony mod): server-side citizen data.
package com.minecolonies.api.colony;

import java.util.Optional;

import com.minecolonies.api.colony.buildings.IBuilding;
import com.minecolonies.api.colony.jobs.IJob;
import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;

public interface ICitizenData extends ICitizen {
    int getId();

    IColony getColony();

    Optional<AbstractEntityCitizen> getEntity();

    IJob<?> getJob();

    IBuilding getWorkBuilding();
}
