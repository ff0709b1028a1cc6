// Stand-in for BetterCombat's IBetterCombatPlayer: the weapon of the player's current attack.
package com.bettercombat.api.capabilities;

import com.bettercombat.api.weapon.Weapon;

public interface IBetterCombatPlayer {
    Weapon getWeapon();
}
