/*
 * Opens a GLFW window and makes its OpenGL context current on the calling thread;
 * GL.createCapabilities must come after that, and every GL call elsewhere needs it.
 */
package render;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;

public class Window {

    private long handle;

    public Window(int width, int height) {
        GLFW.glfwInit();
        handle = GLFW.glfwCreateWindow(width, height, "opengl", 0, 0);
        GLFW.glfwMakeContextCurrent(handle);
        GL.createCapabilities();
        GLFW.glfwShowWindow(handle);
    }

    public boolean shouldClose() {
        return GLFW.glfwWindowShouldClose(handle);
    }

    public void update() {
        GLFW.glfwSwapBuffers(handle);
        GLFW.glfwPollEvents();
    }

    /**
     * Destroys the window before shutting GLFW down, after which the handle is unusable.
     */
    public void terminate() {
        GLFW.glfwDestroyWindow(handle);
        GLFW.glfwTerminate();
    }
}
