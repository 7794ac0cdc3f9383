// Stand-in for Minecraft 1.20.1 (host game): axe, which disables shields.
package net.minecraft.world.item;

public class AxeItem extends Item {
    public AxeItem(String id) {
        super(id, 1);
    }
}
