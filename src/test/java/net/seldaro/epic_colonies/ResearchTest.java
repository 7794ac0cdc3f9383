/*
 * Tests of the CitizenResearch and CitizenOffhand read helpers on citizens from TestHost. The
 * citizen helper puts a research strength for one effect id into the colony's research effects map
 * and places an offhand stack, so each test fixes both before calling the helpers. A server
 * citizen reads the colony's value and counts as unlocked only when it is positive; a client
 * citizen, a citizen without citizen data, and null yield 0 or an empty override.
 */
package net.seldaro.epic_colonies;

import static org.junit.jupiter.api.Assertions.*;

import com.minecolonies.api.entity.citizen.AbstractEntityCitizen;
import com.minecolonies.api.inventory.InventoryCitizen;
import com.minecolonies.core.entity.citizen.EntityCitizen;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.seldaro.epic_colonies.api.helpers.CitizenResearch;
import net.seldaro.epic_colonies.offhand.CitizenOffhand;
import net.seldaro.epic_colonies.offhand.ICitizenOffhandHolder;

import org.junit.jupiter.api.Test;

/** J15: colony research look-ups and the offhand read API. */
class ResearchTest {
    private static final ResourceLocation EFFECT = new ResourceLocation("minecolonies", "effects/test");
    private static final Item SHIELD = new Item("test:offhand_shield", 1);

    private static EntityCitizen citizen(boolean client, double strength, ItemStack offhand) {
        EntityCitizen c = TestHost.citizen(client);
        // The strengths map is written directly, so the value under EFFECT is exactly what
        // getStrength should return.
        TestHost.data(c).getColony().getResearchManager().getResearchEffects().strengths.put(EFFECT, strength);
        ((ICitizenOffhandHolder) (Object) TestHost.data(c).getInventory()).ec$getOffhand().set(0, offhand);
        return c;
    }

    @Test
    void strengthComesFromTheColonyAndOnlyAPositiveOneUnlocks() {
        EntityCitizen c = citizen(false, 2.5, ItemStack.f_41583_);
        assertEquals(2.5, CitizenResearch.getStrength(c, EFFECT));
        assertTrue(CitizenResearch.isUnlocked(c, EFFECT));
        // -1 is stored, yet isUnlocked is false, so a negative strength does not unlock.
        assertFalse(CitizenResearch.isUnlocked(citizen(false, -1, ItemStack.f_41583_), EFFECT));
    }

    @Test
    void noStrengthOnTheClientOrWithoutAColony() {
        EntityCitizen client = citizen(true, 2.5, ItemStack.f_41583_);
        assertEquals(0, CitizenResearch.getStrength(client, EFFECT));
        assertFalse(CitizenResearch.isUnlocked(client, EFFECT));
        // A citizen built directly on a ServerLevel has no CitizenData linked, unlike those from
        // TestHost, and still yields 0.
        assertEquals(0, CitizenResearch.getStrength(new EntityCitizen(new ServerLevel()), EFFECT));
        assertEquals(0, CitizenResearch.getStrength(null, EFFECT));
    }

    @Test
    void overrideIsTheStoredOffhandItemOnTheServer() {
        ItemStack shield = new ItemStack(SHIELD);
        EntityCitizen c = citizen(false, 0, shield);
        // assertSame requires the override to be the stored stack object itself, not a copy.
        assertSame(shield, CitizenOffhand.getOverride(c));
        assertTrue(CitizenOffhand.hasOverride(c));
    }

    @Test
    void overrideIsAirOnTheClientWithoutCitizenDataOrOffhandItem() {
        EntityCitizen client = citizen(true, 0, new ItemStack(SHIELD));
        assertFalse(CitizenOffhand.hasOverride(client));
        assertFalse(CitizenOffhand.hasOverride(citizen(false, 0, ItemStack.f_41583_)));
        assertFalse(CitizenOffhand.hasOverride(new EntityCitizen(new ServerLevel())));
        // The casts select each getOverride overload; both must answer null with an empty stack.
        assertTrue(CitizenOffhand.getOverride((InventoryCitizen) null).m_41619_());
        assertTrue(CitizenOffhand.getOverride((AbstractEntityCitizen) null).m_41619_());
    }
}
