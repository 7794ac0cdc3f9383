// Stand-in for Weapons of Minecraft (weapon add-on for Epic Fight): weapon presets; the categories Weapons of Minecraft gives them are not known here, so each starts as a sword.
package reascer.wom.world.capabilities.item;

import java.util.List;

import reascer.wom.main.WeaponsOfMinecraft;

import yesman.epicfight.api.forgeevent.WeaponCapabilityPresetRegistryEvent;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCapability;

public class WOMWeaponCapabilityPresets {
    public static final List<String> WEAPONS = List.of("staff", "agony", "ruine", "satsujin", "solar", "evil_tachi", "orbit",
            "blackstar", "nova", "clawed_gauntle", "herrscher");

    public static void register(WeaponCapabilityPresetRegistryEvent event) {
        for (String weapon : WEAPONS) {
            event.getTypeEntry().put(WeaponsOfMinecraft.identifier(weapon),
                    item -> WeaponCapability.builder().category(CapabilityItem.WeaponCategories.SWORD));
        }
    }
}
