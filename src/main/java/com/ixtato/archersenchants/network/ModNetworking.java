/*
 * Creates one SimpleChannel and registers the extended attack packet on it with that packet's
 * encode, decode and handle methods. Both version checks accept only the exact PROTOCOL string, so
 * both ends must report the same value.
 */
package com.ixtato.archersenchants.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Network registration using SimpleChannel.
 * Channel name namespaced with archersenchants.
 */
public class ModNetworking {
    private static final String PROTOCOL = "1";
    public static final ResourceLocation CHANNEL_NAME = new ResourceLocation("archersenchants", "extended_attack");

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            CHANNEL_NAME,
            () -> PROTOCOL,
            v -> PROTOCOL.equals(v),
            v -> PROTOCOL.equals(v)
    );

    public static void register() {
        // Message ids start at 0 and increase with each registration, so the order of
        // registerMessage calls fixes every id.
        byte id = 0;
        CHANNEL.registerMessage(id++, ExtendedAttackPacket.class,
                ExtendedAttackPacket::encode,
                ExtendedAttackPacket::decode,
                ExtendedAttackPacket::handle);
    }
}
