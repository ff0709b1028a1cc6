/*
 * Adds half a block of Forge block reach per Reach Boost level to any item in the main hand,
 * through Forge's item attribute modifier event. Unlike Quick Strike, there is no item type check.
 */
package com.ixtato.archersenchants.events;

import com.ixtato.archersenchants.enchantments.ModEnchantments;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class ReachBoostHandler {

    private static final UUID REACH_BOOST_UUID = UUID.fromString("a6bcbad8-2d75-4747-8e53-8e35812031ea");
    private static final double BLOCK_REACH_PER_LEVEL = 0.5;

    @SubscribeEvent
    public static void onAttributeModifiers(ItemAttributeModifierEvent event) {
        ItemStack stack = event.getItemStack();

        int level = stack.getEnchantmentLevel(ModEnchantments.REACH_BOOST.get());
        if (level <= 0) return;

        // Armor and offhand slots are refused, so the bonus counts only while the item is held in
        // the main hand.
        if (event.getSlotType() != EquipmentSlot.MAINHAND) return;

        Attribute reach = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("forge", "block_reach"));
        if (reach == null) return;

        // Example: level 2 gives 0.5 × 2 = +1.0 block reach under the fixed REACH_BOOST_UUID.
        double bonus = BLOCK_REACH_PER_LEVEL * level;

        event.addModifier(reach, new AttributeModifier(
                REACH_BOOST_UUID,
                "Reach Boost Enchantment",
                bonus,
                AttributeModifier.Operation.ADDITION));
    }
}
