/*
 * Main-hand weapon enchantment limited to swords and axes: one isWeapon test backs both the
 * general stack check and the enchanting-table check, books are allowed, and m_6586_ returns 4.
 * ClientLungeInputHandler reads its level to add 0.5 reach per level.
 */
package com.ixtato.archersenchants.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LungingEnchantment extends Enchantment {
    
    public LungingEnchantment(Rarity rarity) {
        super(rarity, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }
    
    @Override
    public boolean m_6081_(ItemStack stack) {
        return isWeapon(stack);
    }
    
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return isWeapon(stack);
    }
    
    @Override
    public boolean isAllowedOnBooks() {
        return true;
    }
    
    /**
     * Because this is an instanceof test, subclasses of SwordItem or AxeItem also qualify.
     */
    private boolean isWeapon(ItemStack stack) {
        Item item = stack.m_41720_();
        return item instanceof SwordItem || item instanceof AxeItem;
    }
    
    @Override
    public int m_6586_() {
        return 4;
    }
}
