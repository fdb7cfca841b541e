package app.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Provides utility functions for interacting with the OpenGL rendering pipeline.
 *
 * This class centralizes common GL tasks like loading textures, managing framebuffers,
 * converting data to buffers, and reading shader source code from assets.
 */
public final class GlUtils {

    /**
     * Creates a {@link FloatBuffer} from a float array.
     *
     * This is a required format for passing vertex data to OpenGL ES.
     * The buffer is allocated in the native memory order.
     *
     * @param floatArray The array of floats to convert to a buffer.
     * @return A {@link FloatBuffer} containing the data, or null if the input array is empty.
     */
    public static FloatBuffer toFloatBuffer(float[] floatArray) {
        // Empty input yields null, so callers must check the result; a null array throws.
        if (floatArray.length == 0) {
            return null;
        }
        // Four bytes per float, e.g. 6 floats take 24 bytes; a direct buffer in native order,
        // rewound to position 0 so GL reads from the first float.
        FloatBuffer buffer = ByteBuffer
                .allocateDirect(floatArray.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) buffer.put(floatArray, 0, floatArray.length)).position(0);
        return buffer;
    }

    /**
     * Loads {@code bitmap} into an existing OpenGL texture object identified by {@code textureID}.
     *
     * This function handles all the necessary steps to upload bitmap data:
     * 1. Binds the texture target.
     * 2. Sets texture parameters (mirrored repeat, linear filtering).
     * 3. Uploads the bitmap pixel data to the GPU using {@code GLUtils.texImage2D}, converting it
     * to ARGB_8888 first if needed. The bitmap is recycled afterwards.
     * 4. Generates mipmaps for the texture.
     * 5. Unbinds the texture.
     *
     * @param bitmap The {@link Bitmap} to load.
     * @param textureID The ID of the texture to populate.
     * @return The same {@code textureID} that was passed in, or 0 if the ID is 0 or the bitmap
     * is already recycled.
     */
    public static int loadTexture(Bitmap bitmap, int textureID) {
        // Texture name 0 is GL's reserved default, so nothing is bound or uploaded and the bitmap
        // is left untouched.
        if (textureID == 0) {
            return 0;
        }

        // Checked before any GL call so a recycled bitmap leaves GL state unchanged.
        if (bitmap.isRecycled()) {
            return 0;
        }

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureID);

        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_MIRRORED_REPEAT);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_MIRRORED_REPEAT);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

        try {
            if (!bitmap.isRecycled()) {
                Bitmap bitmap2;

                // The caller's bitmap is recycled on every upload path, converted or not, so it
                // must not be used after this call.
                if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                    bitmap2 = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                    bitmap.recycle();
                } else bitmap2 = bitmap;
                // Bitmap.copy can return null when conversion fails; the upload is then skipped.
                if (bitmap2 != null && !bitmap2.isRecycled()) {
                    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap2, 0);
                    bitmap2.recycle();
                }
            }
        } catch (Exception e) {
            // Failures are only printed; mipmaps are still generated and the ID is still returned.
            e.printStackTrace();
        }

        GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
        // Unbinding keeps later texture calls from modifying this texture.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return textureID;
    }

    /**
     * Computes the Model-View-Projection (MVP) matrix for the given texture and viewport sizes.
     *
     * The orthographic projection is chosen from the aspect ratios of the texture
     * ({@code textureWidth}, {@code textureHeight}) and the viewport ({@code viewWidth},
     * {@code viewHeight}) and combined with a fixed camera looking down the z axis.
     *
     * @param textureWidth The width of the texture.
     * @param textureHeight The height of the texture.
     * @param viewWidth The width of the viewport.
     * @param viewHeight The height of the viewport.
     * @return A 4x4 MVP matrix as a float array.
     */
    public static float[] computeMvpMatrix(
            int textureWidth,
            int textureHeight,
            int viewWidth,
            int viewHeight
    ) {
        float[] projectionMatrix = new float[16];
        float[] viewMatrix = new float[16];
        float[] mvpMatrix = new float[16];

        // The cast comes before division to avoid integer division, e.g. 1080/1920 is 0 but
        // 1080f/1920 is 0.5625; a zero height gives an infinite or NaN ratio.
        float viewRatio = (float) viewWidth / viewHeight;
        float textureRatio = (float) textureWidth / textureHeight;

        // Matrix.orthoM Definitions: left, right, bottom, top, near, far.
        // It returns a non-rotating scaling transformation.
        if (textureWidth > textureHeight) {
            // Landscape texture.
            if (viewRatio > textureRatio) {
                // Screen has wider aspect ratio.
                Matrix.orthoM(projectionMatrix, 0, -textureRatio * viewRatio, textureRatio * viewRatio, -1f, 1f, 3f, 7f);
            } else {
                // Screen has a narrower aspect ratio.
                Matrix.orthoM(projectionMatrix, 0, -textureRatio / viewRatio, textureRatio / viewRatio, -1f, 1f, 3f, 7f);
            }
        } else {
            // Portrait or square texture on a wider view stretches the vertical extent, e.g.
            // texture ratio 0.5, view ratio 1 gives bottom -2, top 2.
            if (viewRatio > textureRatio) {
                Matrix.orthoM(projectionMatrix, 0, -1f, 1f, -1f / textureRatio * viewRatio, 1f / textureRatio * viewRatio, 3f, 7f);
            } else {
                // A narrower view stretches the vertical extent by the same ratio.
                Matrix.orthoM(projectionMatrix, 0, -1f, 1f, -textureRatio / viewRatio, textureRatio / viewRatio, 3f, 7f);
            }
        }

        // The eye at z=7 with near 3 and far 7 keeps world z from 4 down to 0 visible, so a quad
        // at z=0 lies on the far plane.
        Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, 7f, 0f, 0f, 0f, 0f, 1f, 0f);
        // Projection times view, so the view transform applies first.
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        return mvpMatrix;
    }

    /**
     * Reads the entire content of an asset file and returns it as a single string.
     *
     * Commonly used for loading GLSL shader source code from the app's assets folder.
     *
     * @param context The context, used to access the assets.
     * @param fileName The name of the asset file (e.g., "filter.vert").
     * @return The content of the file as a String.
     */
    public static String readAssetText(Context context, String fileName) {
        // Each line gets a trailing newline, so CRLF files come back with LF only and non-empty
        // output always ends in a newline.
        StringBuilder msp = new StringBuilder();
        // InputStreamReader without a charset decodes with the platform default.
        try (InputStream ins = context.getAssets().open(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(ins))) {
            String str;
            while ((str = reader.readLine()) != null) {
                msp.append(str);
                msp.append("\n");
            } //循环结束

        } catch (IOException e) {
            // On an I/O error the text read so far is returned, which may be empty.
            e.printStackTrace();
        }

        return msp.toString();
    }

    /**
     * Binds a framebuffer for rendering.
     *
     * A utility wrapper around {@code GLES20.glBindFramebuffer}.
     *
     * @param framebufferId The ID of the framebuffer to bind. Pass {@code 0} to bind the default screen framebuffer.
     */
    public static void bindFramebuffer(int framebufferId) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
    }

}
