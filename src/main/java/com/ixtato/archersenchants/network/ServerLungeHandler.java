/*
 * Checks a lunge request that arrives by packet and, if it passes, makes the player swing and act
 * on the target. On each player tick, it also keeps one modifier on the Better Combat attack range
 * attribute in step with the held weapon's Lunge Boost level. Both paths use REACH_PER_LEVEL, so
 * the range the packet check allows and the attribute bonus grow by the same amount per level.
 */
package com.ixtato.archersenchants.network;

import com.ixtato.archersenchants.enchantments.ModEnchantments;
import com.ixtato.archersenchants.util.ModAttributes;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Server-side: validate and apply an extended attack (lunge) from a packet.
 */
@Mod.EventBusSubscriber
public class ServerLungeHandler {
    // Tunables
    private static final double BASE_REACH = 3.0D;     // base vanilla melee reach
    /**
     * With BASE_REACH at 3.0, level 2 allows 3.0 + 0.5 * 2 = 4.0 blocks.
     */
    private static final double REACH_PER_LEVEL = 0.5; // extra blocks per Lunge Boost level

    public static void handlePacket(ServerPlayer player, int targetEntityId, InteractionHand hand) {
        if (player == null || player.m_9236_() == null) return;
        if (player.m_5833_()) return;

        // The id comes from the client, so the entity is looked up again here, and anything that
        // is not a LivingEntity is dropped.
        Entity raw = player.m_9236_().m_6815_(targetEntityId);
        if (!(raw instanceof LivingEntity target)) return;
        ItemStack stack = player.m_21120_(hand);
        if (stack.m_41619_()) return;
        // Only swords and axes qualify, and every other item returns before the enchantment level
        // is read.
        if (!(stack.m_41720_() instanceof SwordItem) && !(stack.m_41720_() instanceof AxeItem)) {
            return;
        }

        int level = EnchantmentHelper.m_44843_(ModEnchantments.LUNGE_BOOST.get(), stack);
        if (level <= 0) return;

        double totalReach = BASE_REACH + REACH_PER_LEVEL * level;
        double dx = player.m_20185_() - target.m_20185_();
        double dy = player.m_20186_() - target.m_20186_();
        double dz = player.m_20189_() - target.m_20189_();
        double distanceSq = dx * dx + dy * dy + dz * dz;
        // Squared distances avoid a square root, and the extra 0.01 adds a small tolerance, so
        // level 2 accepts distanceSq up to 16.01.
        if (distanceSq > (totalReach * totalReach + 0.01)) {
            return;
        }

        // The swing and the call on the target run only when m_6084_ on the target is true.
        if (target.m_6084_()) {
            player.m_21011_(hand, true);
            player.m_5706_(target);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, in the END phase only.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;

        // Only the m_21205_ stack is read here, unlike handlePacket, which uses the hand sent in
        // the packet.
        ItemStack weapon = player.m_21205_();
        int level = EnchantmentHelper.m_44843_(ModEnchantments.LUNGE_BOOST.get(), weapon);

        // Better Combat's attack range attribute, if that mod provides it
        AttributeInstance inst = player.m_21051_(ModAttributes.BETTERCOMBAT_ATTACK_RANGE);
        // A player with no such attribute instance is left unchanged.
        if (inst == null) return;

        // Use a stable UUID so we can replace/remove the modifier cleanly
        UUID LUNGE_MOD = UUID.fromString("7f679ad3-2755-43f8-9645-78bc4e6f2391");

        // Clearing the modifier by its fixed UUID before the level check means a weapon without
        // Lunge Boost leaves no bonus behind. Adding it again on every tick therefore does not
        // stack.
        inst.m_22120_(LUNGE_MOD);
        // Level 3 adds 3 * 0.5 = 1.5 to the attribute, while level 0 or below stops here with no
        // modifier.
        if (level <= 0) return;

        // Extra blocks per level (e.g., 0.5 per level)
        double extraRange = level * REACH_PER_LEVEL;

        // Addition stacks with base attack range attribute
        inst.m_22125_(new AttributeModifier(
                LUNGE_MOD,
                "archersenchants.lunge_range",
                extraRange,
                AttributeModifier.Operation.ADDITION
        ));
    }
}
