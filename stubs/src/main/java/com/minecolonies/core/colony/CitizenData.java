// Stand-in for MineColonies (colony mod): citizen data: inventory, entity, job and work building.
package com.minecolonies.core.colony;

import java.util.Optional;

import com.minecolonies.api.colony.ICitizenData;
import com.minecolonies.api.colony.IColony;
import com.minecolonies.api.colony.buildings.IBuilding;
import com.minecolonies.api.colony.jobs.IJob;
import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;
import com.minecolonies.api.inventory.InventoryCitizen;
import com.minecolonies.core.entity.citizen.EntityCitizen;

public class CitizenData implements ICitizenData {
    private final int id;
    private final Colony colony;
    private final InventoryCitizen inventory = new InventoryCitizen();
    private EntityCitizen entity;
    private IJob<?> job;
    private IBuilding workBuilding;

    public CitizenData(int id, Colony colony) {
        this.id = id;
        this.colony = colony;
        // Adds itself to the colony's map here; in MineColonies the colony's citizen manager adds
        // citizen data, not this constructor.
        colony.addCitizen(this);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public IColony getColony() {
        return colony;
    }

    @Override
    public InventoryCitizen getInventory() {
        return inventory;
    }

    @Override
    public Optional<AbstractEntityCitizen> getEntity() {
        return Optional.ofNullable(entity);
    }

    public void setEntity(EntityCitizen entity) {
        this.entity = entity;
        entity.setCitizenData(this);
    }

    @Override
    public IJob<?> getJob() {
        return job;
    }

    public void setJob(IJob<?> job) {
        this.job = job;
    }

    @Override
    public IBuilding getWorkBuilding() {
        return workBuilding;
    }

    public void setWorkBuilding(IBuilding building) {
        this.workBuilding = building;
    }
}
