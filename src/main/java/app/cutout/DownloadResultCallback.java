/*
 * Turns the one-argument result callback of a background download into a coroutine: it unboxes the
 * Boolean outcome and starts DownloadResultTask with the same host and item.
 */
package app.cutout;

import app.ads.CoroutineLauncher;
import app.drawing.TextItemBean;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class DownloadResultCallback extends Lambda implements Function1 {
    public final TextDiversityBgListFragment host;
    public final TextItemBean item;

    public DownloadResultCallback(TextDiversityBgListFragment styleAssetFragment, TextItemBean textItemBean) {
        super(1);
        this.host = styleAssetFragment;
        this.item = textItemBean;
    }

    /**
     * The argument must be a Boolean; any other type makes the cast throw before anything is
     * launched.
     */
    @Override
    public final Object invoke(Object obj) {
        // Result is handled on the main dispatcher within the fragment's lifecycle scope
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.host), MainDispatcherLoader.dispatcher, new DownloadResultTask(((Boolean) obj).booleanValue(), this.host, this.item, null), 2);
        return Unit.INSTANCE;
    }
}
