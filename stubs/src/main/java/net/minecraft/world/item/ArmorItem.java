// Stand-in for Minecraft 1.20.1 (host game): armour piece for one equipment slot.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final EquipmentSlot slot;

    public ArmorItem(String id, EquipmentSlot slot) {
        super(id, 1);
        this.slot = slot;
    }

    public EquipmentSlot m_40402_() {
        return slot;
    }
}
