/*
 * Sets up an orthographic fixed-function projection sized from the current viewport, then draws
 * textured meshes one at a time. Call cleanup to clear the colour buffer before drawing a frame.
 */
package render;

import org.joml.Vector3f;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

import opengl.Main;

public class Render {

    /**
     * Origin at the window's centre, y up, Main.SCALE units a pixel.
     */
    public Render() {
        int[] viewport = new int[4];
        GL11.glGetIntegerv(GL11.GL_VIEWPORT, viewport);
        // With 10 units a pixel and a 400-pixel viewport, halfWidth is 2000, so x runs from -2000
        // to 2000.
        float halfWidth = viewport[2] * Main.SCALE / 2f;
        float halfHeight = viewport[3] * Main.SCALE / 2f;
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glOrtho(-halfWidth, halfWidth, -halfHeight, halfHeight, -1, 1);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public void cleanup() {
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
    }

    public void render(Mesh mesh, Vector3f position) {
        // Resets the model-view matrix, so translations from earlier calls never accumulate.
        GL11.glLoadIdentity();
        GL11.glTranslatef(position.x, position.y, position.z);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, mesh.textureId);
        GL30.glBindVertexArray(mesh.vaoId);
        // Reads indexCount unsigned ints from offset 0 of the element buffer recorded in the bound
        // array.
        GL11.glDrawElements(GL11.GL_TRIANGLES, mesh.indexCount, GL11.GL_UNSIGNED_INT, 0);
        GL30.glBindVertexArray(0);
    }
}
