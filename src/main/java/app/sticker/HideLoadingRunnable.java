/*
 * RxJava Action that holds a StickerEditPresenter directly and, when run, calls showLoading(false)
 * on its view. It does the same as CacheProvider without the cast from Object.
 */
package app.sticker;

import app.contract.StickerEditView;
import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class HideLoadingRunnable implements Action {
    public final StickerEditPresenter presenter;

    public HideLoadingRunnable(StickerEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        StickerEditPresenter presenter = this.presenter;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        ((StickerEditView) presenter.view).showLoading(false);
    }
}
