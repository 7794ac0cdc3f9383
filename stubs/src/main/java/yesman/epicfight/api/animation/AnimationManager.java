// Stand-in for Epic Fight (combat animation mod): animation registry: accessors made by each mod's builder.
package yesman.epicfight.api.animation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

public class AnimationManager {
    public static final Map<ResourceLocation, AnimationAccessor<?>> ANIMATIONS = new LinkedHashMap<>();

    public interface AnimationAccessor<A extends StaticAnimation> extends AssetAccessor<A> {
        ResourceLocation registryName();
    }

    public static <A extends StaticAnimation> AnimationAccessor<A> register(ResourceLocation id, Function<AnimationAccessor<A>, A> factory) {
        Object[] animation = new Object[1];
        AnimationAccessor<A> accessor = new AnimationAccessor<>() {
            @SuppressWarnings("unchecked")
            @Override
            public A get() {
                return (A) animation[0];
            }

            @Override
            public ResourceLocation registryName() {
                return id;
            }

            @Override
            public String toString() {
                return id.toString();
            }
        };
        animation[0] = factory.apply(accessor);
        ANIMATIONS.put(id, accessor);
        return accessor;
    }

    public static class AnimationBuilder {
        private final String modid;

        AnimationBuilder(String modid) {
            this.modid = modid;
        }

        public <A extends StaticAnimation> AnimationAccessor<A> nextAccessor(String path, Function<AnimationAccessor<A>, A> factory) {
            return register(new ResourceLocation(modid, path), factory);
        }
    }

    public static class AnimationRegistryEvent extends Event {
        public void newBuilder(String modid, Consumer<AnimationBuilder> task) {
            task.accept(new AnimationBuilder(modid));
        }
    }
}
