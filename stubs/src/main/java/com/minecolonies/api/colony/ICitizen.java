// Stand-in for MineColonies (colony mod): a citizen as the inventory menu sees it.
package com.minecolonies.api.colony;

import com.minecolonies.api.inventory.InventoryCitizen;

public interface ICitizen {
    InventoryCitizen getInventory();
}
