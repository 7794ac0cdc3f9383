/*
 * Shared fixture for the tests. load runs the loader and rethrows a checked failure as an
 * unchecked one; citizen builds the CitizenData of a fresh colony, links a new entity on a server
 * or client level and spawns it through the loader. The other helpers make a random source with a
 * fixed roll, a damage source with chosen tags, epicfight tag keys, and reflective access to a
 * patch's guard handler. citizen calls load first, so tests that use it need not load on their
 * own.
 */
package net.seldaro.epic_colonies;

import java.lang.reflect.Field;
import java.util.Set;

import com.minecolonies.core.colony.CitizenData;
import com.minecolonies.core.colony.Colony;
import com.minecolonies.core.entity.citizen.EntityCitizen;

import net.seldaro.epic_colonies.api.handlers.CitizenGuardHandler;
import net.seldaro.epic_colonies.gameasset.patch.base.AbstractExpressiveHumanoidPatch;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import standin.host.ModLoader;

/** Loads the mod once, as the host would, and makes colonies, citizens and hits. */
public final class TestHost {
    /**
     * Incremented on every citizen call, so each citizen gets a colony with a distinct id starting
     * at 1; it is never reset between tests.
     */
    private static int nextColony = 1;

    private TestHost() {
    }

    public static void load() {
        try {
            ModLoader.load();
        } catch (Exception e) {
            // Wrapping in IllegalStateException lets callers use load without declaring checked
            // exceptions.
            throw new IllegalStateException(e);
        }
    }

    /** A citizen of a new colony, spawned on a server (or client) level, so it carries its patch. */
    public static EntityCitizen citizen(boolean client) {
        load();
        Level level = client ? new ClientLevel() : new ServerLevel();
        CitizenData data = new CitizenData(1, new Colony(nextColony++));
        EntityCitizen citizen = new EntityCitizen(level);
        // The data is linked to the entity before spawning, and the tests reach the data later
        // through citizen.getCitizenData.
        data.setEntity(citizen);
        return ModLoader.spawn(citizen);
    }

    public static CitizenData data(EntityCitizen citizen) {
        return (CitizenData) citizen.getCitizenData();
    }

    /** A random source that always rolls the given value. */
    public static RandomSource fixedRandom(float roll) {
        return new RandomSource() {
            @Override
            public float m_188501_() {
                return roll;
            }

            @Override
            public int m_188503_(int bound) {
                // Scales the same roll into the bound, for example a roll of 0.5 with bound 10
                // gives 5.
                return (int) (roll * bound);
            }
        };
    }

    /** The patch's guard handler; the patch keeps it to itself. */
    public static CitizenGuardHandler guardHandler(AbstractExpressiveHumanoidPatch<?> patch) {
        try {
            Field field = AbstractExpressiveHumanoidPatch.class.getDeclaredField("guardHandler");
            field.setAccessible(true);
            // The field is private to AbstractExpressiveHumanoidPatch, so it is found on that
            // class whatever subclass the patch is.
            return (CitizenGuardHandler) field.get(patch);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SafeVarargs
    public static DamageSource hit(Entity attacker, TagKey<DamageType>... tags) {
        // The attacker is passed as both the direct and the causing entity; Set.of throws
        // IllegalArgumentException if a tag is given twice.
        return new DamageSource(DamageTypes.f_268566_, Set.of(tags), attacker, attacker);
    }

    public static TagKey<DamageType> tag(String path) {
        // Every key made here is in the epicfight namespace.
        return new TagKey<>(new ResourceLocation("epicfight", path));
    }
}
