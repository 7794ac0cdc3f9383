/*
 * Tests of the citizen offhand slot in the citizen inventory menu and of what a citizen's death
 * does with cosmetic armor and offhand items. The two helpers find the offhand slot in a freshly
 * built ContainerCitizenInventory and view the citizen's inventory as an ICitizenOffhandHolder.
 * The tests write through the slot or the entity and then read back the stored stack, the entity's
 * offhand, saved NBT, the inventory slots and the drops list.
 */
package net.seldaro.epic_colonies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.minecolonies.api.inventory.InventoryCitizen;
import com.minecolonies.api.inventory.container.ContainerCitizenInventory;
import com.minecolonies.core.entity.citizen.EntityCitizen;

import net.seldaro.epic_colonies.cosmetic.ICosmeticArmorHolder;
import net.seldaro.epic_colonies.offhand.CitizenOffhandSlot;
import net.seldaro.epic_colonies.offhand.ICitizenOffhandHolder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** J4 and J5: the citizen offhand slot, its lock, and what death does with cosmetic and offhand items. */
class OffhandTest {
    /**
     * TORCH is built with 64 and SWORD with 1; the first test expects a 70-torch stack to be
     * stored as 64.
     */
    static final Item TORCH = new Item("offhand:torch", 64);
    static final Item SWORD = new Item("offhand:sword", 1);
    static final Item HELMET = new ArmorItem("offhand:helmet", EquipmentSlot.HEAD);

    /**
     * Builds the menu for a new player in the citizen's level and colony and returns its first
     * CitizenOffhandSlot; orElseThrow fails the test if the menu has no such slot.
     */
    static Slot offhandSlot(EntityCitizen citizen) {
        ContainerCitizenInventory menu = new ContainerCitizenInventory(1, new Player(citizen.m_9236_()).m_150109_(),
                citizen.getCitizenData().getColony().getID(), 1);
        return menu.f_38839_.stream().filter(s -> s instanceof CitizenOffhandSlot).findFirst().orElseThrow();
    }

    static ICitizenOffhandHolder offhand(EntityCitizen citizen) {
        return (ICitizenOffhandHolder) (Object) citizen.getCitizenData().getInventory();
    }

    @Test
    void offhandSlotIsWhatTheCitizenHoldsLocksOtherWritesAndIsSavedAndDropped() {
        EntityCitizen citizen = TestHost.citizen(false);
        // 70 torches go in and 64 are stored, and assertSame shows the entity reports that same
        // stack object as its offhand, so slot and entity share one stack.
        offhandSlot(citizen).m_5852_(new ItemStack(TORCH, 70));
        ItemStack stored = offhand(citizen).ec$getOffhandItem();
        assertEquals(64, stored.m_41613_());
        assertSame(stored, citizen.m_6844_(EquipmentSlot.OFFHAND));

        CompoundTag tag = new CompoundTag();
        // Writing and then reading into a fresh inventory checks that the offhand item survives
        // the NBT round trip; only the item type is compared.
        citizen.getCitizenData().getInventory().write(tag);
        InventoryCitizen loaded = new InventoryCitizen();
        loaded.read(tag);
        assertSame(TORCH, ((ICitizenOffhandHolder) (Object) loaded).ec$getOffhandItem().m_41720_());

        // The entity offhand is set to a copy, yet death must yield a single drop and leave the
        // stored offhand empty, so the copy adds no second drop.
        citizen.m_8061_(EquipmentSlot.OFFHAND, stored.m_41777_());
        citizen.m_5907_();
        assertEquals(List.of(stored), citizen.drops);
        assertTrue(offhand(citizen).ec$getOffhandItem().m_41619_());
    }

    @Test
    void emptyingTheSlotClearsTheEntityOffhand() {
        EntityCitizen citizen = TestHost.citizen(false);
        citizen.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(SWORD));
        Slot slot = offhandSlot(citizen);
        slot.m_5852_(new ItemStack(TORCH));
        // Taking one item at index 0 through f_40218_ empties the single torch; the entity
        // offhand, which held a sword before, must become empty too.
        slot.f_40218_.m_7407_(0, 1);
        assertTrue(citizen.m_6844_(EquipmentSlot.OFFHAND).m_41619_());
    }

    /**
     * Puts a helmet at cosmetic index 3 and a torch at offhand index 0; client chooses between a
     * client and a server level.
     */
    static EntityCitizen citizenWithCosmeticAndOffhand(boolean client) {
        EntityCitizen citizen = TestHost.citizen(client);
        ((ICosmeticArmorHolder) (Object) citizen.getCitizenData().getInventory()).ec$getCosmeticArmor().set(3, new ItemStack(HELMET));
        offhand(citizen).ec$getOffhand().set(0, new ItemStack(TORCH));
        return citizen;
    }

    @Test
    void deathMovesCosmeticAndOffhandItemsIntoTheInventory() {
        EntityCitizen citizen = citizenWithCosmeticAndOffhand(false);
        citizen.m_6667_(TestHost.hit(null));
        InventoryCitizen inventory = citizen.getCitizenData().getInventory();
        // On the server, death moves the helmet into inventory slot 0 and the torch into slot 1,
        // in that order, empties the cosmetic slot and drops nothing.
        assertSame(HELMET, inventory.getStackInSlot(0).m_41720_());
        assertSame(TORCH, inventory.getStackInSlot(1).m_41720_());
        assertTrue(((ICosmeticArmorHolder) inventory).ec$getCosmeticArmor().get(3).m_41619_());
        assertTrue(citizen.drops.isEmpty());
    }

    @Test
    void deathDropsWhatDoesNotFitAndSkipsTheClientSide() {
        EntityCitizen citizen = citizenWithCosmeticAndOffhand(false);
        InventoryCitizen inventory = citizen.getCitizenData().getInventory();
        // Filling every slot with a sword leaves no room, so the helmet and then the torch must be
        // dropped, in that order.
        for (int i = 0; i < inventory.getSlots(); i++) {
            inventory.setStackInSlot(i, new ItemStack(SWORD));
        }
        citizen.m_6667_(TestHost.hit(null));
        assertEquals(List.of(HELMET, TORCH), citizen.drops.stream().map(ItemStack::m_41720_).toList());

        EntityCitizen client = citizenWithCosmeticAndOffhand(true);
        client.m_6667_(TestHost.hit(null));
        // On a client level death leaves the offhand torch in place and moves nothing into slot 0.
        assertSame(TORCH, offhand(client).ec$getOffhandItem().m_41720_());
        assertTrue(client.getCitizenData().getInventory().getStackInSlot(0).m_41619_());
    }
}
