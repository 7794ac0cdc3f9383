// Stand-in for MineColonies (colony mod): research effect ids.
package com.minecolonies.api.research.util;

import net.minecraft.resources.ResourceLocation;

public class ResearchConstants {
    public static final ResourceLocation RETREAT = new ResourceLocation("minecolonies", "effects/retreat");
}
