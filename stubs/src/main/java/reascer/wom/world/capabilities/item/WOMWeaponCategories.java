// Stand-in for Weapons of Minecraft (weapon add-on for Epic Fight): weapon categories.
package reascer.wom.world.capabilities.item;

import yesman.epicfight.world.capabilities.item.WeaponCategory;

public enum WOMWeaponCategories implements WeaponCategory {
    STAFF, AGONY, RUINE;

    private final int id = ENUM_MANAGER.assign(this);

    @Override
    public int universalOrdinal() {
        return id;
    }
}
