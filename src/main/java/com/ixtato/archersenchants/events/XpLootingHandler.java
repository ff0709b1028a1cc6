/*
 * Raises the experience a dying entity drops by 25% per XP Looting level on the attacking player's
 * main-hand item, rounded to the nearest whole point. Deaths with no attacking player are left
 * alone.
 */
package com.ixtato.archersenchants.events;

import com.ixtato.archersenchants.enchantments.ModEnchantments;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class XpLootingHandler {

    @SubscribeEvent
    public static void onXpDrop(LivingExperienceDropEvent event) {
        if (event.getAttackingPlayer() == null) return;

        Player player = event.getAttackingPlayer();
        int level = player.m_21205_().getEnchantmentLevel(ModEnchantments.XP_LOOTING.get());
        if (level <= 0) return;

        int baseXp = event.getDroppedExperience();
        if (baseXp <= 0) return;

        // Example: 10 base at level 3 gives 17.5, which Math.round makes 18.
        double bonus = baseXp * (0.25 * level);
        int newXp = (int) Math.round(baseXp + bonus);

        event.setDroppedExperience(newXp);
    }
}
