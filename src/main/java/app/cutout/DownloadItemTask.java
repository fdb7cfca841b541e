/*
 * Coroutine body that starts the downloads a text item still needs: its font pack through
 * CloudStoreManager and its background through the item's own downloadBackground call. It records
 * the started work on the host fragment's progressMap and pendingDownloads. The host's listener
 * and callbacks can then match later events back to this item. If an asset is missing while the
 * device is offline, the task returns without doing anything. Background progress and the final
 * outcome come back through DownloadProgressCallback and DownloadResultCallback, which hold the
 * same host and item.
 */
package app.cutout;

import zaltavik.ui.NetworkUtilsKt;

import android.text.TextUtils;

import app.drawing.TextItemBean;
import app.model3.StickerPackInfo;
import cloudstore.CloudStoreManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import toast.ToastUtils;
@DebugMetadata(c = "velrotix.whatsappstickers.personalstickersforwhatsapp.edit.fragment.TextItemDiversityBgItems$downloadItem$1", f = "TextItemDiversityBgItems.kt", l = {}, m = "invokeSuspend")
public final class DownloadItemTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextItemBean item;
    public final TextDiversityBgListFragment host;

    public DownloadItemTask(TextItemBean textItemBean, TextDiversityBgListFragment styleAssetFragment, Continuation<? super DownloadItemTask> continuation) {
        super(2, (Continuation) continuation);
        this.item = textItemBean;
        this.host = styleAssetFragment;
    }

    // The coroutine machinery asks for a new instance for each start, so this copies the item and
    // host onto one bound to the given completion.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DownloadItemTask(this.item, this.host, (Continuation) completion);
    }

    // Creates the instance for this scope and runs its body at once with Unit, since the body has
    // no suspension points.
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DownloadItemTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The font branch runs only when all four hold: the item names a font, that name resolves
        // to a path, no file exists at that path yet, and there is pack info to download from.
        if (this.item.fontName.length() > 0 && !TextUtils.isEmpty(this.item.resolveFontPath()) && !new File(this.item.resolveFontPath()).exists() && this.item.fontInfo != null) {
            if (!NetworkUtilsKt.isNetworkConnected(this.host.getAppActivity())) {
                return Unit.INSTANCE;
            }
            StickerPackInfo itemInfo = this.item.fontInfo;
            // A pack already being downloaded is not requested twice. The user gets a toast, and
            // the background step below is skipped as well.
            if (CloudStoreManager.getInstance().isDownloading(itemInfo != null ? itemInfo.packageName : null)) {
                ToastUtils.show(2131951791);
                return Unit.INSTANCE;
            }
            // Zero marks the item, and its pack, as started. A missing package name falls back to
            // an empty key in pendingDownloads.
            this.host.progressMap.put(this.item.itemId, 0);
            TextDiversityBgListFragment styleAssetFragment = this.host;
            TextItemBean textItemBean = this.item;
            StickerPackInfo itemInfo2 = textItemBean.fontInfo;
            String packageName = itemInfo2 != null ? itemInfo2.packageName : null;
            styleAssetFragment.pendingDownloads.put(packageName == null ? "" : packageName, 0);
            // The host is registered as a download listener before the download starts, so it
            // receives that download's events.
            CloudStoreManager.getInstance().addDownloadListener(this.host);
            CloudStoreManager.getInstance().download(this.item.fontInfo, true);
        }
        // The background check mirrors the font check, keyed on the package URL and the resolved
        // background path.
        if (this.item.packageUrl.length() != 0 && !TextUtils.isEmpty(this.item.findBgPath()) && !new File(this.item.findBgPath()).exists()) {
            if (!NetworkUtilsKt.isNetworkConnected(this.host.getAppActivity())) {
                return Unit.INSTANCE;
            }
            this.host.progressMap.put(this.item.itemId, 0);
        }
        // Reached whenever no early return fired. Progress goes to the host's updateProgress, and
        // the boolean outcome goes to DownloadResultCallback.
        this.item.downloadBackground(1, new DownloadProgressCallback(this.host, this.item), true, new DownloadResultCallback(this.host, this.item));
        return Unit.INSTANCE;
    }
}
