// Stand-in for Minecraft Forge 47 (mod loader): config types.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }
}
