// Stand-in for MineColonies (colony mod): entity types.
package com.minecolonies.api.entity;

import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;

import net.minecraft.world.entity.EntityType;

public class ModEntities {
    public static final EntityType<? extends AbstractEntityCitizen> CITIZEN = new EntityType<>("minecolonies:citizen");
}
