/*
 * Main-hand enchantment in the DIGGER category. Its stack check accepts pickaxes, axes, shovels,
 * hoes, shears and one specific item, Items.f_42409_. The enchanting-table check delegates to that
 * same test, and m_6586_ returns 4.
 */
package com.ixtato.archersenchants.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ReachingEnchantment extends Enchantment {
    
    public ReachingEnchantment(Rarity rarity) {
        super(rarity, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }
    
    @Override
    public boolean m_6081_(ItemStack stack) {
        Item item = stack.m_41720_();
        // Subclasses of the listed item classes also pass, but the final comparison matches only
        // that exact item instance, not a class.
        return item instanceof PickaxeItem || item instanceof AxeItem || 
               item instanceof ShovelItem || item instanceof HoeItem ||
               item instanceof ShearsItem || item == Items.f_42409_;
    }
    
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return m_6081_(stack);
    }
    
    @Override
    public int m_6586_() {
        return 4;
    }
}
