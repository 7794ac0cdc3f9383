// Stand-in for Minecraft 1.20.1 (host game), client side; nothing is drawn or played: sound manager that records what it is asked to play.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    public final List<SimpleSoundInstance> played = new ArrayList<>();

    public void m_120367_(SimpleSoundInstance sound) {
        played.add(sound);
    }
}
