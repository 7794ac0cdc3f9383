// Stand-in for Epic Fight (combat animation mod): mob patch: sets up its AI when it joins a server level.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public abstract class MobPatch<T extends PathfinderMob> extends LivingEntityPatch<T> {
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
}
