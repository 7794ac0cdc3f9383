/*
 * Tests the debug output for citizen damage and guard retreat by capturing System.err while an
 * action runs. A server citizen's hit on a player logs three lines: raw, hurt and final. A plain
 * player's hit and a client-side citizen's hit log nothing. A guard's job logs when its flee check
 * is installed, when it is hit and when the check runs.
 */
package net.seldaro.epic_colonies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.minecolonies.api.colony.jobs.IJob;
import com.minecolonies.core.colony.jobs.AbstractJob;
import com.minecolonies.core.entity.ai.workers.guard.AbstractEntityAIGuard;
import com.minecolonies.core.entity.citizen.EntityCitizen;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.junit.jupiter.api.Test;

/** J11: debug logging; Surefire runs this class alone with -Depic_colonies.debugDamage=true. */
class DebugLoggingTest {
    /**
     * Swaps System.err for an in-memory stream and restores it in finally, so an action that
     * throws still leaves stderr restored. DebugOffTest reuses this.
     */
    static String log(Runnable action) {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush is on, so printed lines reach the buffer before toString reads it.
        System.setErr(new PrintStream(out, true));
        try {
            action.run();
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }

    @Test
    void aCitizensHitLogsTheThreeLineDamageChain() {
        EntityCitizen citizen = TestHost.citizen(false);
        Player target = new Player(citizen.m_9236_());
        String log = log(() -> target.m_6469_(TestHost.hit(citizen), 4.0F));
        // Pins the first line's format: citizen id, target type, raw amount to two decimals, both
        // hand entries (air here) and the damage source id.
        assertTrue(log.contains("[CitizenDamage] Citizen 1 -> minecraft:player | [1 raw] 4.00 | main=0 air off=0 air | source=mob_attack"), log);
        assertTrue(log.contains("ATTACK_DAMAGE base=1.00 total=1.00 modifiers=[]"), log);
        assertTrue(log.contains("[2 hurt]  4.00 (cancelled=false)"), log);
        // Health 20 minus the 4 damage gives about 16.
        assertTrue(log.contains("[3 final] 4.00 (target health 20.00 -> ~16.00)"), log);
        LivingHurtEvent cancelled = new LivingHurtEvent(target, TestHost.hit(citizen), 4.0F);
        cancelled.setCanceled(true);
        // Posting a cancelled LivingHurtEvent directly checks that the hurt line reports
        // cancelled=true.
        assertTrue(log(() -> MinecraftForge.EVENT_BUS.post(cancelled)).contains("[2 hurt]  4.00 (cancelled=true)"));
    }

    @Test
    void playersWithoutTheSecondFlagAndClientSideCitizensAreNotLogged() {
        EntityCitizen citizen = TestHost.citizen(false);
        Player target = new Player(citizen.m_9236_());
        Player player = new Player(citizen.m_9236_());
        EntityCitizen clientCitizen = TestHost.citizen(true);
        // The second flag, which covers players, is not set for this class, and client-side
        // citizens are skipped.
        assertFalse(log(() -> target.m_6469_(TestHost.hit(player), 4.0F)).contains("[CitizenDamage]"));
        assertFalse(log(() -> target.m_6469_(TestHost.hit(clientCitizen), 4.0F)).contains("[CitizenDamage]"));
        // Both hits still land: 20 − 4 − 4 = 12.
        assertEquals(12.0F, target.m_21223_());
    }

    @Test
    void guardsLogTheirHitsAndLowHealthFleeChecks() {
        EntityCitizen guard = TestHost.citizen(false);
        // An anonymous guard job whose AI is a bare AbstractEntityAIGuard subclass. After setJob,
        // the first getWorkerAI call creates the AI and logs the install line.
        AbstractJob<AbstractEntityAIGuard<IJob<?>>> job = new AbstractJob<>(guard.getCitizenData()) {
            @Override
            protected AbstractEntityAIGuard<IJob<?>> generateAI() {
                return new AbstractEntityAIGuard<IJob<?>>(this) {
                };
            }

            @Override
            public boolean isGuard() {
                return true;
            }
        };
        TestHost.data(guard).setJob(job);
        assertTrue(log(job::getWorkerAI).contains("[retreat] fast flee check installed on Citizen 1"));
        // A 17-damage hit with no attacker leaves 3 of 20 health. That is below the 4.0 threshold
        // (a fifth of 20), so lowHealth is true; the building is null because the citizen has
        // none.
        String hit = log(() -> guard.m_6469_(TestHost.hit(null), 17.0F));
        assertTrue(hit.contains("[retreat] Citizen 1 took 17.00 | hp 3.00/20.0 | lowHealth=true (< 4.0) | building=null"), hit);
        // The first tick goes uncaptured; the check line is expected on the second.
        job.getWorkerAI().tick();
        String check = log(() -> job.getWorkerAI().tick());
        assertTrue(check.contains("[retreat-check] Citizen 1 shouldFlee=true | hp 3.00/20.0"), check);
    }
}
