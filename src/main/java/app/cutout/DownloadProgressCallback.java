/*
 * Passes each background download progress value to the host fragment, tagged with the item's id
 * so the host updates that item's entry.
 */
package app.cutout;

import app.api.ProgressListener;
import app.drawing.TextItemBean;

public final class DownloadProgressCallback implements ProgressListener {
    public final TextDiversityBgListFragment host;
    public final TextItemBean item;

    public DownloadProgressCallback(TextDiversityBgListFragment styleAssetFragment, TextItemBean textItemBean) {
        this.host = styleAssetFragment;
        this.item = textItemBean;
    }

    @Override
    public final void onProgress(int progress) {
        this.host.updateProgress(progress, this.item.itemId);
    }
}
