// Stand-in for Minecraft's ClientLevel. On this host the client plays on an integrated server and
// sees that server's level, its own local player standing in for the player's server copy.
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

public class ClientLevel extends Level {
    private final Level server;

    public ClientLevel(Level server) {
        this.server = server;
    }

    @Override
    public List<Entity> getEntities(Entity except, AABB box, Predicate<Entity> filter) {
        // The local player becomes its server copy, so the server query leaves that copy out.
        return server.getEntities(except instanceof LocalPlayer local ? local.serverPlayer : except, box, filter);
    }

    @Override
    public BlockHitResult m_45547_(ClipContext context) {
        return server.m_45547_(context);
    }
}
