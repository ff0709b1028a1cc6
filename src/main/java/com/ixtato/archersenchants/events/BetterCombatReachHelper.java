/*
 * Holds reflective handles to BetterCombat's weapon API and uses them to set a weapon's reach to
 * its first-seen reach plus half a block per lunge level. init must succeed before applyLungeReach
 * does anything, since every apply call returns at once while initialized is false.
 */
package com.ixtato.archersenchants.events;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.ModList;

public class BetterCombatReachHelper {

    private static Class<?> bcWeaponClass;
    private static Method getWeaponMethod;
    private static Method getReachMethod;
    private static Method setReachMethod;
    private static boolean initialized = false;
    /** Each weapon's reach before any lunge bonus, so the bonus is added to it and never stacks. */
    private static final Map<Object, Float> baseReaches = new WeakHashMap<>();

    public static void init() {
        if (initialized) return;

        if (!ModList.get().isLoaded("bettercombat")) return;

        try {
            bcWeaponClass = Class.forName("com.bettercombat.api.weapon.Weapon");

            Class<?> bcPlayerClass = Class.forName("com.bettercombat.api.capabilities.IBetterCombatPlayer");
            getWeaponMethod = bcPlayerClass.getMethod("getWeapon");
            getReachMethod = bcWeaponClass.getMethod("getReach");
            setReachMethod = bcWeaponClass.getMethod("setReach", float.class);

            // This is set only after all three lookups succeed, so a failed init leaves the helper
            // off and a later call can try again.
            initialized = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void applyLungeReach(Player player, int lungeLevel) {
        if (!initialized || player == null || lungeLevel <= 0) return;

        try {
            // The method is looked up on the player's runtime class; if no getCapability(Class)
            // method exists, the exception is printed and reach is left alone.
            Method getCapability = player.getClass().getMethod("getCapability", Class.class);
            Object bcCap = getCapability.invoke(player, Class.forName("com.bettercombat.api.capabilities.IBetterCombatPlayer"));
            if (bcCap == null) return;

            Object weapon = getWeaponMethod.invoke(bcCap);
            if (weapon == null) return;

            // The reach stored the first time a weapon is seen is reused, so with base 3.0 and
            // level 2 every attack sets 4.0 instead of climbing to 5.0, 6.0 and so on.
            Float baseReach = baseReaches.get(weapon);
            if (baseReach == null) {
                baseReach = (Float) getReachMethod.invoke(weapon);
                baseReaches.put(weapon, baseReach);
            }
            float extraReach = 0.5f * lungeLevel;

            setReachMethod.invoke(weapon, baseReach + extraReach);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
