// Stand-in for Minecraft's LivingEntity: health, attributes and equipment. Equipping an item takes
// the old item's attribute modifiers for that slot off and puts the new one's on, as vanilla does.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20.0F;
    private LivingEntity lastHurtMob;
    /** How many times this entity has swung a hand. */
    public int swings;

    protected LivingEntity(Level level, float width, float height, float eyeHeight) {
        super(level, width, height, eyeHeight);
        addAttribute(Attributes.f_22285_, 0.0);
    }

    protected void addAttribute(Attribute attribute, double baseValue) {
        attributes.put(attribute, new AttributeInstance(attribute, baseValue));
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        getItemBySlot(slot).getAttributeModifiers(slot).forEach((attribute, modifiers) -> {
            AttributeInstance instance = m_21051_(attribute);
            if (instance != null) modifiers.forEach(modifier -> instance.m_22120_(modifier.id()));
        });
        equipment.put(slot, stack);
        stack.getAttributeModifiers(slot).forEach((attribute, modifiers) -> {
            AttributeInstance instance = m_21051_(attribute);
            if (instance != null) modifiers.forEach(instance::m_22125_);
        });
    }

    public ItemStack m_21205_() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /**
     * Only counts the swing and ignores both arguments; Minecraft's swing also starts the arm
     * animation and tells other clients.
     */
    public void m_21011_(InteractionHand hand, boolean updateSelf) {
        swings++;
    }

    public float getHealth() {
        return health;
    }

    /**
     * Only floors health at zero; Minecraft also caps it at the max health attribute, which this
     * stub does not have.
     */
    public void setHealth(float health) {
        this.health = Math.max(0.0F, health);
    }

    public boolean m_6084_() {
        return health > 0.0F;
    }

    public LivingEntity m_21214_() {
        return lastHurtMob;
    }

    public void setLastHurtMob(Entity entity) {
        lastHurtMob = entity instanceof LivingEntity living ? living : null;
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }
}
