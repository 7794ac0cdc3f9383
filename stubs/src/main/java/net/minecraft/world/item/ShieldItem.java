// Stand-in for Minecraft 1.20.1 (host game): shield.
package net.minecraft.world.item;

public class ShieldItem extends Item {
    public ShieldItem(String id) {
        super(id, 1);
    }
}
