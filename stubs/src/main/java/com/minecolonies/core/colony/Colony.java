// Stand-in for MineColonies (colony mod): colony with its citizens and research, found by id.
package com.minecolonies.core.colony;

import java.util.HashMap;
import java.util.Map;

import com.minecolonies.api.colony.ICitizenData;
import com.minecolonies.api.colony.IColony;
import com.minecolonies.core.research.ResearchManager;

public class Colony implements IColony {
    public static final Map<Integer, Colony> BY_ID = new HashMap<>();

    private final int id;
    private final ResearchManager researchManager = new ResearchManager();
    private final Map<Integer, ICitizenData> citizens = new HashMap<>();

    public Colony(int id) {
        this.id = id;
        // Puts each colony in a static map, replacing one with the same id; MineColonies finds
        // colonies through its colony manager.
        BY_ID.put(id, this);
    }

    @Override
    public int getID() {
        return id;
    }

    @Override
    public ResearchManager getResearchManager() {
        return researchManager;
    }

    public ICitizenData getCivilian(int citizenId) {
        return citizens.get(citizenId);
    }

    void addCitizen(ICitizenData data) {
        citizens.put(data.getId(), data);
    }
}
