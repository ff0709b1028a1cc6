/*
 * Main-hand WEAPON-category enchantment whose m_6586_ returns 4 and whose enchanting-table check
 * is narrowed to swords and axes.
 */
package com.ixtato.archersenchants.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class XpLootingEnchantment extends Enchantment {
    
    public XpLootingEnchantment(Rarity rarity) {
        super(rarity, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }
    
    @Override
    public int m_6586_() {
        return 4;
    }
    
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // m_6081_ is not overridden, so outside the enchanting table, placement follows the
        // inherited WEAPON-category test.
        return stack.m_41720_() instanceof SwordItem || stack.m_41720_() instanceof AxeItem;
    }
}
