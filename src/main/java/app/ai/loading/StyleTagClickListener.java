/*
 * Click handler for one style in the AI style list. Clicking a style whose selected flag is false
 * stores the holder's position as selectedIndex, redraws the style list, then shows that style's
 * previews. A preview list that is empty or starts with a non-empty path goes straight into the
 * preview adapter; a list whose first path is empty is passed to the activity's
 * refreshStyleContent instead. Clicking a style already marked selected does nothing.
 */
package app.ai.loading;

import app.ads.CoroutineLauncher;
import app.bean.StyleBean;
import app.collection.ListUtils;
import androidx.lifecycle.LifecycleOwnerKt;
import app.recycler.RecyclerAdapter;
import kotlinx.coroutines.Dispatchers;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AIStyleActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StyleTagClickListener implements View.OnClickListener {
    public final AIStyleActivity activity;
    public final RecyclerAdapter.BindingHolder styleHolder;
    /**
     * Bean bound to this row; its selected flag decides whether the click has any effect.
     */
    public final StyleBean style;

    public StyleTagClickListener(StyleBean styleBean, AIStyleActivity aIStyleActivity, RecyclerAdapter.BindingHolder bindingHolder) {
        this.style = styleBean;
        this.activity = aIStyleActivity;
        this.styleHolder = bindingHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StyleBean styleBean = this.style;
        Intrinsics.checkNotNullParameter(styleBean, "");
        AIStyleActivity aIStyleActivity = this.activity;
        Intrinsics.checkNotNullParameter(aIStyleActivity, "");
        RecyclerAdapter.BindingHolder bindingHolder = this.styleHolder;
        Intrinsics.checkNotNullParameter(bindingHolder, "$this_onBind");
        if (!styleBean.selected) {
            // The position is read when the click happens, so it reflects where the row is now
            // rather than where it was bound.
            aIStyleActivity.selectedIndex = bindingHolder.getModelPosition();
            RecyclerAdapter recyclerAdapter = aIStyleActivity.styleAdapter;
            if (recyclerAdapter != null) {
                // A full redraw, so every row is rebound after the index changes.
                recyclerAdapter.notifyDataSetChanged();
                ArrayList arrayList = aIStyleActivity.styleList;
                if (arrayList != null) {
                    // Previews come from styleList at the new index, which must be within the
                    // list. For example, [] or ['a.png'] is shown directly.
                    ArrayList previewPaths = ((StyleBean) arrayList.get(aIStyleActivity.selectedIndex)).getPreviewPaths();
                    // An empty first path means the previews still have to be loaded
                    if (previewPaths.isEmpty() || !TextUtils.isEmpty((CharSequence) previewPaths.get(0))) {
                        RecyclerAdapter recyclerAdapter2 = aIStyleActivity.styleContentAdapter;
                        if (recyclerAdapter2 != null) {
                            recyclerAdapter2.setItems(ListUtils.toArrayList(previewPaths));
                            RecyclerView.Adapter adapter = aIStyleActivity.styleContentAdapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("styleContentAdapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("styleContentAdapter");
                            throw null;
                        }
                    } else {
                        // Reached for a list such as ['', 'b.png'], whose first entry is empty, so
                        // the activity reloads the previews instead.
                        aIStyleActivity.refreshStyleContent();
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("styleList");
                    throw null;
                }
            } else {
                // A null style adapter stops the click before selectedIndex is used; the other
                // missing fields also throw with their names.
                Intrinsics.throwUninitializedPropertyAccessException("styleAdapter");
                throw null;
            }
        }
    }
}
