// Stand-in for Minecraft 1.20.1 (host game), client side; nothing is drawn or played: sound instance.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

public record SimpleSoundInstance(SoundEvent sound, float pitch) {
    public static SimpleSoundInstance m_263171_(SoundEvent sound, float pitch) {
        return new SimpleSoundInstance(sound, pitch);
    }
}
