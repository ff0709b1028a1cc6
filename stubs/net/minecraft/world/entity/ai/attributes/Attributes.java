// Stand-in for Minecraft's Attributes: the vanilla attributes the mod uses, registered by name.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds three of Minecraft's many attributes, each registered at its vanilla default and maximum.
 */
public class Attributes {
    public static final Attribute f_22281_ = register("generic.attack_damage", 2.0, 2048.0);
    public static final Attribute f_22283_ = register("generic.attack_speed", 4.0, 1024.0);
    public static final Attribute f_22285_ = register("generic.armor_toughness", 0.0, 20.0);

    private static Attribute register(String id, double defaultValue, double maxValue) {
        Attribute attribute = new RangedAttribute("attribute.name." + id, defaultValue, 0.0, maxValue).m_22084_(true);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("minecraft", id), attribute);
        return attribute;
    }
}
