/*
 * Contract for a drawing stage with a size, texture ids and teardown.
 */
package player;

public interface Renderer {
    void setSize(int width, int height);

    void onDraw();

    int getFboTextureId();

    int getFinalTextureId();

    void destroy();
}
