/*
 * Mod entry point. Construction registers the common config and adds EpicColoniesWeaponCategory to
 * Epic Fight's weapon-category enum manager under MODID. It then wires three listeners. The
 * Forge-bus listener runs BlinkManager on each living tick. The two mod-bus listeners fire during
 * loading: one fills the animation accessors through EpicColoniesAnimations.build, and one maps
 * the MineColonies citizen entity type to a CitizenEntityPatch factory.
 */
package net.seldaro.epic_colonies;

import com.minecolonies.api.entity.ModEntities;

import net.seldaro.epic_colonies.api.managers.BlinkManager;
import net.seldaro.epic_colonies.gameasset.EpicColoniesAnimations;
import net.seldaro.epic_colonies.gameasset.EpicColoniesWeaponCategory;
import net.seldaro.epic_colonies.gameasset.patch.CitizenEntityPatch;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent.LivingTickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

@Mod(EpicColonies.MODID)
public class EpicColonies {
    public static final String MODID = "epic_colonies";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public EpicColonies() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, EpicColoniesConfigCommon.SPEC);
        WeaponCategory.ENUM_MANAGER.registerEnumCls(MODID, EpicColoniesWeaponCategory.class);
        // Blinking runs on every living tick; BlinkManager filters for client-side citizens itself.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingTickEvent.class, BlinkManager::manageBlinking);
        // The builder is opened under MODID, so the accessors that EpicColoniesAnimations.build
        // creates are registered in this mod's namespace.
        modBus.addListener(EventPriority.NORMAL, false, AnimationManager.AnimationRegistryEvent.class,
                event -> event.newBuilder(MODID, EpicColoniesAnimations::build));
        // The factory ignores the entity and returns a constructor reference, so each citizen's
        // patch comes from CitizenEntityPatch's no-argument constructor.
        modBus.addListener(EventPriority.NORMAL, false, EntityPatchRegistryEvent.class,
                event -> event.getTypeEntry().put(ModEntities.CITIZEN, entity -> CitizenEntityPatch::new));
    }
}
