// Stand-in for MineColonies (colony mod): guard building with its retreat setting.
package com.minecolonies.core.colony.buildings;

import com.minecolonies.api.colony.buildings.IBuilding;

public abstract class AbstractBuildingGuards implements IBuilding {
    public boolean retreatOnLowHealth = true;

    public boolean shallRetrieveOnLowHealth() {
        return retreatOnLowHealth;
    }
}
