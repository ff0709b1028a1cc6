// Stand-in for BetterCombat's PlayerAttackEvent: Pre and Post are posted around a player's attack.
package com.bettercombat.api.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class PlayerAttackEvent extends Event {
    private final Player player;

    protected PlayerAttackEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public static class Pre extends PlayerAttackEvent {
        public Pre(Player player) {
            super(player);
        }
    }

    public static class Post extends PlayerAttackEvent {
        private final LivingEntity target;

        public Post(Player player, LivingEntity target) {
            super(player);
            this.target = target;
        }

        public LivingEntity getTarget() {
            return target;
        }
    }
}
