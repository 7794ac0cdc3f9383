// Stand-in for Epic Fight (combat animation mod): entity patch.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.Entity;

/**
 * Keeps the constructed entity; world joining does nothing.
 */
public abstract class EntityPatch<T extends Entity> {
    protected T original;

    public void onConstructed(T entity) {
        this.original = entity;
    }

    public void onJoinWorld(T entity) {
    }

    public T getOriginal() {
        return original;
    }

    public boolean isLogicalClient() {
        return original.m_9236_().m_5776_();
    }
}
