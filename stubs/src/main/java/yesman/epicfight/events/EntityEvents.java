// Stand-in for Epic Fight (combat animation mod): game-bus hooks: patches take hits and ticks.
package yesman.epicfight.events;

import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class EntityEvents {
    @SubscribeEvent
    public static void attackEvent(LivingAttackEvent event) {
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(event.getEntity(), LivingEntityPatch.class);
        if (patch != null && patch.tryHurt(event.getSource(), event.getAmount()).resultType() == AttackResult.ResultType.BLOCKED) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void tickEvent(LivingEvent.LivingTickEvent event) {
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(event.getEntity(), LivingEntityPatch.class);
        if (patch != null) {
            patch.tick(event);
        }
    }
}
