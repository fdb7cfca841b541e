/*
 * Turns SurfaceTexture frame callbacks into render requests: each new frame asks the owning
 * player's current output surface to render, and nothing happens while that surface is null.
 */
package player;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.SurfaceTexture;

import surface.OutputSurface;

public final class FrameListener implements SurfaceTexture.OnFrameAvailableListener {
    public final VideoPlayer2 owner;

    public FrameListener(VideoPlayer2 videoPlayer2) {
        this.owner = videoPlayer2;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        VideoPlayer2 videoPlayer2 = this.owner;
        // Fails at once if the listener was built without an owner.
        Intrinsics.checkNotNullParameter(videoPlayer2, "this$0");

        OutputSurface outputSurface = videoPlayer2.listener;
        if (outputSurface != null) {
            outputSurface.requestRender();
        }
    }
}
