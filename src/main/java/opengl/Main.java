/*
 * Opens a 400 by 400 window, builds one textured square and redraws it every frame at a position
 * read from standard input until the window asks to close; run creates the window, runs the loop,
 * then terminates it.
 */
package opengl;

import render.Mesh;
import render.MeshLoader;
import render.Render;
import render.Window;

import util.FPSCounter;
import util.PositionGetter;

public class Main {

    public static Window window;

    public static final int SCALE = 10;

    public void run() {
        window = new Window(400,400);

        loop();

        window.terminate();
    }

    private void loop() {

        // The four corners of a square running from -1000 to 1000 on x and y, all at z 0.
        float[] vertices = new float[]{
            -1000, -1000, 0,
            1000, -1000, 0,
            1000, 1000, 0,
            -1000, 1000, 0,
        };
        // Two triangles, 0-1-2 and 0-3-2, that share the diagonal from corner 0 to corner 2.
        int[] indices = new int[]{
            0, 1, 2,
            0, 3, 2,
        };
        float[] texture = new float[] {
            0.25f, 0.25f,
            0.75f, 0.25f,
            0.75f, 0.75f,
            0.25f, 0.75f,
        };

        Mesh mesh = MeshLoader.createMesh(vertices, texture, indices).addTexture("assets/shrek.png");

        Render renderer = new Render();

        PositionGetter getter = new PositionGetter();

        while (!window.shouldClose()) {
            FPSCounter.startCounter();
            renderer.cleanup();
            getter.tick();

            renderer.render(mesh, getter.getPosition());
            window.update();
            FPSCounter.stopAndPost();
        }
    }

    public static void main(String[] args) {
        Main m = new Main();
        m.run();
    }
}
