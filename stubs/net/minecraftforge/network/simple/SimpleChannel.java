// Stand-in for Forge's SimpleChannel: a message sent to the server is encoded to bytes after its
// index, decoded from them and handled with the sending player as the server-side context's sender.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private record Message<MSG>(Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
    }

    private final Map<Integer, Message<?>> messages = new HashMap<>();

    public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        messages.put(index, new Message<>(type, encoder, decoder, handler));
    }

    public Class<?> getMessageType(int index) {
        Message<?> message = messages.get(index);
        return message == null ? null : message.type();
    }

    /**
     * The whole round trip runs in this process, and the handler finishes on the caller's thread
     * before this returns, whereas Forge sends a packet that the server handles later.
     */
    public <MSG> void sendToServer(MSG message) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        Map.Entry<Integer, Message<?>> entry = messages.entrySet().stream()
                .filter(e -> e.getValue().type() == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass()));
        buf.writeByte(entry.getKey());
        encode(entry.getValue(), message, buf);

        Message<?> received = messages.get((int) buf.readByte());
        NetworkEvent.Context context = new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER,
                Minecraft.m_91087_().f_91074_.serverPlayer);
        handle(received, buf, context);
    }

    @SuppressWarnings("unchecked")
    private static <MSG> void encode(Message<MSG> message, Object value, FriendlyByteBuf buf) {
        message.encoder().accept((MSG) value, buf);
    }

    private static <MSG> void handle(Message<MSG> message, FriendlyByteBuf buf, NetworkEvent.Context context) {
        message.handler().accept(message.decoder().apply(buf), () -> context);
    }
}
