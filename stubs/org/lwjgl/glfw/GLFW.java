// Stand-in for LWJGL's GLFW: the mouse buttons of the host's windows, which the host sets.
package org.lwjgl.glfw;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GLFW {
    public static final int GLFW_RELEASE = 0;
    public static final int GLFW_PRESS = 1;
    public static final int GLFW_MOUSE_BUTTON_LEFT = 0;

    private static final Map<Long, Set<Integer>> PRESSED = new HashMap<>();

    public static int glfwGetMouseButton(long window, int button) {
        return PRESSED.getOrDefault(window, Set.of()).contains(button) ? GLFW_PRESS : GLFW_RELEASE;
    }

    /**
     * Not in GLFW; the host sets button state here instead of the window system.
     */
    public static void setMouseButton(long window, int button, boolean down) {
        Set<Integer> pressed = PRESSED.computeIfAbsent(window, w -> new HashSet<>());
        if (down) pressed.add(button);
        else pressed.remove(button);
    }
}
