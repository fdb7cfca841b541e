package util;

/**
 * What the camera is asked to take.
 */
public enum CameraType {
    PHOTO,
    VIDEO
}
