/*
 * Two-purpose Function2 chosen by classId. Id 0 fills the TenorActivity categories error layout
 * and wires its retry button to reload the categories. Any other id configures a RecyclerAdapter
 * for StickerSearchActivity with a CategoriesTag item binding and a StickerRecommendBinder. Each
 * branch casts the stored activity, so it must be the type its id expects.
 */
package app.tenor;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.StickerSearchActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.CategoriesTag;

import base.BaseActivity;
import app.ai.loading.ResourceIdLambdaFive;
import app.ai.loading.ResourceIdLambdaSix;
import app.ai.loading.StickerRecommendBinder;
import app.ext.coroutines.ClickDebounce;
import setup.BindingSetupHelper;
import app.recycler.RecyclerAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ErrorOrAdapterSetupHandler extends Lambda implements Function2 {
    public final int classId;
    public final BaseActivity activity;

    public ErrorOrAdapterSetupHandler(BaseActivity baseActivity, int i) {
        super(2);
        this.classId = i;
        this.activity = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object DATA, Object obj) {
        // 0: error view of the Tenor categories; otherwise: adapter setup of the sticker search list
        switch (this.classId) {
            case 0: {
                View view = (View) DATA;
                Intrinsics.checkNotNullParameter(view, "$this$onError");
                // Any second argument that is not a Throwable becomes null, so showStatus receives
                // no error.
                if (!(obj instanceof Throwable)) {
                    obj = null;
                }
                TenorActivity tenorActivity = (TenorActivity) this.activity;
                TenorActivity.showStatus(tenorActivity, (Throwable) obj, (ViewGroup) view);
                // retry button of the error layout
                View retryView = view.findViewById(2131361964);
                Intrinsics.checkNotNullExpressionValue(retryView, "findViewById(...)");
                // Retry goes through ActivityReloadClick, which calls loadCategories; 300L is the
                // debounce interval passed.
                ClickDebounce.debounce(300L, new ActivityReloadClick(tenorActivity), retryView);
                return Unit.INSTANCE;
            }
            default: {
                // In this branch the first argument is the adapter being set up and the second is
                // the RecyclerView it belongs to.
                RecyclerAdapter recyclerAdapter = (RecyclerAdapter) DATA;
                // CategoriesTag is registered in exactly one map: the multi-type bindings when
                // isInterfaceModel is true, otherwise the single-type bindings.
                if (BindingSetupHelper.isInterfaceType(recyclerAdapter, "$this$setup", (RecyclerView) obj, "it", CategoriesTag.class)) {
                    recyclerAdapter.getMultiTypeBindings().put(Reflection.getOrCreateKotlinClass(CategoriesTag.class), new ResourceIdLambdaFive(2));
                } else {
                    recyclerAdapter.getSingleTypeBindings().put(Reflection.getOrCreateKotlinClass(CategoriesTag.class), new ResourceIdLambdaSix(2));
                }
                // Assigning onBind replaces any bind callback set earlier on this adapter.
                recyclerAdapter.onBind = new StickerRecommendBinder((StickerSearchActivity) this.activity);
                return Unit.INSTANCE;
            }
        }
    }
}
