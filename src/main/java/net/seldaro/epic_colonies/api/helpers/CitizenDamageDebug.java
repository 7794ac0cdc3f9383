package net.seldaro.epic_colonies.api.helpers;

import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;

import java.util.stream.Collectors;

import net.seldaro.epic_colonies.EpicColonies;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

import yesman.epicfight.world.damagesource.EpicFightDamageSource;

/**
 * Debug observer for damage dealt BY colony citizens.
 *
 * Logs a damage chain on Forge events:
 *  1. [1 raw]   LivingHurtEvent at HIGHEST — the raw amount, the attacker's held items,
 *               the damage source and the attacker's ATTACK_DAMAGE attribute.
 *  2. [2 hurt]  LivingHurtEvent at LOWEST — the amount after the other hurt handlers,
 *               and whether the event was cancelled.
 *  3. [3 final] LivingDamageEvent at LOWEST — the amount applied to the target and
 *               its estimated health afterwards.
 *
 * Enabled only with -Depic_colonies.debugDamage=true.
 * Citizens (AbstractEntityCitizen) are logged when enabled; hits by players
 * only with -Depic_colonies.debugDamagePlayers=true.
 */
@Mod.EventBusSubscriber(modid = "epic_colonies", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CitizenDamageDebug {

    /**
     * Both flags are read once when the class loads, so they must be set at JVM start. Changing
     * the property later has no effect.
     */
    private static final boolean ENABLED = Boolean.getBoolean("epic_colonies.debugDamage");
    private static final boolean LOG_PLAYERS = Boolean.getBoolean("epic_colonies.debugDamagePlayers");

    private CitizenDamageDebug() {}

    /** Point 1 of the chain — the raw amount before other hurt handlers. */
    @SubscribeEvent(priority = EventPriority.HIGHEST) public static void onHurtRaw(LivingHurtEvent event) {
        // All three handlers use the same attacker filter, so the lines of one hit's chain are
        // logged together.
        LivingEntity citizen = loggedAttacker(event.getSource());
        if (citizen == null) return;

        AttributeInstance attackDamage = citizen.m_21051_(Attributes.f_22281_);
        String attributeInfo = attackDamage == null ? "ATTACK_DAMAGE attribute MISSING" : String.format("ATTACK_DAMAGE base=%.2f total=%.2f modifiers=[%s]", attackDamage.m_22115_(), attackDamage.m_22135_(), attackDamage.m_22122_().stream().map(CitizenDamageDebug::describe).collect(Collectors.joining(", ")));
        EpicColonies.LOGGER.info("[CitizenDamage] {} -> {} | [1 raw] {} | main={} off={} | {} | {}", citizen.m_7755_().getString(), event.getEntity().m_7755_().getString(), format(event.getAmount()), citizen.m_21205_(), citizen.m_21206_(), describeSource(event.getSource()), attributeInfo);
    }

    /** Point 2 of the chain — the amount after the other hurt handlers. */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true) public static void onHurtAfterModifiers(LivingHurtEvent event) {
        LivingEntity attacker = loggedAttacker(event.getSource());
        if (attacker == null) return;

        // Runs after the handlers of every higher priority. The gap between [1 raw] and [2 hurt]
        // is what those handlers changed.
        EpicColonies.LOGGER.info("[CitizenDamage]     [2 hurt]  {} (cancelled={})", format(event.getAmount()), event.isCanceled());
    }

    /** Point 3 of the chain — amount applied to the target. */
    @SubscribeEvent(priority = EventPriority.LOWEST) public static void onDamageFinal(LivingDamageEvent event) {
        LivingEntity attacker = loggedAttacker(event.getSource());
        if (attacker == null) return;

        // The estimate is clamped at zero, e.g. 6.00 health hit for 8.50 logs "6.00 -> ~0.00".
        EpicColonies.LOGGER.info("[CitizenDamage]     [3 final] {} (target health {} -> ~{})", format(event.getAmount()), format(event.getEntity().m_21223_()), format(Math.max(0f, event.getEntity().m_21223_() - event.getAmount())));
    }

    @Nullable
    private static LivingEntity loggedAttacker(DamageSource source) {
        if (!ENABLED) return null;

        // Only a living entity from the source can be logged. Entities whose level returns true
        // from m_5776_ are skipped.
        Entity attacker = source.m_7639_();
        if (!(attacker instanceof LivingEntity living) || living.m_9236_().m_5776_()) return null;
        // Citizens are logged whenever ENABLED is set. Players also need LOG_PLAYERS, and other
        // living attackers are never logged.
        if (living instanceof AbstractEntityCitizen) return living;
        return LOG_PLAYERS && living instanceof Player ? living : null;
    }

    private static String describeSource(DamageSource source) {
        if (source instanceof EpicFightDamageSource efm) {
            // An Epic Fight source without an animation logs "anim=none".
            String animation = efm.getAnimation() != null ? efm.getAnimation().registryName().toString() : "none";
            return "source=EpicFight anim=" + animation;
        }
        return "source=" + source.m_19385_() + " (" + source.getClass().getSimpleName() + ")";
    }

    private static String describe(AttributeModifier modifier) {
        // The "%+.2f" pattern always prints a sign, e.g. 3 becomes "+3.00" and -0.5 becomes
        // "-0.50".
        return String.format("%s %+.2f %s", modifier.m_22214_(), modifier.m_22218_(), modifier.m_22217_());
    }

    private static String format(float value) {
        return String.format("%.2f", value);
    }
}
