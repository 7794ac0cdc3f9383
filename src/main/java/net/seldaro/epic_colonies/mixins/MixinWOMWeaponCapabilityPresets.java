package net.seldaro.epic_colonies.mixins;

import java.util.Map;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.seldaro.epic_colonies.gameasset.EpicColoniesWeaponCategory;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import reascer.wom.gameasset.WOMSkills;
import reascer.wom.main.WeaponsOfMinecraft;
import reascer.wom.skill.WOMSkillDataKeys;
import reascer.wom.world.item.WOMItems;
import reascer.wom.world.capabilities.item.WOMWeaponCapabilityPresets;
import reascer.wom.world.capabilities.item.WOMWeaponCategories;

import yesman.epicfight.api.forgeevent.WeaponCapabilityPresetRegistryEvent;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.Style;
import yesman.epicfight.world.capabilities.item.WeaponCapability;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

/**
 * Reassigns the weapon categories of WOM's weapon presets after WOM registers them, and gives some of
 * them style and offhand-combination rules.
 */
@Mixin(value = WOMWeaponCapabilityPresets.class, remap = false)
public class MixinWOMWeaponCapabilityPresets
{
    /**
     * Runs at TAIL so WOM's own presets are already in the event map; any earlier and
     * computeIfPresent would find no entries and change nothing.
     */
    @Inject(method = "register", at = @At("TAIL"))
    private static void epicColonies$overrideCategories(WeaponCapabilityPresetRegistryEvent event, CallbackInfo ci)
    {
        Map<ResourceLocation, Function<Item, CapabilityItem.Builder>> presets = event.getTypeEntry();

        // Paths that are not registered are skipped silently, so an id spelled differently from
        // WOM's leaves that preset with its original category.
        epicColonies$setCategory(presets, "staff",      WOMWeaponCategories.STAFF);
        epicColonies$setCategory(presets, "agony",      WOMWeaponCategories.AGONY);
        epicColonies$setCategory(presets, "ruine",      WOMWeaponCategories.RUINE);
        epicColonies$setCategory(presets, "satsujin",   EpicColoniesWeaponCategory.WOM_SATSUJIN);
        epicColonies$setCategory(presets, "solar",      EpicColoniesWeaponCategory.WOM_SOLAR);
        epicColonies$setCategory(presets, "evil_tachi", EpicColoniesWeaponCategory.WOM_EVIL_TACHI);
        epicColonies$setCategory(presets, "orbit",      EpicColoniesWeaponCategory.WOM_ORBIT);
        epicColonies$setCategory(presets, "blackstar",  EpicColoniesWeaponCategory.WOM_BLACKSTAR);
        // Two-handed style and weapon combination only while a nova or tachi is in the offhand.
        epicColonies$setCategory(presets, "nova",       EpicColoniesWeaponCategory.WOM_NOVA,
                b -> b.styleProvider(p -> epicColonies$offhandIs(p, EpicColoniesWeaponCategory.WOM_NOVA, CapabilityItem.WeaponCategories.TACHI) ? CapabilityItem.Styles.TWO_HAND : CapabilityItem.Styles.ONE_HAND)
                      .weaponCombinationPredicator(p -> epicColonies$offhandIs(p, EpicColoniesWeaponCategory.WOM_NOVA, CapabilityItem.WeaponCategories.TACHI)));
        // Two-handed style only while a clawed gauntlet or fist weapon is in the offhand.
        epicColonies$setCategory(presets, "clawed_gauntle", EpicColoniesWeaponCategory.WOM_CLAWED_GAUNTLET,
                b -> b.styleProvider(p -> epicColonies$offhandIs(p, EpicColoniesWeaponCategory.WOM_CLAWED_GAUNTLET, CapabilityItem.WeaponCategories.FIST) ? CapabilityItem.Styles.TWO_HAND : CapabilityItem.Styles.ONE_HAND));
        // Herrscher's style has its own method because it depends on the Regierung skill as well
        // as the offhand.
        epicColonies$setCategory(presets, "herrscher", EpicColoniesWeaponCategory.WOM_HERRSCHER,
                b -> b.styleProvider(MixinWOMWeaponCapabilityPresets::epicColonies$herrscherStyle)
                      .weaponCombinationPredicator(p -> epicColonies$offhandIs(p, EpicColoniesWeaponCategory.WOM_HERRSCHER, CapabilityItem.WeaponCategories.SWORD)));
    }

    /**
     * Wraps the preset registered under {@code path}, if any, so that the built capability gets {@code category}.
     */
    @Unique
    private static void epicColonies$setCategory(Map<ResourceLocation, Function<Item, CapabilityItem.Builder>> presets,
                                                 String path, WeaponCategory category)
    {
        // Each call still runs WOM's factory first and only then sets the category, so whatever
        // category WOM gave is replaced for every item built.
        presets.computeIfPresent(WeaponsOfMinecraft.identifier(path), (id, f) -> item -> f.apply(item).category(category));
    }

    /**
     * As above, but also applies {@code extra} to the builder when it is a {@link WeaponCapability.Builder};
     * other builders are returned unchanged.
     */
    @Unique
    private static void epicColonies$setCategory(Map<ResourceLocation, Function<Item, CapabilityItem.Builder>> presets,
                                                 String path, WeaponCategory category,
                                                 UnaryOperator<WeaponCapability.Builder> extra)
    {
        presets.computeIfPresent(WeaponsOfMinecraft.identifier(path), (id, f) -> item -> {
            // The category is applied to every builder, even when the extra rules below cannot be.
            CapabilityItem.Builder b = f.apply(item).category(category);
            // Style and combination rules exist only on WeaponCapability.Builder; any other
            // builder keeps the new category and silently gets no extra rules.
            return b instanceof WeaponCapability.Builder w ? extra.apply(w) : b;
        });
    }

    /**
     * True if the weapon category of the patch entity's offhand item is any of {@code wanted}.
     */
    @Unique
    private static boolean epicColonies$offhandIs(LivingEntityPatch<?> p,
                                                  WeaponCategory... wanted)
    {
        ItemStack off = p.getOriginal().m_21206_();
        WeaponCategory cat =
                EpicFightCapabilities.getItemStackCapability(off).getWeaponCategory();

        // Categories are compared by identity, which works because they are shared constants; an
        // empty list always yields false.
        for (WeaponCategory c : wanted)
        {
            if (cat == c)
                return true;
        }
        return false;
    }

    /**
     * HERRSCHER's style: TWO_HAND while a herrscher or sword that is not the Gesetz is in the offhand,
     * COMMON while a player's Regierung skill has a charging time and is holding its stance, otherwise ONE_HAND.
     */
    @Unique
    private static Style epicColonies$herrscherStyle(LivingEntityPatch<?> p)
    {
        // Herrscher or sword in the offhand gives TWO_HAND unless that item is the Gesetz; this
        // check runs first, so it wins over the skill stance below.
        if (epicColonies$offhandIs(p, EpicColoniesWeaponCategory.WOM_HERRSCHER, CapabilityItem.WeaponCategories.SWORD)
                && !p.getOriginal().m_21206_().m_150930_(WOMItems.GESETZ.get()))
            return CapabilityItem.Styles.TWO_HAND;

        // Non-player patches cannot hold skills and fall straight through to ONE_HAND.
        if (p instanceof PlayerPatch<?> pp)
        {
            SkillContainer regierung = pp.getSkill(WOMSkills.REGIERUNG);

            // COMMON needs the skill, a non-null charging time and a stance value of exactly TRUE;
            // a null stance counts as not holding.
            if (regierung != null
                    && regierung.getDataManager().getDataValue(WOMSkillDataKeys.CHARGING_TIME.get()) != null
                    && Boolean.TRUE.equals(regierung.getDataManager().getDataValue(WOMSkillDataKeys.HOLDING_STANCE.get())))
                return CapabilityItem.Styles.COMMON;
        }

        return CapabilityItem.Styles.ONE_HAND;
    }
}
