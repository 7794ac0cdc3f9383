// Stand-in for Minecraft 1.20.1 (host game), client side; nothing is drawn or played: client game mode; the packets it would send are recorded.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

public class MultiPlayerGameMode {
    public final List<String> sent = new ArrayList<>();

    public void m_105208_(int containerId, int buttonId) {
        sent.add("button " + containerId + " " + buttonId);
    }
}
