/*
 * Adds armor toughness to armor stacks enchanted with ARMOR_TOUGHNESS by answering Forge's item
 * attribute modifier event, which is raised per stack and per equipment slot. A modifier is added
 * only when the queried slot is the armor piece's own slot, and each of the four armor slots has
 * its own fixed UUID.
 */
package com.ixtato.archersenchants.events;

import com.ixtato.archersenchants.enchantments.ModEnchantments;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The handler is an instance method, so under Forge's event bus rules it runs only once an
 * instance of this class has been registered.
 */
public class ArmorToughnessHandler {
    // Unique UUIDs for 4 slots
    private static final UUID HEAD_UUID = UUID.fromString("1f2a3981-8e52-48fe-b521-4ad020fe1231");
    /**
     * With separate ids, pieces worn together each keep their own modifier instead of sharing one
     * id.
     */
    private static final UUID CHEST_UUID = UUID.fromString("27b2af65-d16e-453b-a50a-a64f8a0fbc23");
    private static final UUID LEGS_UUID = UUID.fromString("64605940-f43d-4b57-94b1-a0adf726e331");
    private static final UUID FEET_UUID = UUID.fromString("f73964b0-4e8f-4ae3-812d-dc26de561f4f");

    @SubscribeEvent
    public void onItemAttributes(ItemAttributeModifierEvent event) {
        ItemStack stack = event.getItemStack();

        if (!(stack.m_41720_() instanceof ArmorItem armor))
            return;

        int level = stack.getEnchantmentLevel(ModEnchantments.ARMOR_TOUGHNESS.get());
        if (level <= 0)
            return;

        EquipmentSlot slot = event.getSlotType();

        // Skip if slot does not match armor
        if (slot != armor.m_40402_()) return;

        // Map slot to UUID
        UUID uuid = switch (slot) {
            case HEAD -> HEAD_UUID;
            case CHEST -> CHEST_UUID;
            case LEGS -> LEGS_UUID;
            case FEET -> FEET_UUID;
            // Any slot without an id here, such as either hand, yields null and ends the handler
            // below.
            default -> null;
        };

        if (uuid == null) return;

        // Each level adds +1 toughness
        double toughness = level * 1.0;

        // ADDITION adds the amount to the attribute value, so a level 3 enchantment gives +3.0.
        AttributeModifier modifier = new AttributeModifier(
                uuid,
                "armor_toughness_boost",
                toughness,
                AttributeModifier.Operation.ADDITION
        );

        event.addModifier(Attributes.f_22285_, modifier);
    }
}
