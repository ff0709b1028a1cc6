// Stand-in for Minecraft's Player: a player's attributes, game mode, attack and tick. Forge's hooks
// by which other mods give every player attributes and capabilities stand here as two lists.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    public static final List<Attribute> MOD_ATTRIBUTES = new ArrayList<>();
    public static final Map<Class<?>, Function<Player, Object>> MOD_CAPABILITIES = new LinkedHashMap<>();
    private final Map<Class<?>, Object> capabilities = new HashMap<>();
    private boolean spectator;

    protected Player(Level level) {
        super(level, 0.6F, 1.8F, 1.62F);
        addAttribute(Attributes.f_22281_, 1.0);
        addAttribute(Attributes.f_22283_, 4.0);
        addAttribute(ForgeMod.BLOCK_REACH.get(), 4.5);
        addAttribute(ForgeMod.ENTITY_REACH.get(), 3.0);
        MOD_ATTRIBUTES.forEach(attribute -> addAttribute(attribute, attribute.getDefaultValue()));
        MOD_CAPABILITIES.forEach((type, factory) -> capabilities.put(type, factory.apply(this)));
    }

    /**
     * Gives the object or null, unlike Forge's getCapability, which takes a Capability and gives a
     * LazyOptional.
     */
    public Object getCapability(Class<?> type) {
        return capabilities.get(type);
    }

    @Override
    public boolean m_5833_() {
        return spectator;
    }

    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }

    /** Takes this player's attack damage off the target's health. */
    public void m_5706_(Entity target) {
        // Unlike Minecraft's attack, this adds no enchantment bonus, critical hit or cooldown
        // scaling, and posts no attack event.
        setLastHurtMob(target);
        if (target instanceof LivingEntity living) {
            living.setHealth(living.getHealth() - (float) m_21051_(Attributes.f_22281_).m_22135_());
        }
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
