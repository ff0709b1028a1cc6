package com.ixtato.archersenchants;

import static host.Example.click;
import static host.Example.hold;
import static host.Example.stack;
import static host.Example.zombieAhead;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixtato.archersenchants.enchantments.ModEnchantments;
import com.ixtato.archersenchants.network.ExtendedAttackPacket;
import com.ixtato.archersenchants.network.ModNetworking;

import host.Example;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.SwordItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 8: the lunge without BetterCombat, from the click through the packet to the server's hit. */
class LungeTest {
    @BeforeAll
    static void load() throws Exception {
        Example.load(false);
    }

    @BeforeEach
    void join() {
        Example.join();
        hold(stack(new SwordItem(), ModEnchantments.LUNGE_BOOST, 1));
    }

    @Test
    void oneClickHitsATargetBeyondVanillaReachOnce() {
        Zombie zombie = zombieAhead(3.4);
        click();
        assertEquals(19.0f, zombie.getHealth());
        // A lunge lands exactly one swing.
        assertEquals(1, Example.player.swings);
    }

    @Test
    void aHeldButtonDoesNotStrikeAgain() {
        Zombie zombie = zombieAhead(3.4);
        click();
        // Keeping the button down for another tick is not a new press, so there is no second hit.
        // The next click() lets the button go first, and it strikes again.
        Example.setLeftButton(true);
        assertEquals(19.0f, zombie.getHealth());
        click();
        assertEquals(18.0f, zombie.getHealth());
    }

    @Test
    void targetsOutsideTheLungeBandAreLeftAlone() {
        Zombie near = zombieAhead(2.5);
        click();
        assertEquals(20.0f, near.getHealth(), "within 3 blocks the vanilla attack hits");

        Example.join();
        hold(stack(new SwordItem(), ModEnchantments.LUNGE_BOOST, 1));
        Zombie far = zombieAhead(3.8);
        click();
        assertEquals(20.0f, far.getHealth(), "beyond 3.5 blocks at level I");
        // The band is right, but a pickaxe is neither a sword nor an axe.
        hold(stack(new PickaxeItem(), ModEnchantments.LUNGE_BOOST, 1));
        Zombie ahead = zombieAhead(3.4);
        click();
        assertEquals(20.0f, ahead.getHealth(), "not a sword or axe");
    }

    @Test
    void aBlockOnTheRayShieldsTheTarget() {
        Zombie zombie = zombieAhead(3.4);
        // The block at (0,1,2) lies on the line from the player at the origin to the zombie at z
        // 3.4.
        Example.level.placeSolidBlock(0, 1, 2);
        click();
        assertEquals(20.0f, zombie.getHealth());
    }

    @Test
    void anOpenScreenOrSpectatorSendsNothing() {
        Zombie zombie = zombieAhead(3.4);
        // One click with a screen open and one as a spectator; neither may land a hit.
        Minecraft.m_91087_().f_91080_ = new Screen();
        click();
        Minecraft.m_91087_().f_91080_ = null;
        Example.localPlayer.setSpectator(true);
        click();
        assertEquals(20.0f, zombie.getHealth());
    }

    @Test
    void theServerRefusesATargetBeyondReachOrAHandWithoutTheEnchantment() {
        // 4.0 is beyond level I's 3.5, so the server refuses the hit.
        Zombie far = zombieAhead(4.0);
        ModNetworking.CHANNEL.sendToServer(new ExtendedAttackPacket(far.m_19879_(), InteractionHand.MAIN_HAND));
        assertEquals(20.0f, far.getHealth());

        // The off hand holds a sword without the enchantment, so naming OFF_HAND is refused, while
        // the same zombie through MAIN_HAND takes the hit.
        Example.localPlayer.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(new SwordItem()));
        Zombie near = zombieAhead(3.4);
        ModNetworking.CHANNEL.sendToServer(new ExtendedAttackPacket(near.m_19879_(), InteractionHand.OFF_HAND));
        assertEquals(20.0f, near.getHealth());
        ModNetworking.CHANNEL.sendToServer(new ExtendedAttackPacket(near.m_19879_(), InteractionHand.MAIN_HAND));
        assertEquals(19.0f, near.getHealth());
    }
}
