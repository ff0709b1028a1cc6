/*
 * When BetterCombat is loaded, init readies the reflective reach helper and registers an instance
 * of this class on the Forge event bus by reflection, so no BetterCombat type is named at compile
 * time. The handler then lets only BetterCombat's pre-attack event through and passes the held
 * item's lunge level to the helper.
 */
package com.ixtato.archersenchants.events;

import com.ixtato.archersenchants.enchantments.ModEnchantments;

import java.lang.reflect.Method;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;

public class BetterCombatLungeHandler {

    public static void init() {
        if (!ModList.get().isLoaded("bettercombat")) return;

        BetterCombatReachHelper.init();

        // Dynamically register listener on BetterCombat's PlayerAttackEvent$Pre
        try {
            // This throws if the event class is absent, which skips registration and lands in the
            // catch.
            Class.forName("com.bettercombat.api.event.PlayerAttackEvent$Pre");
            Object bus = Class.forName("net.minecraftforge.common.MinecraftForge").getField("EVENT_BUS").get(null);
            bus.getClass().getMethod("register", Object.class).invoke(bus, new BetterCombatLungeHandler());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SubscribeEvent
    public void onBCPreAttack(Event event) {
        try {
            if (!event.getClass().getName().equals("com.bettercombat.api.event.PlayerAttackEvent$Pre")) return;

            Method getPlayer = event.getClass().getMethod("getPlayer");
            Player player = (Player) getPlayer.invoke(event);

            int lungeLevel = player.m_21205_().getEnchantmentLevel(ModEnchantments.LUNGE_BOOST.get());
            if (lungeLevel <= 0) return;

            BetterCombatReachHelper.applyLungeReach(player, lungeLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
