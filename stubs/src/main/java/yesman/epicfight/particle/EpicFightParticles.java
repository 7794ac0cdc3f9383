// Stand-in for Epic Fight (combat animation mod): particles.
package yesman.epicfight.particle;

import java.util.function.Supplier;

public class EpicFightParticles {
    private static final HitParticleType HIT_BLUNT_TYPE = new HitParticleType();
    public static final Supplier<HitParticleType> HIT_BLUNT = () -> HIT_BLUNT_TYPE;
}
