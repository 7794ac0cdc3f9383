/*
 * Tests the cosmetic armour row that the citizen inventory menu adds after its first 27 + 36
 * slots, the per-piece hide toggles, and how both are saved and loaded. The fixture is a server
 * citizen, its inventory cast to ICosmeticArmorHolder, a player and a ContainerCitizenInventory.
 * The GUI test puts the player and a recording game mode into the Minecraft singleton, and
 * closeClient clears them after each test.
 */
package net.seldaro.epic_colonies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.minecolonies.api.inventory.InventoryCitizen;
import com.minecolonies.api.inventory.container.ContainerCitizenInventory;
import com.minecolonies.core.client.gui.containers.WindowCitizenInventory;
import com.minecolonies.core.colony.CitizenDataView;
import com.minecolonies.core.entity.citizen.EntityCitizen;

import net.seldaro.epic_colonies.cosmetic.CosmeticArmorSlot;
import net.seldaro.epic_colonies.cosmetic.ICosmeticArmorHolder;
import net.seldaro.epic_colonies.offhand.ICitizenOffhandHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J2 and J3: the cosmetic armour row, its hide toggles, saving and the client view. */
class CosmeticArmorTest {
    /**
     * Test items: two armour pieces tied to their equipment slots, and a non-armour item that
     * stacks to 64.
     */
    static final Item HELMET = new ArmorItem("cosmetic:helmet", EquipmentSlot.HEAD);
    static final Item CHESTPLATE = new ArmorItem("cosmetic:chestplate", EquipmentSlot.CHEST);
    static final Item DIRT = new Item("cosmetic:dirt", 64);

    final EntityCitizen citizen = TestHost.citizen(false);
    final InventoryCitizen inventory = citizen.getCitizenData().getInventory();
    final ICosmeticArmorHolder holder = (ICosmeticArmorHolder) (Object) inventory;
    final Player player = new Player(citizen.m_9236_());
    final ContainerCitizenInventory menu = new ContainerCitizenInventory(5, player.m_150109_(), citizen.getCitizenData().getColony().getID(), 1);

    @AfterEach
    void closeClient() {
        // The singleton outlives each test, so both client fields are cleared to keep the GUI
        // test's player and game mode from reaching later tests.
        Minecraft.m_91087_().f_91074_ = null;
        Minecraft.m_91087_().f_91072_ = null;
    }

    /**
     * Index 27 + 36 + i is the i-th added cosmetic slot, running from head at 0 to feet at 3, as
     * the first test asserts.
     */
    Slot added(int i) {
        return menu.f_38839_.get(27 + 36 + i);
    }

    @Test
    void cosmeticRowTakesItsPieceIsSavedAndShownInPlaceOfArmour() {
        assertEquals(List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET),
                List.of(0, 1, 2, 3).stream().map(i -> ((CosmeticArmorSlot) added(i)).getEquipmentSlot()).toList());
        // The helmet goes into the head cosmetic slot. The inventory is then written and read back
        // into a fresh InventoryCitizen, so the display checks also cover saving.
        added(0).m_5852_(new ItemStack(HELMET));
        CompoundTag tag = new CompoundTag();
        inventory.write(tag);
        InventoryCitizen loaded = new InventoryCitizen();
        loaded.read(tag);
        ItemStack realChest = new ItemStack(CHESTPLATE);
        // On the loaded copy, the real head armour is a different helmet and the real chest a
        // chestplate.
        loaded.forceArmorStackToSlot(EquipmentSlot.HEAD, new ItemStack(new ArmorItem("cosmetic:iron_helmet", EquipmentSlot.HEAD)));
        loaded.forceArmorStackToSlot(EquipmentSlot.CHEST, realChest);
        CitizenDataView view = new CitizenDataView(loaded);
        // The cosmetic helmet is shown over the real one. The chest has no cosmetic piece, so the
        // very same real stack is shown.
        assertSame(HELMET, view.getDisplayArmor(EquipmentSlot.HEAD).m_41720_());
        assertSame(realChest, view.getDisplayArmor(EquipmentSlot.CHEST));
    }

    @Test
    void slotsTakeOnlyTheirOwnPieceOneAtATime() {
        // An empty stack is refused, and the head slot refuses a chestplate while the chest slot
        // accepts it. m_5866_ on a 64-stack of DIRT gives 1, the one-at-a-time limit in the test
        // name.
        assertFalse(added(0).m_5857_(ItemStack.f_41583_));
        assertFalse(added(0).m_5857_(new ItemStack(CHESTPLATE)));
        assertTrue(added(1).m_5857_(new ItemStack(CHESTPLATE)));
        assertEquals(1, added(1).m_5866_(new ItemStack(DIRT, 64)));
    }

    @Test
    void hideToggleIsDrawnClickedAndHidesTheSlot() {
        Minecraft.m_91087_().f_91074_ = player;
        MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
        Minecraft.m_91087_().f_91072_ = gameMode;
        WindowCitizenInventory window = new WindowCitizenInventory(menu, player.m_150109_(), Component.m_237113_("Citizen"));
        assertEquals(3, window.inventoryRows);
        GuiGraphics before = new GuiGraphics();
        window.m_88315_(before, 0, 0, 0);
        // With nothing hidden, the window draws four dark fills ending in ff0f0f0f (the four
        // toggles in their off colour) and the blit at 223,115 from texture row 300.
        assertEquals(4, before.calls.stream().filter(c -> c.startsWith("fill") && c.endsWith("ff0f0f0f")).count());
        assertTrue(before.calls.contains("blit minecolonies:textures/gui/citizen_container.png 223 115 0 300 18x18"));

        holder.ec$getCosmeticArmor().set(EquipmentSlot.HEAD.m_20749_(), new ItemStack(HELMET));
        // With a cosmetic helmet present, button 0 at 170,98 hits the head toggle. This sets the
        // hidden flag and sends 7303 for menu 5 (the id given to ContainerCitizenInventory)
        // through the game mode. Afterwards the view shows no head armour at all.
        assertTrue(window.m_6375_(170, 98, 0));
        assertTrue(holder.ec$isArmorHidden(EquipmentSlot.HEAD));
        assertEquals(List.of("button 5 7303"), gameMode.sent);
        assertTrue(new CitizenDataView(inventory).getDisplayArmor(EquipmentSlot.HEAD).m_41619_());

        GuiGraphics after = new GuiGraphics();
        window.m_88315_(after, 170, 98, 0);
        // Hovering the toggle draws its light highlight at z250 and a tooltip offering Show
        // Helmet. Button 1 on the same spot is not handled.
        assertTrue(after.calls.contains("fill 170 98 173 101 z250 fff0f0f0"));
        assertTrue(after.calls.contains("tooltip Show Helmet 170 98"));
        assertFalse(window.m_6375_(170, 98, 1));
    }

    @Test
    void onlyHideButtonIds7300To7303FlipTheSavedMask() {
        // Ids just outside 7300–7303 are refused. Clicking all four sets the mask to 0b1111, and
        // clicking 7301 again clears bit 1. The saved epic_colonies:hidden_armor value is
        // therefore 0b1101, and the inventory is marked dirty.
        assertFalse(menu.m_6366_(player, 7299));
        assertFalse(menu.m_6366_(player, 7304));
        for (int id = 7300; id <= 7303; id++) {
            assertTrue(menu.m_6366_(player, id));
        }
        menu.m_6366_(player, 7301);
        CompoundTag tag = new CompoundTag();
        inventory.write(tag);
        assertEquals(0b1101, tag.m_128445_("epic_colonies:hidden_armor"));
        assertTrue(inventory.isDirty());
    }

    @Test
    void shiftClickStopsBeforeTheAddedSlots() {
        // All 36 player slots are full, so a shift-click from citizen slot 0 has no player slot to
        // go to. The result must be empty, the helmet must stay put, and the head cosmetic slot
        // must remain empty, so the move never spills into the added slots.
        for (int i = 0; i < 36; i++) {
            player.m_150109_().m_6836_(i, new ItemStack(DIRT, 64));
        }
        inventory.setStackInSlot(0, new ItemStack(HELMET));
        assertTrue(menu.m_7648_(player, 0).m_41619_());
        assertSame(HELMET, inventory.getStackInSlot(0).m_41720_());
        assertTrue(holder.ec$getCosmeticArmorItemFromSlot(EquipmentSlot.HEAD).m_41619_());
    }

    @Test
    void loadSkipsOutOfRangeSlotsAndReadsAMissingOffhandAsEmpty() {
        ((ICitizenOffhandHolder) (Object) inventory).ec$getOffhand().set(0, new ItemStack(DIRT));
        // Before reading, the offhand holds dirt and cosmetic slot 3 holds a helmet.
        holder.ec$getCosmeticArmor().set(3, new ItemStack(HELMET));
        ListTag list = new ListTag();
        // Slot 7 lies outside the four-slot row and must be skipped; slot 2 is in range.
        for (int slot : new int[] {7, 2}) {
            CompoundTag item = new CompoundTag();
            item.m_128344_("Slot", (byte) slot);
            list.add(new ItemStack(CHESTPLATE).m_41739_(item));
        }
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("epic_colonies:cosmetic_armor", list);
        // The tag has no offhand entry.
        inventory.read(tag);
        // After read, slot 2 holds the chestplate, while slot 3 and the offhand are empty: read
        // resets both rather than keeping their old contents.
        assertSame(CHESTPLATE, holder.ec$getCosmeticArmor().get(2).m_41720_());
        assertTrue(holder.ec$getCosmeticArmor().get(3).m_41619_());
        assertTrue(((ICitizenOffhandHolder) (Object) inventory).ec$getOffhandItem().m_41619_());
    }
}
