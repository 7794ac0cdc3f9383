// Stand-in for Weapons of Minecraft (weapon add-on for Epic Fight): items.
package reascer.wom.world.item;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class WOMItems {
    private static final Item GESETZ_ITEM = new Item("wom:gesetz", 1);
    public static final Supplier<Item> GESETZ = () -> GESETZ_ITEM;
}
