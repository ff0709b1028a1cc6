// Stand-in for FML's ModConfig: a config spec of one type, for one mod.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type getType, ForgeConfigSpec getSpec, String getModId) {
    public enum Type {
        COMMON,
        CLIENT,
        SERVER
    }
}
