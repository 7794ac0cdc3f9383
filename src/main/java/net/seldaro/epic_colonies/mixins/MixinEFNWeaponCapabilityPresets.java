/*
 * After the efn preset registration method finishes, rewraps selected efn weapon presets so that
 * the builders they produce carry a different weapon category. The injected handler reads the
 * event's preset map and calls the helper once per preset path. The helper swaps each present
 * factory for one that runs the previous factory first and then sets the category. Paths missing
 * from the map are left untouched.
 */
package net.seldaro.epic_colonies.mixins;

import com.hm.efn.gameasset.EFNWeaponCapabilityPresets;
import com.hm.efn.gameasset.EFNWeaponCategories;

import java.util.Map;
import java.util.function.Function;

import net.seldaro.epic_colonies.gameasset.EpicColoniesWeaponCategory;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.api.forgeevent.WeaponCapabilityPresetRegistryEvent;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

@Mixin(value = EFNWeaponCapabilityPresets.class, remap = false)
public class MixinEFNWeaponCapabilityPresets {
    /**
     * Running at TAIL means the entries added by the method's own body are already in the map, so
     * the helper's computeIfPresent can find and wrap them.
     */
    @Inject(method = "register", at = @At("TAIL"))
    private static void epicColonies$overrideCategories(WeaponCapabilityPresetRegistryEvent event, CallbackInfo ci) {
        // This is the event's own map, and it is changed in place, so later readers of the event
        // see the wrapped factories.
        Map<ResourceLocation, Function<Item, CapabilityItem.Builder>> presets = event.getTypeEntry();
        // Both Murasama paths share one efn category. The remaining paths use categories defined
        // by this mod.
        epicColonies$setCategory(presets, "murasama", EFNWeaponCategories.EFN_HF_MURASAMA);
        epicColonies$setCategory(presets, "hf_blade", EFNWeaponCategories.EFN_HF_MURASAMA);
        epicColonies$setCategory(presets, "crescentmoon", EpicColoniesWeaponCategory.EFN_CRESCENTMOON);
        epicColonies$setCategory(presets, "beastclaw", EpicColoniesWeaponCategory.EFN_BEASTCLAWS);
        epicColonies$setCategory(presets, "scythe", EpicColoniesWeaponCategory.EFN_SCYTH);
        epicColonies$setCategory(presets, "bloodlust", EpicColoniesWeaponCategory.EFN_BLOODLUST);
        epicColonies$setCategory(presets, "kusabimaru", EpicColoniesWeaponCategory.EFN_KUSABIMARU);
        epicColonies$setCategory(presets, "broadblade", EpicColoniesWeaponCategory.EFN_BROADBLADE);
        epicColonies$setCategory(presets, "shortsword", EpicColoniesWeaponCategory.EFN_SHORTSWORD);
        epicColonies$setCategory(presets, "ruinsgreatsword", EpicColoniesWeaponCategory.EFN_RUINSGREATSWORD);
        epicColonies$setCategory(presets, "thornwheel", EpicColoniesWeaponCategory.EFN_THORNWHEEL);
        epicColonies$setCategory(presets, "meenlance", EpicColoniesWeaponCategory.EFN_MEENLANCE);
        epicColonies$setCategory(presets, "aetherialdusk", EpicColoniesWeaponCategory.EFN_AETHERIAL_DUSK);
        epicColonies$setCategory(presets, "exsiliumgladius", EpicColoniesWeaponCategory.EFN_EXSILIUMGLADIUS);
        epicColonies$setCategory(presets, "pioneer", EpicColoniesWeaponCategory.EFN_PIONEER);
    }

    /**
     * Marked unique so the helper is added to the target class without clashing with its members.
     */
    @Unique
    private static void epicColonies$setCategory(Map<ResourceLocation, Function<Item, CapabilityItem.Builder>> presets,
            String path, WeaponCategory category) {
        // For example, "murasama" becomes efn:murasama. If that key is present, the new factory
        // builds with the original factory and then overrides the category. If the key is absent,
        // nothing changes. Calling this twice for one path nests the wrappers, and the later
        // category wins.
        presets.computeIfPresent(ResourceLocation.fromNamespaceAndPath("efn", path),
                (id, original) -> item -> original.apply(item).category(category));
    }
}
