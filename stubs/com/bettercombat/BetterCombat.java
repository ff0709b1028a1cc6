// Stand-in for the BetterCombat mod: installed by the host before the mod loads, it shows as loaded,
// registers its attributes, which players then have, gives each player an IBetterCombatPlayer, and
// runs its attack with PlayerAttackEvent.Pre and Post posted around it.
package com.bettercombat;

import com.bettercombat.api.capabilities.IBetterCombatPlayer;
import com.bettercombat.api.event.PlayerAttackEvent;
import com.bettercombat.api.weapon.Weapon;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

public class BetterCombat {
    public static final String MODID = "bettercombat";
    /** A player's attack range: the reach each attack's weapon starts from. */
    private static Attribute attackRange;

    private static class PlayerState implements IBetterCombatPlayer {
        private Weapon weapon;

        @Override
        public Weapon getWeapon() {
            return weapon;
        }
    }

    public static void install() {
        ModList.get().addLoaded(MODID);
        attackRange = register("attack_range", 3.0);
        register("attribute.weapon_reach", 0.0);
        register("attribute.weapon_damage", 0.0);
        Player.MOD_CAPABILITIES.put(IBetterCombatPlayer.class, player -> new PlayerState());
    }

    private static Attribute register(String id, double defaultValue) {
        Attribute attribute = new RangedAttribute("attribute.name." + MODID + "." + id, defaultValue, 0.0, 1024.0);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation(MODID, id), attribute);
        Player.MOD_ATTRIBUTES.add(attribute);
        return attribute;
    }

    /** One attack: it hits a target within the weapon's reach. The weapon, made at the player's attack range, is kept. */
    public static void attack(Player player, LivingEntity target) {
        PlayerState state = (PlayerState) player.getCapability(IBetterCombatPlayer.class);
        if (state.weapon == null) state.weapon = new Weapon((float) player.m_21051_(attackRange).m_22135_());
        MinecraftForge.EVENT_BUS.post(new PlayerAttackEvent.Pre(player));
        double reach = state.weapon.getReach();
        if (player.m_20280_(target) > reach * reach) return;
        player.m_21011_(InteractionHand.MAIN_HAND, true);
        player.m_5706_(target);
        MinecraftForge.EVENT_BUS.post(new PlayerAttackEvent.Post(player, target));
    }
}
