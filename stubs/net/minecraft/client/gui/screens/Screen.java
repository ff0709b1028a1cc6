// Stand-in for Minecraft's Screen: a menu or container screen open over the game.
package net.minecraft.client.gui.screens;

public class Screen {
}
