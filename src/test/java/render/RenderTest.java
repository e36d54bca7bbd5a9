/*
 * Draws a textured square into a real window and reads pixels back to check its placement and
 * texture coordinates. The second test checks that loading returns 0 for a missing file and the
 * same id for a repeated path. One window, created when the class loads, provides the context for
 * both tests.
 */
package render;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.joml.Vector3f;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

public class RenderTest {

    static final Window window = new Window(400, 400);

    static float[] pixel(int x, int y) {
        float[] rgb = new float[3];
        // Window y counts from the bottom, matching the y-up projection.
        GL11.glReadPixels(x, y, 1, 1, GL11.GL_RGB, GL11.GL_FLOAT, rgb);
        return rgb;
    }

    @Test
    public void drawsSquareMovedByPosition() throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.BLUE);
        g.fillRect(0, 0, 64, 64);
        g.setColor(Color.RED);
        // The red block fills the middle half of the image, which texture coordinates 0.25 to 0.75
        // select, so the mesh shows only red.
        g.fillRect(16, 16, 32, 32);
        File file = File.createTempFile("square", ".png");
        ImageIO.write(image, "png", file);
        Mesh mesh = MeshLoader.createMesh(
                new float[] {-1000, -1000, 0, 1000, -1000, 0, 1000, 1000, 0, -1000, 1000, 0},
                new float[] {0.25f, 0.25f, 0.75f, 0.25f, 0.75f, 0.75f, 0.25f, 0.75f},
                new int[] {0, 1, 2, 0, 3, 2}).addTexture(file.getPath());
        Render renderer = new Render();
        renderer.cleanup();
        // At 10 units a pixel the square spans pixels 200-400 across and 150-350 up.
        renderer.render(mesh, new Vector3f(1000, 500, 0));
        float[] red = {1, 0, 0}, clear = {0, 0, 0};
        // Just inside the lower-left corner at (200, 150).
        assertArrayEquals(red, pixel(204, 154), 0.01f);
        // Just left of the square's left edge.
        assertArrayEquals(clear, pixel(196, 250), 0.01f);
        // Just above the top edge at 350.
        assertArrayEquals(clear, pixel(300, 354), 0.01f);
    }

    @Test
    public void loadsEachFileOnceAndFailsWithZero() throws Exception {
        File file = File.createTempFile("texture", ".png");
        file.delete();
        // The file was deleted, so loading must give 0.
        assertEquals(0, Texture.loadTexture(file.getPath()));
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        int id = Texture.loadTexture(file.getPath());
        assertNotEquals(0, id);
        // Loading the same path again must return the same id.
        assertEquals(id, Texture.loadTexture(file.getPath()));
    }
}
