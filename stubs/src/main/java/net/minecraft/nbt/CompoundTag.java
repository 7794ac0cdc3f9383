// Stand-in for Minecraft 1.20.1 (host game): NBT compound (id 10) holding tags, bytes and strings.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    @Override
    public byte m_7060_() {
        return 10;
    }

    public void m_128365_(String key, Tag tag) {
        values.put(key, tag);
    }

    public void m_128344_(String key, byte value) {
        values.put(key, value);
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public byte m_128445_(String key) {
        return values.get(key) instanceof Byte b ? b : 0;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    /**
     * Bytes and strings are stored here without a tag, so this gives false for them, unlike
     * Minecraft, which matches their type ids.
     */
    public boolean m_128425_(String key, int type) {
        return values.get(key) instanceof Tag tag && tag.m_7060_() == type;
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public ListTag m_128437_(String key, int type) {
        if (values.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).m_7060_() == type)) {
            return list;
        }
        return new ListTag();
    }
}
