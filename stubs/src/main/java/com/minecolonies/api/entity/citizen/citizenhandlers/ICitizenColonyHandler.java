// Stand-in for MineColonies (colony mod): a citizen's colony link.
package com.minecolonies.api.entity.citizen.citizenhandlers;

import com.minecolonies.api.colony.IColony;

public interface ICitizenColonyHandler {
    IColony getColony();

    IColony getColonyOrRegister();
}
