/*
 * Checks what enchanted items do once the host has loaded the mod without BetterCombat and joined
 * a fresh world. Attribute effects are set up by putting items in the local player's slots and
 * read back from the server player. XP effects are driven by posting BlockEvent.BreakEvent and
 * LivingExperienceDropEvent on the game bus and reading the amount the mod's handlers leave on the
 * event. AttackHelper is called directly, both for the player and for a zombie.
 */
package com.ixtato.archersenchants;

import static host.Example.hold;
import static host.Example.player;
import static host.Example.stack;
import static host.Example.value;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixtato.archersenchants.enchantments.ModEnchantments;
import com.ixtato.archersenchants.events.AttackHelper;

import host.Example;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.level.BlockEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 3 to 7 and 10: what enchanted items do, driven through the game bus. */
class ItemEffectsTest {
    @BeforeAll
    static void load() throws Exception {
        Example.load(false);
    }

    @BeforeEach
    void join() {
        Example.join();
    }

    @Test
    void reachBoostAddsBlockReachInTheMainHandOnly() {
        ItemStack pickaxe = stack(new PickaxeItem(), ModEnchantments.REACH_BOOST, 2);
        hold(pickaxe);
        // 4.5 base block reach plus 1.0 for Reach Boost II. The same pickaxe in the off hand
        // leaves the base of 4.5.
        assertEquals(5.5, value(ForgeMod.BLOCK_REACH.get()));
        hold(ItemStack.EMPTY);
        Example.localPlayer.setItemSlot(EquipmentSlot.OFFHAND, pickaxe);
        assertEquals(4.5, value(ForgeMod.BLOCK_REACH.get()));
    }

    @Test
    void quickStrikeAddsAttackSpeedToSwordsOnly() {
        hold(stack(new SwordItem(), ModEnchantments.QUICK_STRIKE, 2));
        // Quick Strike II adds 0.4 to the base of 4.0. The delta allows for floating-point error
        // in that sum. On a pickaxe the enchantment adds nothing.
        assertEquals(4.4, value(Attributes.f_22283_), 1e-9);
        hold(stack(new PickaxeItem(), ModEnchantments.QUICK_STRIKE, 2));
        assertEquals(4.0, value(Attributes.f_22283_));
    }

    @Test
    void armorToughnessCountsInTheOwnSlotAndStacks() {
        ItemStack helmet = stack(new ArmorItem(EquipmentSlot.HEAD), ModEnchantments.ARMOR_TOUGHNESS, 2);
        Example.localPlayer.setItemSlot(EquipmentSlot.CHEST, helmet);
        // A helmet in the chest slot gives no toughness: the bonus counts only in the slot its
        // ArmorItem was made for.
        assertEquals(0.0, value(Attributes.f_22285_));
        Example.localPlayer.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        Example.localPlayer.setItemSlot(EquipmentSlot.HEAD, helmet);
        assertEquals(2.0, value(Attributes.f_22285_));
        for (EquipmentSlot slot : new EquipmentSlot[] { EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET }) {
            Example.localPlayer.setItemSlot(slot, stack(new ArmorItem(slot), ModEnchantments.ARMOR_TOUGHNESS, 1));
        }
        assertEquals(5.0, value(Attributes.f_22285_));
    }

    @Test
    void xpFortuneMultipliesBlockXp() {
        assertEquals(10, breakBlock(10));
        hold(stack(new PickaxeItem(), ModEnchantments.XP_FORTUNE, 2));
        // XP Fortune II turns 10 xp into 16, and a block worth 0 xp still drops 0.
        assertEquals(16, breakBlock(10));
        assertEquals(0, breakBlock(0));
    }

    private static int breakBlock(int xp) {
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(player, xp);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getExpToDrop();
    }

    @Test
    void xpLootingMultipliesXpOfMobsAPlayerKills() {
        hold(stack(new SwordItem(), ModEnchantments.XP_LOOTING, 1));
        assertEquals(9, mobDies(player, 7));
        assertEquals(0, mobDies(player, 0));
        assertEquals(7, mobDies(null, 7));
    }

    /**
     * killer may be null, for a mob that did not die to a player.
     */
    private static int mobDies(net.minecraft.world.entity.player.Player killer, int xp) {
        LivingExperienceDropEvent event = new LivingExperienceDropEvent(new Zombie(Example.level), killer, xp);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getDroppedExperience();
    }

    @Test
    void attackHelperReadsAttributesAndEnchantments() {
        hold(stack(new PickaxeItem(), ModEnchantments.REACH_BOOST, 2));
        ItemStack sword = stack(new SwordItem(), ModEnchantments.LUNGE_BOOST, 3);
        // Block reach 4.5 + 1.0 from the held pickaxe, + 1.5 from the sword's Lunge Boost III.
        assertEquals(7.0, AttackHelper.getTotalReach(player, sword));
        // Attack damage 1.0 and attack speed 4.0.
        assertEquals(5.0f, AttackHelper.getDamageBonus(player, sword));

        Zombie zombie = new Zombie(Example.level);
        assertEquals(4.5, AttackHelper.getTotalReach(zombie, sword));
        assertEquals(3.0f, AttackHelper.getDamageBonus(zombie, sword));
    }
}
