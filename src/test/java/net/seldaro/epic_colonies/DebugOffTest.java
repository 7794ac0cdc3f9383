/*
 * Runs without the debug properties and checks that the same citizen hit that DebugLoggingTest
 * logs leaves no [CitizenDamage] text on System.err.
 */
package net.seldaro.epic_colonies;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.minecolonies.core.entity.citizen.EntityCitizen;

import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

/** J11: without the -D flags a citizen's hit logs nothing. */
class DebugOffTest {
    @Test
    void nothingIsLoggedWithoutTheFlags() {
        EntityCitizen citizen = TestHost.citizen(false);
        Player target = new Player(citizen.m_9236_());
        assertFalse(DebugLoggingTest.log(() -> target.m_6469_(TestHost.hit(citizen), 4.0F)).contains("[CitizenDamage]"));
    }
}
