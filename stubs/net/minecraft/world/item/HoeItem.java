// Stand-in for Minecraft's HoeItem: a hoe.
package net.minecraft.world.item;

public class HoeItem extends DiggerItem {
}
