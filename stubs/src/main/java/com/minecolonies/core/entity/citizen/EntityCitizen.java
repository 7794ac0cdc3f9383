// Stand-in for MineColonies (colony mod): the citizen entity, linked to its citizen data.
package com.minecolonies.core.entity.citizen;

import com.minecolonies.api.colony.ICitizenData;
import com.minecolonies.api.colony.IColony;
import com.minecolonies.api.entity.ModEntities;
import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;
import com.minecolonies.api.entity.citizen.citizenhandlers.ICitizenColonyHandler;
import com.minecolonies.api.entity.citizen.citizenhandlers.ICitizenJobHandler;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EntityCitizen extends AbstractEntityCitizen {
    private ICitizenData citizenData;

    public EntityCitizen(Level level) {
        super(ModEntities.CITIZEN, level);
    }

    public void setCitizenData(ICitizenData data) {
        this.citizenData = data;
    }

    @Override
    public ICitizenData getCitizenData() {
        return citizenData;
    }

    @Override
    public ICitizenJobHandler getCitizenJobHandler() {
        return () -> citizenData == null ? null : citizenData.getJob();
    }

    @Override
    public ICitizenColonyHandler getCitizenColonyHandler() {
        return new ICitizenColonyHandler() {
            @Override
            public IColony getColony() {
                return citizenData == null ? null : citizenData.getColony();
            }

            @Override
            public IColony getColonyOrRegister() {
                // Only returns getColony() and never registers the citizen with a colony, unlike
                // MineColonies.
                return getColony();
            }
        };
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(citizenData == null ? "Citizen" : "Citizen " + citizenData.getId());
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return super.m_6844_(slot);
    }

    @Override
    public void m_5907_() {
        super.m_5907_();
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
    }
}
