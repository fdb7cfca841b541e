package a.bd.jniutils;

/**
 * What one native face-landmark run writes back: how many faces it found and the landmark
 * points of the face.
 */
public final class FaceInfo {
    private int num;
    private int[] landmarks;
    private int[] box;

    public int getNum() {
        return num;
    }

    public int[] getLandmarks() {
        return landmarks;
    }
    public int[] getBox() {
        return box;
    }
}
