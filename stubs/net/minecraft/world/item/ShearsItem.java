// Stand-in for Minecraft's ShearsItem: shears.
package net.minecraft.world.item;

public class ShearsItem extends Item {
}
