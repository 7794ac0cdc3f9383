/*
 * Exposes a citizen's stored offhand list as a vanilla container so menus can edit it in place.
 * The list comes straight from the inventory, so reads and writes here change the inventory's own
 * storage. Changes mark that inventory dirty and, once the slot is empty, clear the live entity's
 * offhand on the server.
 */
package net.seldaro.epic_colonies.offhand;

import com.minecolonies.api.colony.ICitizen;
import com.minecolonies.api.colony.ICitizenData;
import com.minecolonies.api.inventory.InventoryCitizen;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * A single-slot container that edits the offhand item stored in a citizen's inventory.
 *
 * Every change marks the citizen inventory dirty.
 */
public class CitizenOffhandContainer implements Container {

    private final ICitizen citizen;
    private final InventoryCitizen inventory;
    private final NonNullList<ItemStack> items;

    public CitizenOffhandContainer(final ICitizen citizen, final InventoryCitizen inventory) {
        this.citizen = citizen;
        this.inventory = inventory;
        // The inventory must implement ICitizenOffhandHolder, or this cast throws
        // ClassCastException.
        this.items = ((ICitizenOffhandHolder) inventory).ec$getOffhand();
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public boolean m_7983_() {
        return items.get(0).m_41619_();
    }

    @Override
    public ItemStack m_8020_(final int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack m_7407_(final int slot, final int amount) {
        final ItemStack out = ContainerHelper.m_18969_(items, slot, amount);
        // Only a non-empty split counts as a change, so taking from an empty slot leaves the
        // inventory unmarked.
        if (!out.m_41619_()) {
            m_6596_();
        }
        return out;
    }

    @Override
    public ItemStack m_8016_(final int slot) {
        // Unlike m_7407_, this takes the whole stack without calling m_6596_, so nothing is marked
        // dirty.
        return ContainerHelper.m_18966_(items, slot);
    }

    @Override
    public void m_6836_(final int slot, final ItemStack stack) {
        items.set(slot, stack);
        // The stack is stored first and then shrunk in place; with a limit of 64, a stack of 100
        // ends up as 64 in the slot.
        if (stack.m_41613_() > m_6893_()) {
            stack.m_41764_(m_6893_());
        }
        m_6596_();
    }

    @Override
    public void m_6596_() {
        inventory.markDirty();

        // Once the offhand is emptied, also clear the entity's offhand slot on the server.
        if (items.get(0).m_41619_() && citizen instanceof ICitizenData data) {
            // Skipped when the citizen is not an ICitizenData or has no entity present.
            data.getEntity().ifPresent(entity -> {
                if (!entity.m_9236_().f_46443_) {
                    entity.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
                }
            });
        }
    }

    @Override
    public boolean m_6542_(final Player player) {
        return true;
    }

    @Override
    public void m_6211_() {
        // Only index 0 is reset, the same slot m_7983_ and m_6596_ inspect.
        items.set(0, ItemStack.f_41583_);
        m_6596_();
    }
}
