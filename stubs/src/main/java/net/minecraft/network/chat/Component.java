// Stand-in for Minecraft 1.20.1 (host game): chat text (no translations are loaded, so a fallback is shown).
package net.minecraft.network.chat;

public final class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    public static Component m_264568_(String key, String fallback) {
        return new Component(fallback);
    }

    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
