// Stand-in for Epic Fight (combat animation mod): weapon capability: guards with the weapon, style and offhand rules from its builder.
package yesman.epicfight.world.capabilities.item;

import java.util.function.Function;

import net.minecraft.world.item.UseAnim;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * Builder-supplied functions give the style (default ONE_HAND) and offhand validity (default
 * false); use animation is always BLOCK. Builder.build is declared as CapabilityItem, so callers
 * need a cast to reach checkOffhandValid.
 */
public class WeaponCapability extends CapabilityItem {
    private final Function<LivingEntityPatch<?>, Style> styleProvider;
    private final Function<LivingEntityPatch<?>, Boolean> weaponCombinationPredicator;

    protected WeaponCapability(Builder builder) {
        super(builder);
        this.styleProvider = builder.styleProvider;
        this.weaponCombinationPredicator = builder.weaponCombinationPredicator;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Style getStyle(LivingEntityPatch<?> entitypatch) {
        return styleProvider.apply(entitypatch);
    }

    @Override
    public UseAnim getUseAnimation(LivingEntityPatch<?> entitypatch) {
        return UseAnim.BLOCK;
    }

    public boolean checkOffhandValid(LivingEntityPatch<?> entitypatch) {
        return weaponCombinationPredicator.apply(entitypatch);
    }

    public static class Builder extends CapabilityItem.Builder {
        private Function<LivingEntityPatch<?>, Style> styleProvider = p -> Styles.ONE_HAND;
        private Function<LivingEntityPatch<?>, Boolean> weaponCombinationPredicator = p -> false;

        public Builder styleProvider(Function<LivingEntityPatch<?>, Style> styleProvider) {
            this.styleProvider = styleProvider;
            return this;
        }

        public Builder weaponCombinationPredicator(Function<LivingEntityPatch<?>, Boolean> predicator) {
            this.weaponCombinationPredicator = predicator;
            return this;
        }

        @Override
        public CapabilityItem build() {
            return new WeaponCapability(this);
        }
    }
}
