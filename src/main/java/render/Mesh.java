/*
 * Pairs a vertex array id and its index count with a texture id that addTexture sets afterwards.
 */
package render;

public class Mesh {

    final int vaoId;
    final int indexCount;
    int textureId;

    Mesh(int vaoId, int indexCount) {
        this.vaoId = vaoId;
        this.indexCount = indexCount;
    }

    public Mesh addTexture(String fileName) {
        textureId = Texture.loadTexture(fileName);
        return this;
    }
}
