// Stand-in for Minecraft 1.20.1 (host game): random source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    float m_188501_();

    int m_188503_(int bound);

    static RandomSource m_216327_() {
        Random random = new Random();
        return new RandomSource() {
            @Override
            public float m_188501_() {
                return random.nextFloat();
            }

            @Override
            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }
        };
    }
}
