/*
 * Mutable holder for one preview's settings, shared by reference; the constructor fixes the
 * application and an empty frame set, while every other field except key keeps its Java default
 * until assigned.
 */
package app.preview;

import android.app.Application;

import media.FrameSize;

import java.util.HashSet;

public final class PreviewState {
    public final Application application;
    /**
     * A set, so each frame index is held once.
     */
    public final HashSet<Integer> selectedFrames;
    public String key;
    public int startFrame;
    public int endFrame;
    public boolean enabled;
    public float scale;
    public FrameSize settings;

    public PreviewState(Application application) {
        this.application = application;
        this.key = "";
        this.selectedFrames = new HashSet();
    }
}
