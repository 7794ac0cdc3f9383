// Stand-in for Weapons of Minecraft (weapon add-on for Epic Fight): mod ids.
package reascer.wom.main;

import net.minecraft.resources.ResourceLocation;

public class WeaponsOfMinecraft {
    public static final String MODID = "wom";

    public static ResourceLocation identifier(String path) {
        return new ResourceLocation(MODID, path);
    }
}
