// Stand-in for BetterCombat's Weapon: a weapon's reach in an attack.
package com.bettercombat.api.weapon;

public class Weapon {
    private float reach;

    public Weapon(float reach) {
        this.reach = reach;
    }

    public float getReach() {
        return reach;
    }

    public void setReach(float reach) {
        this.reach = reach;
    }
}
