// Stand-in for Minecraft's LocalPlayer: the client's player. What the host does to it (moving,
// equipping, game mode) reaches its copy on the integrated server at once.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends Player {
    public final ServerPlayer serverPlayer;

    public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) {
        super(level);
        this.serverPlayer = serverPlayer;
    }

    @Override
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        super.moveTo(x, y, z, yRot, xRot);
        serverPlayer.moveTo(x, y, z, yRot, xRot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        super.setItemSlot(slot, stack);
        serverPlayer.setItemSlot(slot, stack);
    }

    @Override
    public void setSpectator(boolean spectator) {
        super.setSpectator(spectator);
        serverPlayer.setSpectator(spectator);
    }
}
