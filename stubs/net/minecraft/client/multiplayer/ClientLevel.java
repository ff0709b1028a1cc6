// Stand-in for Minecraft's ClientLevel. On this host the client plays on an integrated server and
// sees that server's level, its own local player standing in for the player's server copy.
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ClientLevel extends Level {
    private final Level server;

    public ClientLevel(Level server) {
        this.server = server;
    }

    @Override
    public List<Entity> getEntities(Entity except, AABB box, Predicate<Entity> filter) {
        return server.getEntities(except instanceof LocalPlayer local ? local.serverPlayer : except, box, filter);
    }
}
