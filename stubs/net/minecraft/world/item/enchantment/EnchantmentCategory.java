// Stand-in for Minecraft's EnchantmentCategory: which items a category accepts.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

/**
 * Keeps three of Minecraft's categories; a null item, as an empty stack holds here, fits none.
 */
public enum EnchantmentCategory {
    WEAPON(SwordItem.class),
    DIGGER(DiggerItem.class),
    ARMOR(ArmorItem.class);

    private final Class<? extends Item> accepted;

    EnchantmentCategory(Class<? extends Item> accepted) {
        this.accepted = accepted;
    }

    public boolean canEnchant(Item item) {
        return accepted.isInstance(item);
    }
}
