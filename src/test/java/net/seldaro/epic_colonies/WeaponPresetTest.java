/*
 * Checks the weapon presets registered during loading: each WOM and EFN preset id is built against
 * Item.AIR and its weapon category compared, and two presets' offhand checks and styles are
 * evaluated for players holding a chosen item in the offhand. Tests that register item
 * capabilities write into the global EpicFightCapabilities.ITEM_CAPABILITIES map, so each test
 * instance copies that map on creation and restores it after the test. A player fixture is a new
 * Player with its offhand set and a PlayerPatch constructed over it.
 */
package net.seldaro.epic_colonies;

import static net.seldaro.epic_colonies.gameasset.EpicColoniesWeaponCategory.*;
import static org.junit.jupiter.api.Assertions.*;
import static yesman.epicfight.world.capabilities.item.CapabilityItem.Styles.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.hm.efn.gameasset.EFNWeaponCategories;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import reascer.wom.gameasset.WOMSkills;
import reascer.wom.main.WeaponsOfMinecraft;
import reascer.wom.skill.WOMSkillDataKeys;
import reascer.wom.world.capabilities.item.WOMWeaponCategories;
import reascer.wom.world.item.WOMItems;

import standin.host.ModLoader;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.*;
import yesman.epicfight.world.capabilities.item.CapabilityItem.WeaponCategories;

/** J13: categories, styles and offhand rules of the WOM and EFN weapon presets after loading. */
class WeaponPresetTest {
    private static final Item NOVA = new Item("test:nova", 1);
    private static final Item TACHI = new Item("test:tachi", 1);
    private static final Item SWORD = new Item("test:sword", 1);
    /**
     * JUnit creates a new test instance for each test method by default, so this copy is the map
     * as it was before the current test and restore returns to it.
     */
    private final Map<Item, CapabilityItem> saved = new HashMap<>(EpicFightCapabilities.ITEM_CAPABILITIES);

    @AfterEach
    void restore() {
        EpicFightCapabilities.ITEM_CAPABILITIES.clear();
        EpicFightCapabilities.ITEM_CAPABILITIES.putAll(saved);
    }

    private static WeaponCapability preset(ResourceLocation id) {
        TestHost.load();
        // A preset id that was never registered makes get return null and the test fail on apply;
        // the cast requires every preset to build a WeaponCapability.
        return (WeaponCapability) ModLoader.WEAPON_PRESETS.get(id).apply(Item.AIR).build();
    }

    /**
     * pairs alternates a path and its expected category; id turns the path into a preset id, and
     * that id is the assertion message, so a failure names the preset.
     */
    private static void check(Function<String, ResourceLocation> id, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            var preset = id.apply((String) pairs[i]);
            assertSame(pairs[i + 1], preset(preset).getWeaponCategory(), preset.toString());
        }
    }

    private static PlayerPatch<Player> holding(Item offhand, WeaponCategory category) {
        // Registers a capability of the given category for the offhand item, so the preset's
        // offhand checks see that category for it.
        EpicFightCapabilities.ITEM_CAPABILITIES.put(offhand, new CapabilityItem.Builder().category(category).build());
        Player player = new Player(new ServerLevel());
        player.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(offhand));
        PlayerPatch<Player> patch = new PlayerPatch<>();
        patch.onConstructed(player);
        return patch;
    }

    @Test
    void loadedPresetsBuildTheListedCategories() {
        // staff, agony and ruine keep WOM's own categories; the other WOM presets map to
        // categories imported statically above.
        check(WeaponsOfMinecraft::identifier, "staff", WOMWeaponCategories.STAFF, "agony", WOMWeaponCategories.AGONY,
                "ruine", WOMWeaponCategories.RUINE, "satsujin", WOM_SATSUJIN, "solar", WOM_SOLAR, "evil_tachi", WOM_EVIL_TACHI,
                "orbit", WOM_ORBIT, "blackstar", WOM_BLACKSTAR, "nova", WOM_NOVA, "clawed_gauntle", WOM_CLAWED_GAUNTLET,
                "herrscher", WOM_HERRSCHER);
        // murasama and hf_blade share the same EFN category; the other EFN presets map to the
        // statically imported categories.
        check(path -> new ResourceLocation("efn", path), "murasama", EFNWeaponCategories.EFN_HF_MURASAMA,
                "hf_blade", EFNWeaponCategories.EFN_HF_MURASAMA, "crescentmoon", EFN_CRESCENTMOON, "beastclaw", EFN_BEASTCLAWS,
                "scythe", EFN_SCYTH, "bloodlust", EFN_BLOODLUST, "kusabimaru", EFN_KUSABIMARU, "broadblade", EFN_BROADBLADE,
                "shortsword", EFN_SHORTSWORD, "ruinsgreatsword", EFN_RUINSGREATSWORD, "thornwheel", EFN_THORNWHEEL,
                "meenlance", EFN_MEENLANCE, "aetherialdusk", EFN_AETHERIAL_DUSK, "exsiliumgladius", EFN_EXSILIUMGLADIUS,
                "pioneer", EFN_PIONEER);
    }

    @Test
    void novaCombinesAndGoesTwoHandedOnlyWithANovaOrTachiInTheOffhand() {
        WeaponCapability nova = preset(WeaponsOfMinecraft.identifier("nova"));
        // A nova or a tachi in the offhand is valid and gives TWO_HAND; a sword is rejected and
        // leaves ONE_HAND.
        for (PlayerPatch<Player> p : List.of(holding(NOVA, WOM_NOVA), holding(TACHI, WeaponCategories.TACHI))) {
            assertTrue(nova.checkOffhandValid(p));
            assertSame(TWO_HAND, nova.getStyle(p));
        }
        var sword = holding(SWORD, WeaponCategories.SWORD);
        assertFalse(nova.checkOffhandValid(sword));
        assertSame(ONE_HAND, nova.getStyle(sword));
    }

    @Test
    void herrscherStyleFollowsOffhandSwordGesetzAndRegierungStance() {
        WeaponCapability herrscher = preset(WeaponsOfMinecraft.identifier("herrscher"));
        var sword = holding(SWORD, WeaponCategories.SWORD);
        assertTrue(herrscher.checkOffhandValid(sword));
        assertSame(TWO_HAND, herrscher.getStyle(sword));
        // Gesetz is registered as a sword like the previous offhand, yet gives ONE_HAND, so the
        // specific item matters, not only its category.
        assertSame(ONE_HAND, herrscher.getStyle(holding(WOMItems.GESETZ.get(), WeaponCategories.SWORD)));
        // With air in the offhand the style follows the Regierung skill data: stance alone gives
        // ONE_HAND, charging time 5 without stance still gives ONE_HAND, and both together give
        // COMMON.
        var player = holding(Item.AIR, WeaponCategories.NOT_WEAPON);
        SkillContainer regierung = new SkillContainer();
        // The container goes into the player's skills before its data is set, so each later
        // getStyle call reads the current values.
        player.skills.put(WOMSkills.REGIERUNG, regierung);
        var data = regierung.getDataManager();
        data.setData(WOMSkillDataKeys.HOLDING_STANCE.get(), true);
        assertSame(ONE_HAND, herrscher.getStyle(player));
        data.setData(WOMSkillDataKeys.CHARGING_TIME.get(), 5);
        data.setData(WOMSkillDataKeys.HOLDING_STANCE.get(), false);
        assertSame(ONE_HAND, herrscher.getStyle(player));
        data.setData(WOMSkillDataKeys.HOLDING_STANCE.get(), true);
        assertSame(COMMON, herrscher.getStyle(player));
    }
}
