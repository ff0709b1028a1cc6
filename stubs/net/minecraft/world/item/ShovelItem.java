// Stand-in for Minecraft's ShovelItem: a shovel.
package net.minecraft.world.item;

public class ShovelItem extends DiggerItem {
}
