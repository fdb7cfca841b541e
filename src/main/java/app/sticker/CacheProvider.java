package app.sticker;

import app.contract.StickerEditView;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;

/**
 * target must be a Context for get and a StickerEditPresenter for run; the wrong type fails the
 * cast.
 */
public final class CacheProvider implements la.a_2, Z4.o_2 {
    public final Object target;

    public CacheProvider(Object target) {
        this.target = target;
    }

    @Override
    public Object get() {
        // get returns a new Q2.i_2 on every call.
        Object defaultInstance = t2.f_2.b;
        Context context = (Context) this.target;
        new g3.q_2.a_2(context);
        Q2.i_2 metaData = new Q2.i_2();
        HashMap responseMap = new HashMap();
        HashSet cookieSet = new HashSet();
        HashMap headerMap = new HashMap();
        responseMap.clear();
        headerMap.clear();
        return metaData;
    }

    @Override
    public void run() {
        // Hides the edit screen's loading indicator.
        StickerEditPresenter presenter = (StickerEditPresenter) this.target;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        ((StickerEditView) presenter.view).showLoading(false);
    }
}
