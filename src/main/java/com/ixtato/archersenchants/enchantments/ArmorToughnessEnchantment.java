/*
 * Enchantment for the four armor slots; its m_6081_ accepts a stack only when the item is an
 * ArmorItem, m_6586_ is fixed at 2, and the two cost methods form a window per level.
 */
package com.ixtato.archersenchants.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ArmorToughnessEnchantment extends Enchantment {
    
    public ArmorToughnessEnchantment(Rarity rarity) {
        super(rarity, EnchantmentCategory.ARMOR, new EquipmentSlot[]{
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
        });
    }
    
    @Override
    public int m_6586_() {
        return 2;
    }
    
    // Make this a treasure enchantment (not offered at the enchanting table)
    @Override
    public boolean m_6591_() {
        return true;
    }
    
    // Prevent from appearing in villager trades
    @Override
    public boolean m_6594_() {
        return false;
    }
    
    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof ArmorItem;
    }
    
    @Override
    public int m_6183_(int level) {
        // Grows by 15 per level from 20, so level 1 gives 35 and level 2 gives 50.
        return 20 + (level * 15);
    }
    
    @Override
    public int m_6175_(int level) {
        // The upper bound stays 40 above the lower one, so level 1 spans 35 to 75.
        return m_6183_(level) + 40;
    }
}
