// Stand-in for Minecraft 1.20.1 (host game): item, registered by id.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class Item {
    public static final Map<ResourceLocation, Item> REGISTRY = new HashMap<>();
    public static final Item AIR = new Item("air", 64);

    private final ResourceLocation id;
    private final int maxStackSize;

    /**
     * Unlike the game's Item, construction registers the item here, and a repeated id replaces the
     * earlier one.
     */
    public Item(String id, int maxStackSize) {
        this.id = new ResourceLocation(id);
        this.maxStackSize = maxStackSize;
        REGISTRY.put(this.id, this);
    }

    public ResourceLocation getId() {
        return id;
    }

    public int m_41459_() {
        return maxStackSize;
    }

    public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
        return this instanceof AxeItem;
    }
}
