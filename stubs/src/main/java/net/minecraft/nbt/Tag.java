// Stand-in for Minecraft 1.20.1 (host game): NBT tag.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();
}
