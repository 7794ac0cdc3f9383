// Stand-in for Epic Fight (combat animation mod): an item's combat capability: its weapon category.
package yesman.epicfight.world.capabilities.item;

import net.minecraft.world.item.UseAnim;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * Builds a capability holding only a weapon category (default NOT_WEAPON); style is always
 * ONE_HAND and use animation NONE for any patch.
 */
public class CapabilityItem {
    public static final CapabilityItem EMPTY = new Builder().build();

    private final WeaponCategory weaponCategory;

    protected CapabilityItem(Builder builder) {
        this.weaponCategory = builder.category;
    }

    public WeaponCategory getWeaponCategory() {
        return weaponCategory;
    }

    public Style getStyle(LivingEntityPatch<?> entitypatch) {
        return Styles.ONE_HAND;
    }

    public UseAnim getUseAnimation(LivingEntityPatch<?> entitypatch) {
        return UseAnim.NONE;
    }

    public enum WeaponCategories implements WeaponCategory {
        NOT_WEAPON, AXE, FIST, GREATSWORD, LONGSWORD, SHIELD, SPEAR, SWORD, TACHI, UCHIGATANA;

        private final int id = ENUM_MANAGER.assign(this);

        @Override
        public int universalOrdinal() {
            return id;
        }
    }

    public enum Styles implements Style {
        COMMON, ONE_HAND, TWO_HAND
    }

    public static class Builder {
        private WeaponCategory category = WeaponCategories.NOT_WEAPON;

        public Builder category(WeaponCategory category) {
            this.category = category;
            return this;
        }

        public CapabilityItem build() {
            return new CapabilityItem(this);
        }
    }
}
