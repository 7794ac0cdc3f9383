// Stand-in for Forge's mod loading (host program): constructs the mods, posts the registry events, attaches entity patches.
package standin.host;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.spongepowered.asm.mixin.transformer.Config;

import com.hm.efn.gameasset.EFNWeaponCapabilityPresets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import reascer.wom.world.capabilities.item.WOMWeaponCapabilityPresets;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;
import yesman.epicfight.api.forgeevent.WeaponCapabilityPresetRegistryEvent;
import yesman.epicfight.events.EntityEvents;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

public final class ModLoader {
    public static final List<Object> MODS = new ArrayList<>();
    public static final List<String> SUBSCRIBERS = new ArrayList<>();
    public static final Map<EntityType<?>, Function<Entity, Supplier<EntityPatch<?>>>> ENTITY_PATCHES = new HashMap<>();
    public static final Map<ResourceLocation, Function<Item, CapabilityItem.Builder>> WEAPON_PRESETS = new HashMap<>();

    private ModLoader() {
    }

    public static synchronized void load() throws Exception {
        if (!MODS.isEmpty()) {
            return;
        }
        // The host mods' own hooks: Epic Fight's game-bus listeners and the weapon add-ons' preset registration.
        MinecraftForge.EVENT_BUS.register(EntityEvents.class);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(EventPriority.NORMAL, false, WeaponCapabilityPresetRegistryEvent.class, WOMWeaponCapabilityPresets::register);
        modBus.addListener(EventPriority.NORMAL, false, WeaponCapabilityPresetRegistryEvent.class, EFNWeaponCapabilityPresets::register);

        List<String> mixinPackages = MixinAgent.CONFIGS.stream().map(Config::getConfig).map(c -> c.getMixinPackage()).toList();
        List<Class<?>> classes = new ArrayList<>();
        for (URL toml : java.util.Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            for (String name : classNames(toml)) {
                if (mixinPackages.stream().noneMatch(name::startsWith)) {
                    classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
                }
            }
        }
        for (Class<?> cls : classes) {
            if (cls.isAnnotationPresent(Mod.class)) {
                MODS.add(cls.getConstructor().newInstance());
            }
        }
        for (Class<?> cls : classes) {
            Mod.EventBusSubscriber subscriber = cls.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                // Only the annotation's bus is used here: its Dist and modid values are ignored,
                // whereas Forge registers a subscriber only on its matching side and for its own
                // mod.
                subscriber.bus().bus().register(cls);
                SUBSCRIBERS.add(cls.getName() + " on " + subscriber.bus());
            }
        }
        modBus.post(new AnimationManager.AnimationRegistryEvent());
        modBus.post(new EntityPatchRegistryEvent(ENTITY_PATCHES));
        modBus.post(new WeaponCapabilityPresetRegistryEvent(WEAPON_PRESETS));
    }

    private static List<String> classNames(URL toml) throws Exception {
        String url = toml.toString();
        URI root = URI.create(url.substring(0, url.length() - "META-INF/mods.toml".length()));
        Path base = root.getScheme().equals("jar") ? FileSystems.newFileSystem(root, Map.of()).getPath("/") : Path.of(root);
        try (Stream<Path> files = Files.walk(base)) {
            return files.map(p -> base.relativize(p).toString()).filter(p -> p.endsWith(".class") && !p.contains("-"))
                    .map(p -> p.substring(0, p.length() - 6).replace('/', '.')).sorted().toList();
        }
    }

    // Spawns the entity: the patch registered for its type is attached and joins the level with it.
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T extends Entity> T spawn(T entity) {
        Function<Entity, Supplier<EntityPatch<?>>> provider = ENTITY_PATCHES.get(entity.m_6095_());
        if (provider != null) {
            EntityPatch patch = provider.apply(entity).get();
            patch.onConstructed(entity);
            EpicFightCapabilities.ENTITY_PATCHES.put(entity, patch);
            patch.onJoinWorld(entity);
        }
        return entity;
    }

    public static void main(String[] args) throws Exception {
        load();
        MODS.forEach(mod -> System.out.println("mod constructed: " + mod.getClass().getName()));
        MixinAgent.CONFIGS.forEach(c -> System.out.println("mixin config: " + c.getName() + " (" + c.getConfig().getMixinPackage() + ")"));
        System.out.println("mixin failures: " + MixinAgent.FAILURES.size());
        ModLoadingContext.get().configs.forEach((type, spec) -> spec.values.forEach(v -> System.out.println("config " + type + ": " + v.path + " = " + v.get())));
        MinecraftForge.EVENT_BUS.listeners().forEach(l -> System.out.println("game-bus listener: " + l));
        SUBSCRIBERS.forEach(s -> System.out.println("event subscriber: " + s));
        WeaponCategory.ENUM_MANAGER.enumClasses.forEach((mod, cls) -> System.out.println("weapon categories of " + mod + ": " + cls));
        AnimationManager.ANIMATIONS.keySet().forEach(id -> System.out.println("animation: " + id));
        ENTITY_PATCHES.keySet().forEach(type -> System.out.println("entity patch for: " + type));
        System.out.println("weapon presets: " + WEAPON_PRESETS.size());
    }
}
