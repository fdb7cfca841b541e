/*
 * RxJava Action that, when run, calls showLoading(false) on the view of the StickerEditPresenter
 * held in target. The target must be that presenter, or the cast fails.
 */
package app.sticker;

import app.contract.StickerEditView;
import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;

public final class CacheProvider implements Action {
    public final Object target;

    public CacheProvider(Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        StickerEditPresenter presenter = (StickerEditPresenter) this.target;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        ((StickerEditView) presenter.view).showLoading(false);
    }
}
