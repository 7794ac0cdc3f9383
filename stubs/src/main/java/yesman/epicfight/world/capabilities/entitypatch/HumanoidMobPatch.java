// Stand-in for Epic Fight (combat animation mod): humanoid mob patch: infantry AI with Epic Fight's attack and chase goals.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.PathfinderMob;

import yesman.epicfight.world.entity.ai.goal.AnimatedAttackGoal;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;
import yesman.epicfight.world.entity.ai.goal.TargetChasingGoal;

/**
 * Infantry setup adds an attack goal at priority 0 and a chase goal at 1, ignoring the ranged
 * flag.
 */
public abstract class HumanoidMobPatch<T extends PathfinderMob> extends MobPatch<T> {
    public HumanoidMobPatch(Faction faction) {
        super(faction);
    }

    @Override
    protected void initAI() {
        setAIAsInfantry(false);
    }

    protected CombatBehaviors.Builder<HumanoidMobPatch<?>> getHoldingItemWeaponMotionBuilder() {
        return CombatBehaviors.builder();
    }

    public void setAIAsInfantry(boolean holdingRangedWeapon) {
        CombatBehaviors.Builder<HumanoidMobPatch<?>> builder = getHoldingItemWeaponMotionBuilder();
        if (builder != null) {
            original.f_21345_.m_25352_(0, new AnimatedAttackGoal<>(this, builder.build(this)));
            original.f_21345_.m_25352_(1, new TargetChasingGoal(this, original, 1.0D, true));
        }
    }
}
