// Stand-in for Epic Fight (combat animation mod): mob patch: keeps its faction, sets up its AI when it joins a server level, plain motions.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.api.animation.LivingMotions;

/**
 * Joining off logical client runs initAI; motion is death when m_21223_ ≤ 0, idle if inactive or
 * still, else chase or walk per m_5912_.
 */
public abstract class MobPatch<T extends PathfinderMob> extends LivingEntityPatch<T> {
    protected final Faction mobFaction;

    public MobPatch(Faction faction) {
        this.mobFaction = faction;
    }

    @Override
    public void onJoinWorld(T entity) {
        if (!isLogicalClient()) {
            initAI();
        }
    }

    protected void initAI() {
    }

    @Override
    public LivingEntity getTarget() {
        return original.m_5448_();
    }

    protected final void commonAggressiveMobUpdateMotion(boolean considerInaction) {
        Vec3 movement = original.m_20184_();
        if (original.m_21223_() <= 0.0F) {
            currentLivingMotion = LivingMotions.DEATH;
        } else if (considerInaction && getEntityState().inaction()) {
            currentLivingMotion = LivingMotions.IDLE;
        } else if (Math.abs(movement.f_82479_) + Math.abs(movement.f_82481_) > 1.0E-4D) {
            currentLivingMotion = original.m_5912_() ? LivingMotions.CHASE : LivingMotions.WALK;
        } else {
            currentLivingMotion = LivingMotions.IDLE;
        }
        currentCompositeMotion = currentLivingMotion;
    }
}
