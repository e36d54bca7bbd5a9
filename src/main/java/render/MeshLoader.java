/*
 * Uploads vertex positions, texture coordinates and indices into new static buffers gathered under
 * one vertex array, and returns a Mesh that Render can draw. Each array buffer must be bound
 * before its pointer call, because the pointer takes whichever buffer is bound at that moment.
 */
package render;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GL30;

public class MeshLoader {

    /**
     * The vertex array keeps the array pointers and the index buffer for Render to draw.
     */
    public static Mesh createMesh(float[] vertices, float[] texture, int[] indices) {
        int vaoId = GL30.glGenVertexArrays();
        GL30.glBindVertexArray(vaoId);

        GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, GL15.glGenBuffers());
        GL15.glBufferData(GL15.GL_ARRAY_BUFFER, vertices, GL15.GL_STATIC_DRAW);
        // Three floats per vertex, tightly packed (stride 0), starting at offset 0 of the bound
        // buffer.
        GL11.glVertexPointer(3, GL11.GL_FLOAT, 0, 0);
        GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);

        GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, GL15.glGenBuffers());
        GL15.glBufferData(GL15.GL_ARRAY_BUFFER, texture, GL15.GL_STATIC_DRAW);
        GL11.glTexCoordPointer(2, GL11.GL_FLOAT, 0, 0);
        GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);

        // Bound while the vertex array is still bound, so that the array records it.
        GL15.glBindBuffer(GL15.GL_ELEMENT_ARRAY_BUFFER, GL15.glGenBuffers());
        GL15.glBufferData(GL15.GL_ELEMENT_ARRAY_BUFFER, indices, GL15.GL_STATIC_DRAW);

        // Unbinding keeps later buffer calls from altering this array.
        GL30.glBindVertexArray(0);
        return new Mesh(vaoId, indices.length);
    }
}
