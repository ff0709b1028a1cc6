/*
 * Static helpers that total an attacker's melee reach and damage from attribute values and
 * enchantments. BetterCombat's attributes are looked up in the Forge attribute registry by id.
 * When an attribute, or its instance on the entity, is null, that term is left out of the total.
 */
package com.ixtato.archersenchants.events;

import com.ixtato.archersenchants.enchantments.ModEnchantments;
import com.ixtato.archersenchants.util.ModAttributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.ForgeRegistries;

public class AttackHelper {
    private static final ResourceLocation BC_REACH_ID = new ResourceLocation("bettercombat", "attribute.weapon_reach");
    /**
     * This is resolved once, when the class initialises, so if the registry has no such entry at
     * that moment it stays null for the class's lifetime.
     */
    private static final Attribute BC_REACH_ATTRIBUTE = ForgeRegistries.ATTRIBUTES.getValue(BC_REACH_ID);

    // getTotalReach accounts for reach attributes and enchantments
    public static double getTotalReach(LivingEntity attacker, ItemStack stack) {
        double reach = 3.0;

        if (attacker instanceof Player) {
            // Example: a player with block reach 4.5, an extended reach value of 1.0, no
            // BetterCombat reach attribute and lunge level 2 gets 4.5 + 1.0 + 0.5 × 2 = 6.5.
            reach = attacker.m_21051_(ForgeMod.BLOCK_REACH.get()).m_22135_();
        }

        if (BC_REACH_ATTRIBUTE != null) {
            AttributeInstance inst = attacker.m_21051_(BC_REACH_ATTRIBUTE);
            if (inst != null) reach += inst.m_22135_();
        }

        if (ModAttributes.EXTENDED_REACH != null) {
            AttributeInstance inst = attacker.m_21051_(ModAttributes.EXTENDED_REACH);
            if (inst != null) reach += inst.m_22135_();
        }

        int lungeLevel = stack.getEnchantmentLevel(ModEnchantments.LUNGE_BOOST.get());
        if (lungeLevel > 0) {
            reach += 0.5 * lungeLevel;
        }

        return reach;
    }

    /**
     * Adds the attack damage attribute, BetterCombat's weapon damage attribute and the
     * ModAttributes.ATTACK_SPEED value, then the stack's enchantment bonus from m_44833_ for a mob
     * type.
     */
    public static float getDamageBonus(LivingEntity attacker, ItemStack stack) {
        float amount = 0.0f;

        AttributeInstance damage = attacker.m_21051_(Attributes.f_22281_);
        if (damage != null) amount += damage.m_22135_();

        // Unlike the reach attribute, this one is looked up in the registry on every call.
        Attribute bcDmgAttr = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("bettercombat", "attribute.weapon_damage"));
        if (bcDmgAttr != null) {
            AttributeInstance inst = attacker.m_21051_(bcDmgAttr);
            if (inst != null) amount += inst.m_22135_();
        }

        if (ModAttributes.ATTACK_SPEED != null) {
            AttributeInstance inst = attacker.m_21051_(ModAttributes.ATTACK_SPEED);
            if (inst != null) amount += inst.m_22135_();
        }

        // The mob type comes from m_6336_ of whatever m_21214_ returns, or is MobType.f_21640_
        // when that is null.
        amount += EnchantmentHelper.m_44833_(stack, attacker.m_21214_() != null ? attacker.m_21214_().m_6336_() : MobType.f_21640_);

        return amount;
    }
}
