/*
 * Loads image files into OpenGL 2D textures and caches each texture id by file name, so a repeated
 * name returns the earlier id without loading again. The image is decoded as four-channel RGBA,
 * uploaded with mipmaps and then freed; any failure prints the stack trace and returns 0.
 */
package render;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.HashMap;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;
import org.lwjgl.stb.STBImage;
import org.lwjgl.system.MemoryStack;

public class Texture {

    /**
     * Map for every loaded texture's file name and id
     */
    private static HashMap<String, Integer> idMap = new HashMap<>();

    static int width;
    static int height;
    static ByteBuffer imageBuffer;

    public static int loadTexture(String fileName) {
        int textureId = 0;
        try (MemoryStack stack = MemoryStack.stackPush()) {
            // The cache is checked first, so a name seen before never touches the file system or
            // GL again.
            if (idMap.containsKey(fileName)) {
                textureId = idMap.get(fileName);
            } else {
                IntBuffer widthBuffer = stack.mallocInt(1);
                IntBuffer heightBuffer = stack.mallocInt(1);
                IntBuffer channelsBuffer = stack.mallocInt(1);

                String path = new File(fileName).getAbsolutePath();

                // Flips the rows as they load, so the image's bottom row comes first in the
                // buffer.
                STBImage.stbi_set_flip_vertically_on_load(true);

                imageBuffer = STBImage.stbi_load(path, widthBuffer, heightBuffer, channelsBuffer, STBImage.STBI_rgb_alpha);

                if (imageBuffer == null) {
                    throw new Exception("Can't load file " + fileName + " " + STBImage.stbi_failure_reason());
                }

                width = widthBuffer.get();
                height = heightBuffer.get();

                textureId = GL11.glGenTextures();
                idMap.put(fileName, textureId);
                GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);

                // With an alignment of 1, GL reads the rows as tightly packed, so an image of any
                // width unpacks without row padding.
                GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 1);
                GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, imageBuffer);
                GL30.glGenerateMipmap(GL11.GL_TEXTURE_2D);

                STBImage.stbi_image_free(imageBuffer);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        return textureId;
    }
}
