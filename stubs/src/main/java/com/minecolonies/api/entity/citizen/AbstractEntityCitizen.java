// Stand-in for MineColonies (colony mod): citizen entity.
package com.minecolonies.api.entity.citizen;

import com.minecolonies.api.colony.ICitizenData;
import com.minecolonies.api.entity.citizen.citizenhandlers.ICitizenColonyHandler;
import com.minecolonies.api.entity.citizen.citizenhandlers.ICitizenJobHandler;
import com.minecolonies.api.entity.other.AbstractFastMinecoloniesEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractEntityCitizen extends AbstractFastMinecoloniesEntity {
    protected AbstractEntityCitizen(EntityType<? extends AbstractEntityCitizen> type, Level level) {
        super(type, level);
    }

    public abstract ICitizenData getCitizenData();

    public abstract ICitizenJobHandler getCitizenJobHandler();

    public abstract ICitizenColonyHandler getCitizenColonyHandler();

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        super.m_8061_(slot, stack);
    }
}
