/*
 * Declares the mod's six enchantments in one DeferredRegister under the mod's namespace, each with
 * its rarity. Each RegistryObject is a handle whose supplier runs only when the register, attached
 * to the mod event bus in ArchersEnchants, fires during registration. Calling get() before then
 * fails, so ClientLungeInputHandler resolves LUNGE_BOOST when it is used rather than when its
 * class loads.
 */
package com.ixtato.archersenchants.enchantments;

import com.ixtato.archersenchants.ArchersEnchants;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = 
        DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, ArchersEnchants.MODID);
    
    /**
     * Its level sets ClientLungeInputHandler's reach: 3.0 plus 0.5 per level, so level 4 reaches
     * 5.0 blocks.
     */
    public static final RegistryObject<Enchantment> LUNGE_BOOST = ENCHANTMENTS.register("lunge_boost",
        () -> new LungingEnchantment(Enchantment.Rarity.RARE));
    
    public static final RegistryObject<Enchantment> REACH_BOOST = ENCHANTMENTS.register("reach_boost",
        () -> new ReachingEnchantment(Enchantment.Rarity.UNCOMMON));
    
    public static final RegistryObject<Enchantment> QUICK_STRIKE = ENCHANTMENTS.register("quick_strike",
        () -> new QuickStrikeEnchantment(Enchantment.Rarity.UNCOMMON));
    
    public static final RegistryObject<Enchantment> XP_FORTUNE = ENCHANTMENTS.register("xp_fortune",
        () -> new XpFortuneEnchantment(Enchantment.Rarity.UNCOMMON));
    
    public static final RegistryObject<Enchantment> XP_LOOTING = ENCHANTMENTS.register("xp_looting",
        () -> new XpLootingEnchantment(Enchantment.Rarity.UNCOMMON));
    
    /**
     * The only VERY_RARE entry; the others are RARE or UNCOMMON.
     */
    public static final RegistryObject<Enchantment> ARMOR_TOUGHNESS = ENCHANTMENTS.register("armor_toughness",
        () -> new ArmorToughnessEnchantment(Enchantment.Rarity.VERY_RARE));
}
