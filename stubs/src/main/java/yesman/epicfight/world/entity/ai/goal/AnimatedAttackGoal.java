// Stand-in for Epic Fight (combat animation mod): attack goal: runs while the target lives.
package yesman.epicfight.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

/**
 * Starts only when getTarget is non-null and m_6084_ holds; nothing else checked.
 */
public class AnimatedAttackGoal<T extends MobPatch<?>> extends Goal {
    protected final T mobpatch;
    protected final CombatBehaviors<T> combatBehaviors;

    public AnimatedAttackGoal(T mobpatch, CombatBehaviors<T> combatBehaviors) {
        this.mobpatch = mobpatch;
        this.combatBehaviors = combatBehaviors;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mobpatch.getTarget();
        return target != null && target.m_6084_();
    }
}
