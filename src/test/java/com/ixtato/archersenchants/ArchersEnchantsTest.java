/*
 * Loads the mod once without BetterCombat and checks what registration leaves behind: the six
 * enchantments under the mod's ids and no others, the extended_attack channel with
 * ExtendedAttackPacket as message 0, and the COMMON config built from Config.COMMON_SPEC. The
 * other tests read each enchantment's rules from the registered instances: max levels, the items
 * it accepts at the anvil and at the enchanting table, whether it is treasure or tradeable, and
 * its cost range. No test here joins a world or touches the shared player.
 */
package com.ixtato.archersenchants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixtato.archersenchants.enchantments.ModEnchantments;
import com.ixtato.archersenchants.network.ExtendedAttackPacket;
import com.ixtato.archersenchants.network.ModNetworking;

import host.Example;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 1, the start, and job 2, the enchantments' rules. */
class ArchersEnchantsTest {
    /**
     * One instance of each item kind, shared by all tests. The order in acceptedItems' list is the
     * order that the filtered results are compared in.
     */
    private static final Item SWORD = new SwordItem(), AXE = new AxeItem(), PICKAXE = new PickaxeItem(),
            SHOVEL = new ShovelItem(), HOE = new HoeItem(), SHEARS = new ShearsItem(),
            HELMET = new ArmorItem(EquipmentSlot.HEAD), BOOTS = new ArmorItem(EquipmentSlot.FEET);

    @BeforeAll
    static void load() throws Exception {
        Example.load(false);
    }

    @Test
    void loadingRegistersTheEnchantmentsChannelAndConfig() {
        // The id also serves as the assertion message, so a failed lookup names the enchantment it
        // concerns.
        Map<String, RegistryObject<Enchantment>> entries = Map.of("lunge_boost", ModEnchantments.LUNGE_BOOST,
                "reach_boost", ModEnchantments.REACH_BOOST, "quick_strike", ModEnchantments.QUICK_STRIKE,
                "xp_fortune", ModEnchantments.XP_FORTUNE, "xp_looting", ModEnchantments.XP_LOOTING,
                "armor_toughness", ModEnchantments.ARMOR_TOUGHNESS);
        entries.forEach((id, entry) -> assertSame(entry.get(),
                ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("archersenchants", id)), id));
        // Exactly six keys, so any extra enchantment registered by loading fails this test.
        assertEquals(6, ForgeRegistries.ENCHANTMENTS.getKeys().size());

        assertSame(ModNetworking.CHANNEL, NetworkRegistry.getChannel(new ResourceLocation("archersenchants", "extended_attack")));
        assertSame(ExtendedAttackPacket.class, ModNetworking.CHANNEL.getMessageType(0));
        // Takes the first registered config, so this expects the COMMON one to come first.
        ModConfig config = ModLoadingContext.get().getConfigs().get(0);
        assertEquals(List.of(ModConfig.Type.COMMON, Config.COMMON_SPEC, ArchersEnchants.MODID),
                List.of(config.getType(), config.getSpec(), config.getModId()));
    }

    @Test
    void maxLevels() {
        // Expected levels in the order of the calls: Lunge Boost 4, Reach Boost 4, Quick Strike 2,
        // XP Fortune 4, XP Looting 4, Armor Toughness 2.
        assertEquals(List.of(4, 4, 2, 4, 4, 2), List.of(ModEnchantments.LUNGE_BOOST.get().m_6586_(),
                ModEnchantments.REACH_BOOST.get().m_6586_(), ModEnchantments.QUICK_STRIKE.get().m_6586_(),
                ModEnchantments.XP_FORTUNE.get().m_6586_(), ModEnchantments.XP_LOOTING.get().m_6586_(),
                ModEnchantments.ARMOR_TOUGHNESS.get().m_6586_()));
    }

    /** The items each enchantment takes at the anvil and at the table, out of all the kinds there are. */
    @Test
    void acceptedItems() {
        List<Item> all = List.of(SWORD, AXE, PICKAXE, SHOVEL, HOE, SHEARS, Items.f_42409_, HELMET, BOOTS);
        assertAccepts(ModEnchantments.LUNGE_BOOST, all, List.of(SWORD, AXE), List.of(SWORD, AXE));
        assertAccepts(ModEnchantments.QUICK_STRIKE, all, List.of(SWORD, AXE), List.of(SWORD, AXE));
        // Reach Boost goes on every kind in the list except the sword and the armor, and the anvil
        // and the table agree.
        List<Item> reach = List.of(AXE, PICKAXE, SHOVEL, HOE, SHEARS, Items.f_42409_);
        assertAccepts(ModEnchantments.REACH_BOOST, all, reach, reach);
        assertAccepts(ModEnchantments.XP_FORTUNE, all, List.of(AXE, PICKAXE, SHOVEL, HOE), List.of(AXE, PICKAXE, SHOVEL, HOE));
        // XP Looting is the only case where the table takes more than the anvil: the axe passes at
        // the table but not at the anvil.
        assertAccepts(ModEnchantments.XP_LOOTING, all, List.of(SWORD), List.of(SWORD, AXE));
        assertAccepts(ModEnchantments.ARMOR_TOUGHNESS, all, List.of(HELMET, BOOTS), List.of(HELMET, BOOTS));
    }

    /**
     * A filter keeps the order of all, so the expected lists must follow that order too. Each
     * check builds a fresh ItemStack, and every enchantment must also be allowed on books.
     */
    private static void assertAccepts(RegistryObject<Enchantment> entry, List<Item> all, List<Item> anvil, List<Item> table) {
        Enchantment enchantment = entry.get();
        assertEquals(anvil, all.stream().filter(item -> enchantment.m_6081_(new ItemStack(item))).toList(), "anvil");
        assertEquals(table, all.stream().filter(item -> enchantment.canApplyAtEnchantingTable(new ItemStack(item))).toList(), "table");
        assertTrue(enchantment.isAllowedOnBooks(), "books");
    }

    @Test
    void onlyArmorToughnessIsTreasureKeptFromTradesAndCostly() {
        Enchantment armor = ModEnchantments.ARMOR_TOUGHNESS.get();
        assertTrue(armor.m_6591_());
        assertFalse(armor.m_6594_());
        assertEquals(List.of(35, 75, 50, 90), List.of(armor.m_6183_(1), armor.m_6175_(1), armor.m_6183_(2), armor.m_6175_(2)));
        // The other five give the reverse of Armor Toughness on both checks: false for the first,
        // true for the second.
        for (RegistryObject<Enchantment> other : List.of(ModEnchantments.LUNGE_BOOST, ModEnchantments.REACH_BOOST,
                ModEnchantments.QUICK_STRIKE, ModEnchantments.XP_FORTUNE, ModEnchantments.XP_LOOTING)) {
            assertFalse(other.get().m_6591_());
            assertTrue(other.get().m_6594_());
        }
    }
}
