// Stand-in for Minecraft 1.20.1 (host game), client side; nothing is drawn or played: the client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player f_91074_;
    public MultiPlayerGameMode f_91072_;
    public final Font f_91062_ = new Font();
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }
}
