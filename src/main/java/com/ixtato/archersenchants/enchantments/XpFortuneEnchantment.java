/*
 * Main-hand DIGGER enchantment whose m_6586_ returns 4. Its enchanting-table override only calls
 * the parent, so which stacks it fits is decided entirely by inherited behaviour.
 */
package com.ixtato.archersenchants.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class XpFortuneEnchantment extends Enchantment {
    
    public XpFortuneEnchantment(Rarity rarity) {
        super(rarity, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }
    
    @Override
    public int m_6586_() {
        return 4;
    }
    
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return super.canApplyAtEnchantingTable(stack);
    }
}
