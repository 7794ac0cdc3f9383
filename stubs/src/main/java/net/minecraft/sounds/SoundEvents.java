// Stand-in for Minecraft 1.20.1 (host game): sound events.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12346_ = new SoundEvent(new ResourceLocation("item.shield.block"));
    public static final SoundEvent f_12347_ = new SoundEvent(new ResourceLocation("item.shield.break"));
    public static final SoundEvent f_12490_ = new SoundEvent(new ResourceLocation("ui.button.click"));
}
