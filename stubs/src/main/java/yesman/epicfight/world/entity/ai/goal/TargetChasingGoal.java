// Stand-in for Epic Fight (combat animation mod): chase goal: runs while the mob's target lives.
package yesman.epicfight.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public class TargetChasingGoal extends Goal {
    protected final MobPatch<? extends PathfinderMob> mobpatch;
    protected final PathfinderMob mob;

    /**
     * This stub ignores speedModifier and longMemory; Epic Fight passes both to vanilla
     * MeleeAttackGoal.
     */
    public TargetChasingGoal(MobPatch<? extends PathfinderMob> mobpatch, PathfinderMob mob, double speedModifier, boolean longMemory) {
        this.mobpatch = mobpatch;
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() {
        return m_8045_();
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }
}
