// Stand-in for Minecraft 1.20.1 (host game): resource id.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * Ids are not checked here, unlike Minecraft, which throws on invalid characters.
     */
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
