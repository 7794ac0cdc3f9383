// Stand-in for Minecraft 1.20.1 (host game): enchantments; stand-in items carry none, so the knockback bonus is 0.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.LivingEntity;

public class EnchantmentHelper {
    public static int m_44894_(LivingEntity entity) {
        return 0;
    }
}
