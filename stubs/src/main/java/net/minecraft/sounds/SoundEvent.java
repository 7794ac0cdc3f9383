// Stand-in for Minecraft 1.20.1 (host game): sound event.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
}
