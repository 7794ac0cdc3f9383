/*
 * One common-config boolean, disableBlinking (default false). SPEC must stay below every define,
 * because static fields initialise in order.
 */
package net.seldaro.epic_colonies;

import net.minecraftforge.common.ForgeConfigSpec;

public class EpicColoniesConfigCommon {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue DISABLE_BLINKING = BUILDER.define("disableBlinking", false);

    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
