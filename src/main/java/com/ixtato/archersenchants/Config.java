package com.ixtato.archersenchants;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The mod's COMMON config. It holds no values yet: nothing reads one.
 */
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Built with no entries, so the spec has nothing to load.
     */
    public static final ForgeConfigSpec COMMON_SPEC = BUILDER.build();
}
