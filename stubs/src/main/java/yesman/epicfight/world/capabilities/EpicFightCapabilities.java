// Stand-in for Epic Fight (combat animation mod): the patches attached to entities and the capabilities of items.
package yesman.epicfight.world.capabilities;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class EpicFightCapabilities {
    /**
     * Patches sit in a weak map keyed by entity, not in Forge capabilities; only entities given to
     * ModLoader.spawn get one.
     */
    public static final Map<Entity, EntityPatch<?>> ENTITY_PATCHES = new WeakHashMap<>();
    public static final Map<Item, CapabilityItem> ITEM_CAPABILITIES = new HashMap<>();

    public static <T> T getEntityPatch(Entity entity, Class<T> type) {
        EntityPatch<?> patch = entity == null ? null : ENTITY_PATCHES.get(entity);
        return type.isInstance(patch) ? type.cast(patch) : null;
    }

    public static <T> Optional<T> getUnparameterizedEntityPatch(Entity entity, Class<T> type) {
        return Optional.ofNullable(getEntityPatch(entity, type));
    }

    public static CapabilityItem getItemStackCapability(ItemStack stack) {
        return ITEM_CAPABILITIES.getOrDefault(stack.m_41720_(), CapabilityItem.EMPTY);
    }
}
