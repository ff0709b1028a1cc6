package com.ixtato.archersenchants;

import static host.Example.hold;
import static host.Example.player;
import static host.Example.stack;
import static host.Example.value;
import static host.Example.zombieAhead;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bettercombat.BetterCombat;
import com.bettercombat.api.capabilities.IBetterCombatPlayer;
import com.ixtato.archersenchants.enchantments.ModEnchantments;
import com.ixtato.archersenchants.events.AttackHelper;

import host.Example;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 9: the lunge with BetterCombat installed, through its attack events and the player tick. */
class BetterCombatLungeTest {
    @BeforeAll
    static void load() throws Exception {
        Example.load(true);
    }

    @BeforeEach
    void join() {
        Example.join();
    }

    @Test
    void aLungeWeaponReachesFurtherAndHitsTwice() {
        hold(stack(new SwordItem(), ModEnchantments.LUNGE_BOOST, 2));
        Zombie zombie = zombieAhead(3.4);
        BetterCombat.attack(player, zombie);
        // 4.0 is the default attack range of 3.0 plus 1.0 for Lunge Boost II. The zombie at 3.4 is
        // inside that range, and two swings take it from 20 to 18.
        assertEquals(4.0f, ((IBetterCombatPlayer) player.getCapability(IBetterCombatPlayer.class)).getWeapon().getReach());
        assertEquals(2, player.swings);
        assertEquals(18.0f, zombie.getHealth());
        BetterCombat.attack(player, zombie);
        // The second attack reuses the same Weapon object, so a bonus applied twice would show
        // here as a reach above 4.0.
        assertEquals(4.0f, ((IBetterCombatPlayer) player.getCapability(IBetterCombatPlayer.class)).getWeapon().getReach(), "no growth");
    }

    @Test
    void noExtraHitWithoutTheEnchantmentOrOnADeadTarget() {
        hold(new ItemStack(new SwordItem()));
        Zombie zombie = zombieAhead(2.0);
        BetterCombat.attack(player, zombie);
        // A plain sword at 2.0 blocks lands only the normal hit: 20 to 19.
        assertEquals(19.0f, zombie.getHealth());

        hold(stack(new SwordItem(), ModEnchantments.LUNGE_BOOST, 2));
        // At 1.0 health the zombie dies from the first hit, so there is no second swing. The count
        // of 2 is one swing from each attack.
        zombie.setHealth(1.0f);
        BetterCombat.attack(player, zombie);
        assertEquals(2, player.swings);
    }

    @Test
    void theAttackRangeBonusFollowsTheHeldSwordAndNeverStacks() {
        Attribute attackRange = Example.attribute("bettercombat", "attack_range");
        double base = value(attackRange);
        hold(stack(new SwordItem(), ModEnchantments.LUNGE_BOOST, 2));
        // Two ticks with the sword held check that the bonus does not stack.
        player.tick();
        player.tick();
        assertEquals(base + 1.0, value(attackRange));
        hold(ItemStack.EMPTY);
        player.tick();
        assertEquals(base, value(attackRange));
    }

    @Test
    void theClientLungeStaysOff() {
        hold(stack(new SwordItem(), ModEnchantments.LUNGE_BOOST, 2));
        Zombie zombie = zombieAhead(3.4);
        // With BetterCombat installed, a client click lands no lunge, so a zombie inside the lunge
        // band keeps 20 health.
        Example.click();
        assertEquals(20.0f, zombie.getHealth());
    }

    @Test
    void attackHelperCountsTheBetterCombatAttributes() {
        ItemStack sword = stack(new SwordItem(), ModEnchantments.LUNGE_BOOST, 2);
        player.m_21051_(Example.attribute("bettercombat", "attribute.weapon_reach")).setBaseValue(1.0);
        player.m_21051_(Example.attribute("bettercombat", "attribute.weapon_damage")).setBaseValue(2.0);
        // Reach is block reach 4.5, plus weapon reach 1.0, plus 1.0 for Lunge Boost II. The damage
        // bonus is attack damage 1.0, plus weapon damage 2.0, plus attack speed 4.0.
        assertEquals(4.5 + 1.0 + 1.0, AttackHelper.getTotalReach(player, sword));
        assertEquals(1.0f + 2.0f + 4.0f, AttackHelper.getDamageBonus(player, sword));
    }
}
