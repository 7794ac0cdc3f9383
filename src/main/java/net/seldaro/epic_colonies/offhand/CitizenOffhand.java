package net.seldaro.epic_colonies.offhand;

import com.minecolonies.api.colony.ICitizenData;
import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;
import com.minecolonies.api.inventory.InventoryCitizen;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * Reads the offhand-override item for any citizen.
 */
public final class CitizenOffhand {

    private CitizenOffhand() {}

    /** The override item for this citizen, or air when there is none or on the client side. */
    public static ItemStack getOverride(@Nullable final AbstractEntityCitizen citizen) {
        // The null check comes first so a null citizen never reaches m_9236_.
        if (citizen == null || citizen.m_9236_().f_46443_) {
            return ItemStack.f_41583_;
        }

        final ICitizenData data = citizen.getCitizenData();
        // The citizen data can be null, so this returns air rather than reading a missing
        // inventory.
        if (data == null) {
            return ItemStack.f_41583_;
        }

        return getOverride(data.getInventory());
    }

    /**
     * Override item straight from an inventory, or air when the inventory holds no offhand.
     */
    public static ItemStack getOverride(@Nullable final InventoryCitizen inventory) {
        // Only inventories implementing ICitizenOffhandHolder carry an offhand; any other type, or
        // null, fails the instanceof and gives air.
        if (inventory instanceof ICitizenOffhandHolder holder) {
            return holder.ec$getOffhandItem();
        }
        return ItemStack.f_41583_;
    }

    /** Whether this citizen currently has a non-empty offhand override. */
    public static boolean hasOverride(@Nullable final AbstractEntityCitizen citizen) {
        // This follows the same rules as getOverride, so it is always false on the client or for a
        // null citizen.
        return !getOverride(citizen).m_41619_();
    }
}
