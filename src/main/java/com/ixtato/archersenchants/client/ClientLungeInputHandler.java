package com.ixtato.archersenchants.client;

import com.ixtato.archersenchants.enchantments.ModEnchantments;
import com.ixtato.archersenchants.network.ExtendedAttackPacket;
import com.ixtato.archersenchants.network.ModNetworking;

import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Handles client-side detection of left-click attacks while the player has Lunge Boost.
 * The left mouse button is polled each tick; on a fresh press, a target beyond vanilla
 * reach but within the extended reach is sent to the server as an extended attack.
 */
public class ClientLungeInputHandler {
    
    /**
     * Base reach in blocks, matching the vanilla threshold checked later, so level 1 already
     * reaches past it.
     */
    private static final double BASE_REACH = 3.0;
    private static final double REACH_PER_LEVEL = 0.5;
    
    /**
     * Held state from the previous tick, used for edge detection. It is static, so it is shared by
     * the whole client session.
     */
    private static boolean leftWasDown = false;
    
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, at the END phase only, so the button is polled a single time per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;
        
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // There is no player or level on the title screen or while loading; leftWasDown then keeps
        // its last value.
        if (player == null || mc.f_91073_ == null) return;
        
        // Check if left mouse button is currently down
        int leftButton = GLFW.glfwGetMouseButton(mc.m_91268_().m_85439_(), GLFW.GLFW_MOUSE_BUTTON_LEFT);
        // This reads the raw button state, so it fires even when the game's attack key is bound
        // elsewhere.
        boolean leftDown = leftButton == GLFW.GLFW_PRESS;
        
        // Detect a fresh press (not held)
        if (leftDown && !leftWasDown) {
            // Only a transition from up to down triggers; holding the button sends one packet, not
            // one per tick.
            tryPerformExtendedAttack(mc);
        }
        
        // Updated even when the attack bailed out, so a press that started inside a screen does
        // not fire when the screen closes.
        leftWasDown = leftDown;
    }
    
    /**
     * The checks run cheapest first; any failure silently skips the attack for this press.
     */
    private static void tryPerformExtendedAttack(Minecraft mc) {
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;
        
        // Don't interfere with container/inventory screens
        if (mc.f_91080_ != null) {
            return;
        }
        
        // Skip spectator mode
        if (player.m_5833_()) {
            return;
        }
        
        // Get held item - must be sword or axe
        ItemStack held = player.m_21205_();
        // An empty stack has no item worth testing.
        if (held.m_41619_()) {
            return;
        }
        
        // This mirrors the weapon set accepted by the Lunge Boost enchantment.
        if (!(held.m_41720_() instanceof SwordItem) && !(held.m_41720_() instanceof AxeItem)) {
            return;
        }
        
        // Check if item has Lunge Boost enchantment
        int level = EnchantmentHelper.m_44843_(ModEnchantments.LUNGE_BOOST.get(), held);
        if (level <= 0) {
            return;
        }
        
        // Calculate extended reach based on enchantment level
        double totalReach = BASE_REACH + (level * REACH_PER_LEVEL);
        
        // Find entity in extended reach using ray trace
        Vec3 eyePos = player.m_20299_(1.0F);
        // Partial tick 1.0 uses the end-of-tick look direction and eye position.
        Vec3 lookVec = player.m_20252_(1.0F);
        Vec3 endPos = eyePos.m_82549_(lookVec.m_82490_(totalReach));
        // A solid block on the ray ends it there, so no target is struck through a wall.
        HitResult blockHit = mc.f_91073_.m_45547_(new ClipContext(eyePos, endPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        if (blockHit.m_6662_() != HitResult.Type.MISS) endPos = blockHit.m_82450_();
        
        // Create bounding box for entity search
        AABB searchBox = player.m_20191_()
            .m_82369_(lookVec.m_82490_(totalReach))
            .m_82400_(1.0);
        
        // Entity filter
        Predicate<Entity> filter = (e) -> {
            // Excludes the attacker itself, which lies inside the swept box.
            if (e == player) return false;
            if (e instanceof LivingEntity) {
                return ((LivingEntity) e).m_6084_() && !e.m_5833_();
            }
            // Only living, non-spectator entities can be targeted; item frames, arrows and similar
            // are ignored.
            return false;
        };
        
        // Find entity hit
        EntityHitResult hitResult = ProjectileUtil.m_37304_(
            mc.f_91073_, 
            player, 
            eyePos, 
            endPos, 
            searchBox, 
            filter
        );
        
        // A null result means nothing was hit within totalReach or before a block, for example 4.0
        // blocks at level 2 (3.0 + 2 × 0.5).
        if (hitResult != null) {
            // Check if enemy is beyond vanilla reach (3 blocks)
            double vanillaReach = 3.0;
            // The distance is measured from the eyes to where the ray meets the hitbox, as vanilla
            // measures its reach.
            double distSq = eyePos.m_82557_(hitResult.m_82450_());
            double vanillaReachSq = vanillaReach * vanillaReach;
            
            // Targets within 3 blocks are left to the normal vanilla attack, so the same target is
            // not struck twice.
            if (distSq > vanillaReachSq) {
                // Send packet to server to perform the attack
                ModNetworking.CHANNEL.sendToServer(new ExtendedAttackPacket(
                    hitResult.m_82443_().m_19879_(), 
                    InteractionHand.MAIN_HAND
                ));
            }
        }
    }
}
