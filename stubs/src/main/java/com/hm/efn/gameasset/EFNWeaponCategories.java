// Stand-in for Epic Fight Nightfall (weapon add-on for Epic Fight): weapon categories.
package com.hm.efn.gameasset;

import yesman.epicfight.world.capabilities.item.WeaponCategory;

public enum EFNWeaponCategories implements WeaponCategory {
    EFN_HF_MURASAMA;

    private final int id = ENUM_MANAGER.assign(this);

    @Override
    public int universalOrdinal() {
        return id;
    }
}
