// Stand-in for Epic Fight (combat animation mod): sounds.
package yesman.epicfight.gameasset;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * Both suppliers return fixed sound events created at class load.
 */
public class EpicFightSounds {
    private static final SoundEvent CLASH_SOUND = new SoundEvent(new ResourceLocation("epicfight", "entity.hit.clash"));
    private static final SoundEvent NEUTRALIZE_SOUND = new SoundEvent(new ResourceLocation("epicfight", "sfx.neutralize_mobs"));
    public static final Supplier<SoundEvent> CLASH = () -> CLASH_SOUND;
    public static final Supplier<SoundEvent> NEUTRALIZE_MOBS = () -> NEUTRALIZE_SOUND;
}
