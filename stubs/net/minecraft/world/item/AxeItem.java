// Stand-in for Minecraft's AxeItem: an axe.
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
}
