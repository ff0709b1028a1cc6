/*
 * Extends the melee reach of lunge-enchanted swords and axes on the client. Without BetterCombat,
 * the client tick watches for a fresh left-click and casts a ray out to 3.0 plus 0.5 per level.
 * When the first living entity on that ray is more than three blocks away, it sends an
 * ExtendedAttackPacket for that entity to the server. With BetterCombat, the nested
 * BetterCombatReflection path, once its init has run, reflectively listens for BetterCombat's
 * post-attack event instead.
 */
package com.ixtato.archersenchants.events;

import com.ixtato.archersenchants.enchantments.ModEnchantments;
import com.ixtato.archersenchants.network.ExtendedAttackPacket;
import com.ixtato.archersenchants.network.ModNetworking;

import java.lang.reflect.Method;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * The class is registered on the Forge bus for the client side only, so the tick handler never
 * runs on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "archersenchants", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class UniversalLungeHandler {

    private static final double BASE_REACH = 3.0;
    private static final double REACH_PER_LEVEL = 0.5;
    /**
     * Holds the left button state from the previous tick; comparing against it turns a held button
     * into a single press.
     */
    private static boolean leftWasDown = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.f_91073_ == null) return;

        // Reads the physical left mouse button from GLFW for the window handle, not the game's
        // attack key binding.
        boolean leftDown = GLFW.glfwGetMouseButton(mc.m_91268_().m_85439_(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
        // Only the press edge counts: holding the button for twenty ticks makes one attempt, and
        // no attempt is made while BetterCombat is loaded.
        if (leftDown && !leftWasDown && !isBetterCombatLoaded()) {
            tryPerformExtendedAttack(mc);
        }
        leftWasDown = leftDown;
    }

    private static void tryPerformExtendedAttack(Minecraft mc) {
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.f_91080_ != null || player.m_5833_()) return;

        ItemStack held = player.m_21205_();
        if (!(held.m_41720_() instanceof SwordItem) && !(held.m_41720_() instanceof AxeItem)) return;

        int level = EnchantmentHelper.m_44843_(ModEnchantments.LUNGE_BOOST.get(), held);
        if (level <= 0) return;

        // Example: lunge level 2 gives 3.0 + 0.5 × 2 = 4.0 blocks.
        double totalReach = BASE_REACH + REACH_PER_LEVEL * level;

        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20252_(1.0F);
        Vec3 endPos = eyePos.m_82549_(lookVec.m_82490_(totalReach));
        // A solid block on the ray ends it there, so no target is struck through a wall.
        HitResult blockHit = mc.f_91073_.m_45547_(new ClipContext(eyePos, endPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        if (blockHit.m_6662_() != HitResult.Type.MISS) endPos = blockHit.m_82450_();

        // Candidate entities are limited to this box, built from the player's box and the full
        // reach vector; the ray, which a block may have shortened, decides which entity is hit.
        AABB reachBox = player.m_20191_().m_82369_(lookVec.m_82490_(totalReach)).m_82400_(1.0D);

        // Only living entities other than the player qualify, and only when m_6084_ is true and
        // m_5833_ is false.
        Predicate<Entity> predicate = e -> {
            if (e == player) return false;
            if (e instanceof LivingEntity le) return le.m_6084_() && !e.m_5833_();
            return false;
        };

        EntityHitResult hit = ProjectileUtil.m_37304_(mc.f_91073_, player, eyePos, endPos, reachBox, predicate);
        if (hit != null) {
            // This distance, from the eyes to where the ray meets the hitbox, is squared, so 9.0
            // means three blocks.
            double distSq = eyePos.m_82557_(hit.m_82450_());
            // Targets within three blocks are left to the normal attack; a target at 3.5 blocks
            // gives 12.25 and is sent.
            if (distSq > 9.0) {
                ModNetworking.CHANNEL.sendToServer(new ExtendedAttackPacket(hit.m_82443_().m_19879_(), InteractionHand.MAIN_HAND));
            }
        }
    }

    @Mod.EventBusSubscriber(modid = "archersenchants")
    public static class BetterCombatReflection {

        /**
         * This becomes true only after the reflective register call returns, so a failed attempt
         * lets a later init try again.
         */
        private static boolean registered = false;

        public static void init() {
            if (registered) return;
            if (!isBetterCombatLoaded()) return;

            try {
                // The handler class is found by its binary name and its static register method is
                // called through reflection; any failure is printed and leaves registered false.
                Class<?> handlerClass = Class.forName("com.ixtato.archersenchants.events.UniversalLungeHandler$BetterCombatReflection$BetterCombatReflectionHandler");
                Method registerMethod = handlerClass.getMethod("register");
                registerMethod.invoke(null);
                registered = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static boolean isBetterCombatLoaded() {
            return ModList.get().isLoaded("bettercombat");
        }

        // All BetterCombat-dependent code must be inside this inner class!
        public static class BetterCombatReflectionHandler {

            /**
             * Fetches MinecraftForge.EVENT_BUS reflectively and registers a new instance, since
             * onBetterCombatAttack is an instance method.
             */
            public static void register() {
                try {
                    Class<?> eventBusClass = Class.forName("net.minecraftforge.common.MinecraftForge");
                    Object bus = eventBusClass.getField("EVENT_BUS").get(null);
                    Method subscribe = bus.getClass().getMethod("register", Object.class);
                    subscribe.invoke(bus, new BetterCombatReflectionHandler());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @SubscribeEvent
            public void onBetterCombatAttack(Event event) {
                try {
                    // Because the parameter is typed as the base Event, this name check is what
                    // keeps only BetterCombat's post-attack event.
                    if (!event.getClass().getName().equals("com.bettercombat.api.event.PlayerAttackEvent$Post")) return;

                    Method getPlayer = event.getClass().getMethod("getPlayer");
                    Method getTarget = event.getClass().getMethod("getTarget");

                    Player player = (Player) getPlayer.invoke(event);
                    // A target that is not a LivingEntity makes this cast throw; the catch prints
                    // it and nothing further happens.
                    LivingEntity target = (LivingEntity) getTarget.invoke(event);

                    if (player == null || target == null || !target.m_6084_()) return;

                    int level = player.m_21205_().getEnchantmentLevel(ModEnchantments.LUNGE_BOOST.get());
                    if (level <= 0) return;

                    // These calls are reached on each such event with a living target and a lunge
                    // level above zero; the level sets no amount here, only whether the calls
                    // happen.
                    player.m_21011_(InteractionHand.MAIN_HAND, true);
                    player.m_5706_(target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Checks whether BetterCombat is loaded
    private static boolean isBetterCombatLoaded() {
        return ModList.get().isLoaded("bettercombat");
    }
}
