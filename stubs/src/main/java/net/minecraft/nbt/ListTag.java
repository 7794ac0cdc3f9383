// Stand-in for Minecraft 1.20.1 (host game): NBT list (id 9).
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte m_7060_() {
        return 9;
    }
}
