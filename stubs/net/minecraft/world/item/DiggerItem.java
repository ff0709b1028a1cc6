// Stand-in for Minecraft's DiggerItem: a digging tool: pickaxe, axe, shovel or hoe.
package net.minecraft.world.item;

public class DiggerItem extends Item {
}
