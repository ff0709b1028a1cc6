// Stand-in for Minecraft's Window: the host's game window, known to GLFW by its handle.
package com.mojang.blaze3d.platform;

public class Window {
    private static long nextHandle;
    /**
     * Handles count up from 1 and name no GLFW window, unlike Minecraft's.
     */
    private final long handle = ++nextHandle;

    public long m_85439_() {
        return handle;
    }
}
