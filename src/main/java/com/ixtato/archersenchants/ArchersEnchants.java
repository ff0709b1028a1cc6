/*
 * Mod entry point: Forge builds this class once at load, and its constructor wires everything up.
 * The enchantment register is attached to the mod event bus so its entries are created during
 * registration. An ArmorToughnessHandler instance and this object join the game event bus, then
 * networking, the COMMON config and two lunge-hook initialisers follow.
 */
package com.ixtato.archersenchants;

import com.ixtato.archersenchants.enchantments.ModEnchantments;
import com.ixtato.archersenchants.events.ArmorToughnessHandler;
import com.ixtato.archersenchants.events.BetterCombatLungeHandler;
import com.ixtato.archersenchants.events.UniversalLungeHandler;
import com.ixtato.archersenchants.network.ModNetworking;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("archersenchants")
public class ArchersEnchants {
    public static final String MODID = "archersenchants";
    
    public ArchersEnchants() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        // Register enchantments
        ModEnchantments.ENCHANTMENTS.register(modEventBus);
        
        // Register event handlers
        MinecraftForge.EVENT_BUS.register(new ArmorToughnessHandler());
        
        // Register networking
        ModNetworking.register();
        
        // Register config
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.COMMON_SPEC);
        
        MinecraftForge.EVENT_BUS.register(this);
        
        // Hook into BetterCombat lunge detection
        BetterCombatLungeHandler.init();
        UniversalLungeHandler.BetterCombatReflection.init();
    }
}
