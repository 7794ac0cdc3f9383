// Stand-in for Minecraft 1.20.1 (host game): item stack with count, split and save/load by item id.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Item.AIR, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == Item.AIR || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Item.AIR : item;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int amount) {
        m_41764_(count + amount);
    }

    public void m_41774_(int amount) {
        m_41764_(count - amount);
    }

    public int m_41741_() {
        return item.m_41459_();
    }

    /**
     * Copies only the item and the count, since stacks here carry no tag data.
     */
    public ItemStack m_41777_() {
        return m_41619_() ? f_41583_ : new ItemStack(item, count);
    }

    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, m_41613_());
        ItemStack out = m_41777_();
        out.m_41764_(taken);
        m_41774_(taken);
        return out;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_();
    }

    public boolean canDisableShield(ItemStack shield, LivingEntity entity, LivingEntity attacker) {
        return item.canDisableShield(this, shield, entity, attacker);
    }

    /**
     * Writes only id and Count, while the game's ItemStack also saves tag data.
     */
    public CompoundTag m_41739_(CompoundTag tag) {
        tag.m_128359_("id", item.getId().toString());
        tag.m_128344_("Count", (byte) count);
        return tag;
    }

    public static ItemStack m_41712_(CompoundTag tag) {
        Item item = Item.REGISTRY.get(new ResourceLocation(tag.m_128461_("id")));
        return item == null ? f_41583_ : new ItemStack(item, tag.m_128445_("Count"));
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_().getId().path();
    }
}
