// Stand-in for Minecraft 1.20.1 (host game): damage source with type, tags, entities and position.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Set<TagKey<DamageType>> tags;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(ResourceKey<DamageType> type, Set<TagKey<DamageType>> tags, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.tags = tags;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public Entity m_7639_() {
        return causingEntity;
    }

    public Entity m_7640_() {
        return directEntity;
    }

    public Vec3 m_7270_() {
        return directEntity == null ? null : directEntity.m_20182_();
    }

    public boolean m_269533_(TagKey<DamageType> tag) {
        return tags.contains(tag);
    }

    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type.equals(key);
    }

    /**
     * Returns the key's path, unlike Minecraft, which returns the damage type's message id, and
     * the two can differ.
     */
    public String m_19385_() {
        return type.location().path();
    }
}
