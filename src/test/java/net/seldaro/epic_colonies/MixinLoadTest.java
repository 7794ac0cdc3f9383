/*
 * Two tests load the mod through TestHost.load and then inspect the global registries and types it
 * touched. The first checks what the mod's construction registered: the mod instance in the loader
 * list, the common config spec, a LivingTickEvent listener whose source is the mod class, the
 * weapon-category enum class under the mod id, an animation under its resource path, and the
 * faction a citizen's patch receives. The second forces every mixin target class to load, expects
 * the agent to report no failures, and then checks that the targets now implement the mod's
 * interfaces.
 */
package net.seldaro.epic_colonies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import com.minecolonies.api.inventory.InventoryCitizen;
import com.minecolonies.core.entity.ai.workers.AbstractEntityAIBasic;

import net.seldaro.epic_colonies.api.interfaces.IDoMiningHeartbeat;
import net.seldaro.epic_colonies.api.interfaces.IDynamicBehaviorWeight;
import net.seldaro.epic_colonies.cosmetic.ICosmeticArmorHolder;
import net.seldaro.epic_colonies.offhand.ICitizenOffhandHolder;

import net.seldaro.epic_colonies.gameasset.EpicColoniesAnimations;
import net.seldaro.epic_colonies.gameasset.EpicColoniesWeaponCategory;
import net.seldaro.epic_colonies.gameasset.patch.CitizenEntityPatch;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent.LivingTickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

import standin.host.MixinAgent;
import standin.host.ModLoader;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;

/** J1: the mod loads and every mixin of its config applies (defaultRequire 1 makes a missed target a failure). */
class MixinLoadTest {
    @Test
    void loaderConstructsTheModAndItsRegistrations() throws Exception {
        TestHost.load();
        // Index 0 requires the mod to be the first entry the loader constructs.
        assertInstanceOf(EpicColonies.class, ModLoader.MODS.get(0));
        assertSame(EpicColoniesConfigCommon.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));
        // The match needs both the event type and a source equal to the mod class name, so a tick
        // listener registered from any other class would not satisfy it.
        assertTrue(MinecraftForge.EVENT_BUS.listeners().stream().anyMatch(l -> l.type() == LivingTickEvent.class && l.source().equals(EpicColonies.class.getName())));
        assertEquals(List.of(EpicColoniesWeaponCategory.class), WeaponCategory.ENUM_MANAGER.enumClasses.get(EpicColonies.MODID));
        assertSame(EpicColoniesAnimations.BLINK, AnimationManager.ANIMATIONS.get(new ResourceLocation(EpicColonies.MODID, "biped/living/blink")));
        assertNotNull(EpicColoniesAnimations.CITIZEN_USE.get());
        CitizenEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(TestHost.citizen(false), CitizenEntityPatch.class);
        // mobFaction is declared on MobPatch, not on the citizen patch, so the field is looked up
        // on that class and opened with setAccessible before it is read.
        Field faction = MobPatch.class.getDeclaredField("mobFaction");
        faction.setAccessible(true);
        assertSame(Factions.VILLAGER, faction.get(patch));
    }

    @Test
    void modLoadsAndEveryMixinApplies() throws Exception {
        TestHost.load();
        for (String target : List.of("net.minecraft.world.level.Level", "com.minecolonies.core.entity.citizen.EntityCitizen",
                "com.minecolonies.api.inventory.container.ContainerCitizenInventory", "com.minecolonies.core.colony.CitizenDataView",
                "com.minecolonies.core.client.gui.containers.WindowCitizenInventory", "com.minecolonies.core.util.citizenutils.CitizenItemUtils",
                "com.minecolonies.core.entity.ai.workers.guard.AbstractEntityAIGuard", "com.minecolonies.core.entity.ai.workers.util.BuildingStructureHandler",
                "com.minecolonies.core.entity.ai.minimal.EntityAIInteractToggleAble", "yesman.epicfight.world.entity.ai.goal.CombatBehaviors")) {
            // Loading each target here runs its transformation now, so any injection that misses
            // is already in MixinAgent.FAILURES when the next assertion runs.
            Class.forName(target);
        }
        // Comparing against an empty list makes a failed check print every recorded failure.
        assertEquals(List.of(), MixinAgent.FAILURES);
        InventoryCitizen inventory = new InventoryCitizen();
        // A new inventory already carries both holder interfaces, because the interfaces are added
        // to the class and not to one instance.
        assertInstanceOf(ICosmeticArmorHolder.class, inventory);
        assertInstanceOf(ICitizenOffhandHolder.class, inventory);
        // The remaining checks use isAssignableFrom, so no AI or behavior object has to be built.
        assertTrue(IDynamicBehaviorWeight.class.isAssignableFrom(CombatBehaviors.BehaviorSeries.Builder.class));
        assertTrue(IDoMiningHeartbeat.class.isAssignableFrom(AbstractEntityAIBasic.class));
        assertTrue(IDynamicBehaviorWeight.Series.class.isAssignableFrom(CombatBehaviors.BehaviorSeries.class));
    }
}
