// Stand-in for Forge's ForgeConfigSpec: a spec built from a builder of values.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class Builder {
        /**
         * Builds an empty spec; Forge's spec carries the values defined on the builder.
         */
        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }
}
