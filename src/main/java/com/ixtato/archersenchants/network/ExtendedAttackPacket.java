/*
 * Sends a target entity id and a hand choice to the server and passes them to ServerLungeHandler.
 * encode writes an int and then a byte, and decode reads them back in that same order. handle
 * drops any packet received off the server side, queues the real work, and marks the packet
 * handled on both paths.
 */
package com.ixtato.archersenchants.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.network.NetworkEvent;

public class ExtendedAttackPacket {
    private final int targetEntityId;
    private final byte hand; // 0 = main, 1 = off

    public ExtendedAttackPacket(int targetEntityId, InteractionHand hand) {
        this.targetEntityId = targetEntityId;
        // The hand is packed into one byte, and anything other than OFF_HAND, including null,
        // becomes 0.
        this.hand = (byte) (hand == InteractionHand.OFF_HAND ? 1 : 0);
    }

    public static void encode(ExtendedAttackPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.targetEntityId);
        buf.writeByte(pkt.hand);
    }

    public static ExtendedAttackPacket decode(FriendlyByteBuf buf) {
        int id = buf.readInt();
        // Only byte 1 maps to OFF_HAND, so any other value read falls back to MAIN_HAND.
        InteractionHand h = buf.readByte() == 1 ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
        return new ExtendedAttackPacket(id, h);
    }

    public static void handle(ExtendedAttackPacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Only handle if this packet is on the server side
        if (ctx.getDirection().getReceptionSide() != LogicalSide.SERVER) {
            ctx.setPacketHandled(true);
            return;
        }
        ctx.enqueueWork(() -> {
            ServerPlayer sender = ctx.getSender();
            if (sender == null) return;
            ServerLungeHandler.handlePacket(sender, pkt.targetEntityId, pkt.hand == 1 ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
        });
        ctx.setPacketHandled(true);
    }
}
