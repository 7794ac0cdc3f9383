// Stand-in for Epic Fight Nightfall (weapon add-on for Epic Fight): weapon presets; the categories Epic Fight Nightfall gives them are not known here, so each starts as a sword.
package com.hm.efn.gameasset;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.api.forgeevent.WeaponCapabilityPresetRegistryEvent;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCapability;

public class EFNWeaponCapabilityPresets {
    public static final List<String> WEAPONS = List.of("murasama", "hf_blade", "crescentmoon", "beastclaw", "scythe", "bloodlust",
            "kusabimaru", "broadblade", "shortsword", "ruinsgreatsword", "thornwheel", "meenlance", "aetherialdusk", "exsiliumgladius", "pioneer");

    public static void register(WeaponCapabilityPresetRegistryEvent event) {
        for (String weapon : WEAPONS) {
            event.getTypeEntry().put(new ResourceLocation("efn", weapon),
                    item -> WeaponCapability.builder().category(CapabilityItem.WeaponCategories.SWORD));
        }
    }
}
