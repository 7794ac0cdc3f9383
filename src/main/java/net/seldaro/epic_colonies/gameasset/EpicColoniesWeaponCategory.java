/*
 * Declares extra weapon categories, each with no parent. Each constant registers itself with
 * ENUM_MANAGER in the constructor, so universalOrdinal returns the id that registration assigns
 * rather than the enum's own ordinal.
 */
package net.seldaro.epic_colonies.gameasset;

import yesman.epicfight.world.capabilities.item.WeaponCategory;

public enum EpicColoniesWeaponCategory implements WeaponCategory {
	DUAL_SWORDS(null),
    EFN_CRESCENTMOON(null),
    EFN_BEASTCLAWS(null),
    EFN_SCYTH(null),
    EFN_BLOODLUST(null),
    EFN_KUSABIMARU(null),
    EFN_BROADBLADE(null),
    EFN_SHORTSWORD(null),
    EFN_RUINSGREATSWORD(null),
    EFN_THORNWHEEL(null),
    EFN_MEENLANCE(null),
    EFN_AETHERIAL_DUSK(null),
    EFN_EXSILIUMGLADIUS(null),
    EFN_PIONEER(null),
    WOM_SATSUJIN(null),
    WOM_HERRSCHER(null),
    WOM_SOLAR(null),
    WOM_EVIL_TACHI(null),
    WOM_ORBIT(null),
    WOM_NOVA(null),
    WOM_BLACKSTAR(null),
    WOM_CLAWED_GAUNTLET(null),
    ;
	
	/**
	 * The 0 initializer is overwritten by the constructor's assign call.
	 */
	int id = 0;
	final WeaponCategory parentCategory;
	
	private EpicColoniesWeaponCategory(WeaponCategory parent) {
		this.id = ENUM_MANAGER.assign(this);
		// Every constant here passes null, so parentCategory is always null.
		this.parentCategory = parent;
	}
	
	@Override
	public int universalOrdinal() {
		return this.id;
	}
}
