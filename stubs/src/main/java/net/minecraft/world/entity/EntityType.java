// Stand-in for Minecraft 1.20.1 (host game): entity type.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
    public static final EntityType<?> f_20532_ = new EntityType<>("minecraft:player");

    private final String id;

    public EntityType(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
