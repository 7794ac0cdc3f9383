// Stand-in for MineColonies (colony mod): colony.
package com.minecolonies.api.colony;

import com.minecolonies.core.research.ResearchManager;

public interface IColony {
    int getID();

    ResearchManager getResearchManager();
}
