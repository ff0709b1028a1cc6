// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        return stack.getEnchantmentLevel(enchantment);
    }

    /** The damage bonus of all the stack's enchantments against a mob of this type. */
    public static float m_44833_(ItemStack stack, MobType mobType) {
        float bonus = 0.0F;
        for (var entry : stack.getAllEnchantments().entrySet()) {
            bonus += entry.getKey().getDamageBonus(entry.getValue(), mobType);
        }
        return bonus;
    }
}
