/*
 * Raises the experience a broken block drops by 30% per XP Fortune level on the breaking player's
 * main-hand item, rounded to the nearest whole point.
 */
package com.ixtato.archersenchants.events;

import com.ixtato.archersenchants.enchantments.ModEnchantments;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class XpFortuneHandler {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getPlayer() == null) return;

        ItemStack stack = event.getPlayer().m_21205_();
        int level = stack.getEnchantmentLevel(ModEnchantments.XP_FORTUNE.get());
        if (level <= 0) return;

        int baseXp = event.getExpToDrop();
        if (baseXp <= 0) return;

        // Example: 5 base at level 2 gives 5 + 3.0 = 8, and 3 base at level 1 gives 3.9, rounded
        // to 4.
        double bonus = baseXp * (0.3 * level);
        int newXp = (int) Math.round(baseXp + bonus);

        event.setExpToDrop(newXp);
    }
}
