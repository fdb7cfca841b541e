/*
 * Coroutine body that handles a finished background download on the main thread. On failure it
 * reports progress -1 for the item to the host and shows an error toast. On success it applies the
 * item only if the host still has it selected and its recorded progress is either 100 or absent.
 */
package app.cutout;

import app.drawing.TextItemBean;
import toast.ToastUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "velrotix.whatsappstickers.personalstickersforwhatsapp.edit.fragment.TextItemDiversityBgItems$downloadItem$1$2$1", f = "TextItemDiversityBgItems.kt", l = {}, m = "invokeSuspend")
public final class DownloadResultTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean success;
    public final TextDiversityBgListFragment host;
    public final TextItemBean item;

    public DownloadResultTask(boolean z, TextDiversityBgListFragment styleAssetFragment, TextItemBean textItemBean, Continuation<? super DownloadResultTask> continuation) {
        super(2, (Continuation) continuation);
        this.success = z;
        this.host = styleAssetFragment;
        this.item = textItemBean;
    }

    // Makes a new instance for each start, carrying over the outcome, host and item.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DownloadResultTask(this.success, this.host, this.item, (Continuation) completion);
    }

    // Creates the instance for this scope and runs its body immediately with Unit.
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DownloadResultTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The failure path returns before the selection check, so a failed item is never applied
        // here.
        if (!this.success) {
            this.host.updateProgress(-1, this.item.itemId);
            ToastUtils.show(2131951789);
            return Unit.INSTANCE;
        }
        Integer progress = this.host.progressMap.get(this.item.itemId);
        // Example: progress 100 or no map entry, with selectedItem equal to this item, calls
        // applySelection. Progress 40, or a different selected item, leaves the host unchanged.
        if ((progress != null && progress.intValue() == 100 || this.host.progressMap.get(this.item.itemId) == null) && Intrinsics.areEqual(this.host.selectedItem, this.item)) {
            this.host.applySelection(this.item);
        }
        return Unit.INSTANCE;
    }
}
