// Stand-in for MineColonies (colony mod): a colony's research and the strengths of its effects.
package com.minecolonies.core.research;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ResearchManager {
    private final Effects effects = new Effects();

    public Effects getResearchEffects() {
        return effects;
    }

    public static class Effects {
        public final Map<ResourceLocation, Double> strengths = new HashMap<>();

        public double getEffectStrength(ResourceLocation id) {
            return strengths.getOrDefault(id, 0.0);
        }
    }
}
