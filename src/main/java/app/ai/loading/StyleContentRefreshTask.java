/*
 * Runnable that reloads the previews for the currently selected AI style. It takes the preview
 * paths of the style at selectedIndex in styleList, puts them into the content adapter and redraws
 * it. The adapter and list are activity fields that must be initialised before it runs.
 */
package app.ai.loading;

import androidx.recyclerview.widget.RecyclerView;

import app.bean.StyleBean;
import app.collection.ListUtils;
import app.recycler.RecyclerAdapter;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AIStyleActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StyleContentRefreshTask implements Runnable {
    public final AIStyleActivity activity;

    public StyleContentRefreshTask(AIStyleActivity aIStyleActivity) {
        this.activity = aIStyleActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AIStyleActivity aIStyleActivity = this.activity;
        Intrinsics.checkNotNullParameter(aIStyleActivity, "");
        RecyclerAdapter recyclerAdapter = aIStyleActivity.styleContentAdapter;
        if (recyclerAdapter != null) {
            ArrayList arrayList = aIStyleActivity.styleList;
            if (arrayList != null) {
                // selectedIndex must lie within styleList; for example, index 2 in a list of two
                // styles throws IndexOutOfBoundsException.
                recyclerAdapter.setItems(ListUtils.toArrayList(((StyleBean) arrayList.get(aIStyleActivity.selectedIndex)).getPreviewPaths()));
                RecyclerView.Adapter adapter = aIStyleActivity.styleContentAdapter;
                if (adapter != null) {
                    // This is a full refresh, so every visible preview row is rebound.
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    // Each missing field throws with that field's name in the message, and no
                    // adapter update happens for it.
                    Intrinsics.throwUninitializedPropertyAccessException("styleContentAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("styleList");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("styleContentAdapter");
            throw null;
        }
    }
}
