package com.ixtato.archersenchants.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Compatibility helper for attributes
 */
public class ModAttributes {
    // Vanilla/Forge integrations
    public static final Attribute BLOCK_REACH  = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("forge", "block_reach"));
    /**
     * Each lookup is null when that id is not registered.
     */
    public static final Attribute ENTITY_REACH = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("forge", "entity_reach"));
    public static final Attribute ATTACK_SPEED = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("minecraft", "generic.attack_speed")); // Minecraft's attack speed attribute

    // Our own attribute so we can register when needed
    public static final Attribute EXTENDED_REACH = new RangedAttribute("attribute.name.archersenchants.extended_reach", 0.0, 0.0, 8.0)
            .m_22084_(true);

    // Better Combat attack range attribute (applies when that mod is installed)
    public static final Attribute BETTERCOMBAT_ATTACK_RANGE =
            ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("bettercombat", "attack_range"));

}
