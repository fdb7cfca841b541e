package app.model;

/**
 * Where a gallery item comes from: a photo of the device, a sample the app ships, or the camera
 * tile. Parceled by ordinal.
 */
public enum MediaType2 {
    IMAGE,
    SAMPLE,
    CAMERA
}
