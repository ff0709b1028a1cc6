/*
 * Gives main-hand swords and axes enchanted with Quick Strike a flat attack speed bonus of 0.2 per
 * level, contributed through Forge's item attribute modifier event. @Mod.EventBusSubscriber
 * registers the static handler on the Forge bus.
 */
package com.ixtato.archersenchants.events;

import com.ixtato.archersenchants.enchantments.ModEnchantments;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class QuickStrikeHandler {

    /**
     * The id is fixed, so each time the event fires for a stack the modifier it adds carries the
     * same identity.
     */
    private static final UUID QUICK_STRIKE_UUID = UUID.fromString("3e0e8fa5-d57d-435e-837e-d3866db75b3d");
    private static final double QUICK_STRIKE_PER_LEVEL = 0.2;

    @SubscribeEvent
    public static void onAttributeModifiers(ItemAttributeModifierEvent event) {
        ItemStack stack = event.getItemStack();

        int level = stack.getEnchantmentLevel(ModEnchantments.QUICK_STRIKE.get());
        if (level <= 0) return;

        Item item = stack.m_41720_();
        // Other items get nothing, even when they carry the enchantment.
        if (!(item instanceof SwordItem) && !(item instanceof AxeItem)) return;

        if (event.getSlotType() != EquipmentSlot.MAINHAND) return;

        Attribute attackSpeed = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("minecraft", "generic.attack_speed"));
        // If the attack speed attribute is not in the registry, no modifier is added.
        if (attackSpeed == null) return;

        // Example: level 3 gives 0.2 × 3, about 0.6 added to attack speed.
        double bonus = QUICK_STRIKE_PER_LEVEL * level;

        event.addModifier(attackSpeed, new AttributeModifier(
                QUICK_STRIKE_UUID,
                "Quick Strike Enchantment",
                bonus,
                AttributeModifier.Operation.ADDITION
        ));
    }
}
