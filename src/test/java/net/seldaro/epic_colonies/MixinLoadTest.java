package net.seldaro.epic_colonies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.minecolonies.api.inventory.InventoryCitizen;
import com.minecolonies.core.entity.ai.workers.AbstractEntityAIBasic;

import net.seldaro.epic_colonies.api.interfaces.IDoMiningHeartbeat;
import net.seldaro.epic_colonies.api.interfaces.IDynamicBehaviorWeight;
import net.seldaro.epic_colonies.cosmetic.ICosmeticArmorHolder;
import net.seldaro.epic_colonies.offhand.ICitizenOffhandHolder;

import org.junit.jupiter.api.Test;

import standin.host.MixinAgent;

import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;

/** J1: the mod loads and every mixin of its config applies (defaultRequire 1 makes a missed target a failure). */
class MixinLoadTest {
    @Test
    void modLoadsAndEveryMixinApplies() throws Exception {
        TestHost.load();
        for (String target : List.of("net.minecraft.world.level.Level", "com.minecolonies.core.entity.citizen.EntityCitizen",
                "com.minecolonies.api.inventory.container.ContainerCitizenInventory", "com.minecolonies.core.colony.CitizenDataView",
                "com.minecolonies.core.client.gui.containers.WindowCitizenInventory", "com.minecolonies.core.util.citizenutils.CitizenItemUtils",
                "com.minecolonies.core.entity.ai.workers.guard.AbstractEntityAIGuard", "com.minecolonies.core.entity.ai.workers.util.BuildingStructureHandler",
                "com.minecolonies.core.entity.ai.minimal.EntityAIInteractToggleAble", "yesman.epicfight.world.entity.ai.goal.CombatBehaviors")) {
            Class.forName(target);
        }
        assertEquals(List.of(), MixinAgent.FAILURES);
        InventoryCitizen inventory = new InventoryCitizen();
        assertInstanceOf(ICosmeticArmorHolder.class, inventory);
        assertInstanceOf(ICitizenOffhandHolder.class, inventory);
        assertTrue(IDynamicBehaviorWeight.class.isAssignableFrom(CombatBehaviors.BehaviorSeries.Builder.class));
        assertTrue(IDoMiningHeartbeat.class.isAssignableFrom(AbstractEntityAIBasic.class));
        assertTrue(IDynamicBehaviorWeight.Series.class.isAssignableFrom(CombatBehaviors.BehaviorSeries.class));
    }
}
