// The example: a host on the stand-in loader (stubs/) that loads the mod on the client side, plays each
// job once on made-up input and prints what came back. With the argument "bettercombat" the BetterCombat
// stand-in is installed first. Its helpers do the host's part for the tests too.
package host;

import com.bettercombat.BetterCombat;
import com.bettercombat.api.capabilities.IBetterCombatPlayer;
import com.ixtato.archersenchants.ArchersEnchants;
import com.ixtato.archersenchants.enchantments.ModEnchantments;
import com.ixtato.archersenchants.events.AttackHelper;
import com.ixtato.archersenchants.network.ModNetworking;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

/**
 * Static state shared by every helper. Each join() replaces level, player and localPlayer, so
 * later helpers act on the newest world. Most test classes call join() before each test so that no
 * items or entities carry over.
 */
public class Example {
    public static Level level;
    public static ServerPlayer player;
    public static LocalPlayer localPlayer;

    /** Loads the mod as the game does on the client, BetterCombat installed first when asked. */
    public static void load(boolean betterCombat) throws Exception {
        // Installing first means loading already finds BetterCombat in the mod list and its three
        // attributes registered.
        if (betterCombat) BetterCombat.install();
        // Loads for Dist.CLIENT, which the click-driven lunge needs, since the lunge starts on the
        // client.
        ModLoader.load(ArchersEnchants.class, Dist.CLIENT);
    }

    /** A new world with one player at the origin, facing +z, and the client joined to it. */
    public static void join() {
        // Each call builds a new world from scratch. Entities from an earlier world stay in that
        // world and are never seen again.
        level = new Level();
        player = new ServerPlayer(level);
        level.addFreshEntity(player);
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = new ClientLevel(level);
        // The local player wraps the server player, and this link is how hold() reaches the server
        // copy.
        mc.f_91074_ = localPlayer = new LocalPlayer(mc.f_91073_, player);
        // Clears any screen, such as the one LungeTest opens, so a new world starts with none
        // open.
        mc.f_91080_ = null;
    }

    /**
     * Takes a Supplier so a RegistryObject can be passed in. It is resolved only when called, so
     * this must run after load().
     */
    public static ItemStack stack(Item item, Supplier<Enchantment> enchantment, int level) {
        ItemStack stack = new ItemStack(item);
        stack.enchant(enchantment.get(), level);
        return stack;
    }

    /** Puts the stack in the local player's main hand (and so in its server copy's). */
    public static void hold(ItemStack stack) {
        localPlayer.setItemSlot(EquipmentSlot.MAINHAND, stack);
    }

    public static Zombie zombieAhead(double distance) {
        Zombie zombie = new Zombie(level);
        // The zombie stands at distance along +z, straight ahead of the player at the origin, and
        // yaw 180 turns it back toward the player.
        zombie.moveTo(0, 0, distance, 180, 0);
        level.addFreshEntity(zombie);
        return zombie;
    }

    /** A fresh left click: the button up for a tick, then down for a tick. */
    public static void click() {
        // The button goes up first, so the press is a fresh edge even if it was left down. A click
        // costs two client ticks.
        setLeftButton(false);
        setLeftButton(true);
    }

    public static void setLeftButton(boolean down) {
        Minecraft mc = Minecraft.m_91087_();
        // The button state is set on the window handle, then one client tick lets the game read
        // it.
        GLFW.setMouseButton(mc.m_91268_().m_85439_(), GLFW.GLFW_MOUSE_BUTTON_LEFT, down);
        mc.tick();
    }

    public static double value(Attribute attribute) {
        // Reads the server player, which is where the tests check effects.
        return player.m_21051_(attribute).m_22135_();
    }

    public static Attribute attribute(String namespace, String path) {
        // BetterCombat's attributes are registered only by BetterCombat.install().
        return ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(namespace, path));
    }

    public static void main(String[] args) throws Exception {
        // Any other first argument, or none at all, runs without BetterCombat.
        boolean betterCombat = args.length > 0 && args[0].equals("bettercombat");
        load(betterCombat);
        System.out.println("Loaded " + ArchersEnchants.MODID + " on the client, BetterCombat " + (betterCombat ? "installed" : "absent"));
        for (ResourceLocation key : ForgeRegistries.ENCHANTMENTS.getKeys()) {
            System.out.println("  enchantment " + key + ": " + ForgeRegistries.ENCHANTMENTS.getValue(key).getClass().getSimpleName());
        }
        System.out.println("  channel " + ModNetworking.CHANNEL_NAME + ", message 0: "
                + ModNetworking.CHANNEL.getMessageType(0).getSimpleName());
        ModLoadingContext.get().getConfigs().forEach(c -> System.out.println("  config " + c.getType() + " of " + c.getModId()));

        // Map.of has no fixed order, so the TreeMap sorts the names to keep the printed columns
        // stable.
        Map<String, Item> items = new TreeMap<>(Map.of("sword", new SwordItem(), "axe", new AxeItem(), "pickaxe", new PickaxeItem(),
                "shears", new ShearsItem(), "flint and steel", Items.f_42409_, "helmet", new ArmorItem(EquipmentSlot.HEAD)));
        System.out.println("Enchantment rules (anvil / table) on " + items.keySet() + ":");
        for (ResourceLocation key : ForgeRegistries.ENCHANTMENTS.getKeys()) {
            Enchantment e = ForgeRegistries.ENCHANTMENTS.getValue(key);
            StringBuilder line = new StringBuilder("  " + key.getPath() + ": max " + e.m_6586_() + ", treasure " + e.m_6591_()
                    + ", tradeable " + e.m_6594_() + ", books " + e.isAllowedOnBooks() + ", cost at I " + e.m_6183_(1) + "-" + e.m_6175_(1) + ";");
            // Each pair is anvil then table, and each check builds a fresh stack.
            items.forEach((name, item) -> line.append(" " + name + " " + (e.m_6081_(new ItemStack(item)) ? "y" : "n")
                    + "/" + (e.canApplyAtEnchantingTable(new ItemStack(item)) ? "y" : "n")));
            System.out.println(line);
        }

        join();
        Attribute blockReach = ForgeMod.BLOCK_REACH.get();
        System.out.print("Reach Boost II pickaxe: block reach " + value(blockReach));
        hold(stack(new PickaxeItem(), ModEnchantments.REACH_BOOST, 2));
        // 4.5 becomes 5.5 with Reach Boost II in the main hand and falls back to 4.5 once the hand
        // is emptied.
        System.out.print(" -> " + value(blockReach) + " in the main hand");
        hold(ItemStack.EMPTY);
        System.out.println(" -> " + value(blockReach) + " once it leaves it");
        System.out.print("Quick Strike II sword: attack speed " + value(Attributes.f_22283_));
        hold(stack(new SwordItem(), ModEnchantments.QUICK_STRIKE, 2));
        // Quick Strike II raises attack speed from 4.0 to 4.4.
        System.out.println(" -> " + value(Attributes.f_22283_) + " in the main hand");
        System.out.print("Armor Toughness II helmet: armor toughness " + value(Attributes.f_22285_));
        // Toughness counts only in the armor's own slot, so the helmet goes straight on the head.
        // Level II gives 2.0.
        localPlayer.setItemSlot(EquipmentSlot.HEAD, stack(new ArmorItem(EquipmentSlot.HEAD), ModEnchantments.ARMOR_TOUGHNESS, 2));
        System.out.println(" -> " + value(Attributes.f_22285_) + " on the head");

        hold(stack(new PickaxeItem(), ModEnchantments.XP_FORTUNE, 2));
        BlockEvent.BreakEvent breakEvent = new BlockEvent.BreakEvent(player, 10);
        MinecraftForge.EVENT_BUS.post(breakEvent);
        // 10 xp becomes 16 with XP Fortune II.
        System.out.println("XP Fortune II pickaxe breaks a block worth 10 xp: " + breakEvent.getExpToDrop() + " xp");
        hold(stack(new SwordItem(), ModEnchantments.XP_LOOTING, 1));
        LivingExperienceDropEvent dropEvent = new LivingExperienceDropEvent(new Zombie(level), player, 7);
        MinecraftForge.EVENT_BUS.post(dropEvent);
        // The player is passed as the killer. Without a killer the 7 xp would stay 7.
        System.out.println("XP Looting I sword kills a mob worth 7 xp: " + dropEvent.getDroppedExperience() + " xp");

        ItemStack lungeSword = stack(new SwordItem(), ModEnchantments.LUNGE_BOOST, 2);
        hold(lungeSword);
        if (betterCombat) {
            // These base values add 1.0 to AttackHelper's reach and 2.0 to its damage bonus, as
            // BetterCombatLungeTest shows.
            player.m_21051_(attribute("bettercombat", "attribute.weapon_reach")).setBaseValue(1.0);
            player.m_21051_(attribute("bettercombat", "attribute.weapon_damage")).setBaseValue(2.0);
            System.out.print("BetterCombat weapon reach 1.0, weapon damage 2.0; ");
        }
        System.out.println("AttackHelper for a Lunge Boost II sword: total reach " + AttackHelper.getTotalReach(player, lungeSword)
                + ", damage bonus " + AttackHelper.getDamageBonus(player, lungeSword));

        // A fresh world, so the earlier held items and the helmet do not carry over into the click
        // demo.
        join();
        hold(stack(new SwordItem(), ModEnchantments.LUNGE_BOOST, 1));
        // 3.4 lies in level I's lunge band, beyond 3 blocks and within 3.5. Without BetterCombat
        // one click takes the zombie from 20 to 19.
        Zombie zombie = zombieAhead(3.4);
        click();
        System.out.println("Lunge Boost I sword, zombie 3.4 blocks ahead, one click: zombie health 20.0 -> "
                + zombie.getHealth() + (betterCombat ? " (the client lunge is off with BetterCombat)" : ""));
        // The shielded demo runs only without BetterCombat and then returns, so the code below
        // runs only with BetterCombat.
        if (!betterCombat) {
            join();
            hold(stack(new SwordItem(), ModEnchantments.LUNGE_BOOST, 1));
            Zombie shielded = zombieAhead(3.4);
            // The block lies between the player and the zombie, so the zombie keeps its 20 health.
            level.placeSolidBlock(0, 1, 2);
            click();
            System.out.println("The same with a solid block 2 blocks ahead: zombie health 20.0 -> " + shielded.getHealth());
            return;
        }

        hold(stack(new SwordItem(), ModEnchantments.LUNGE_BOOST, 2));
        BetterCombat.attack(player, zombie);
        IBetterCombatPlayer combatPlayer = (IBetterCombatPlayer) player.getCapability(IBetterCombatPlayer.class);
        System.out.println("BetterCombat attack with a Lunge Boost II sword on it: weapon reach 3.0 -> "
                + combatPlayer.getWeapon().getReach() + ", " + player.swings + " swings, zombie health " + zombie.getHealth());
        BetterCombat.attack(player, zombie);
        System.out.println("A second attack: weapon reach " + combatPlayer.getWeapon().getReach() + ", " + player.swings
                + " swings, zombie health " + zombie.getHealth());
        Attribute attackRange = attribute("bettercombat", "attack_range");
        System.out.print("Player tick: attack range " + value(attackRange));
        // With the Lunge Boost II sword held, a tick leaves the attack range 1.0 above its base
        // and another adds nothing. Once the hand is emptied, a tick takes the bonus away again.
        player.tick();
        System.out.print(" -> " + value(attackRange));
        hold(ItemStack.EMPTY);
        player.tick();
        System.out.println(" -> " + value(attackRange) + " once the sword leaves the hand");
    }
}
