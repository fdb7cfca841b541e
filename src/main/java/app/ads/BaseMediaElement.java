/*
 * Media ad node that starts muted with autoplay on and takes its config from
 * DefaultConfig.mediaConfig.
 */
package app.ads;

import app.media.ImageData;

public abstract class BaseMediaElement extends BaseAdNode {

    public ImageData view;
    public float volume;
    public boolean autoPlay = true;
    public boolean muted = true;

    public BaseMediaElement() {
        this.config = DefaultConfig.mediaConfig;
    }
}
