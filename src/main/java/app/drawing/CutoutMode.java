package app.drawing;

/** What a cut-out brush stroke does to the mask: keep (NORMAL, repair) or remove (ERASE). */
public enum CutoutMode {
    NORMAL,
    ERASE
}
