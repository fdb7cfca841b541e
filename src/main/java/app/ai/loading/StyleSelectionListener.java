/*
 * Progress listener that readies the AI style screen for a chosen style id once the cloud store
 * reports state 5 as done. It enables the next button with a new background, loads the store's
 * styles into styleList and picks the index of the style whose id matches. It then refills and
 * redraws the style adapter and the preview adapter, scrolls the style list to that index and
 * calls refreshStyleContent. The binding, adapters and list are activity fields that must be set
 * before this state arrives; if any is null, an exception is thrown. Other states and unfinished
 * updates are ignored.
 */
package app.ai.loading;

import androidx.recyclerview.widget.RecyclerView;

import app.bean.StyleBean;
import app.collection.ListUtils;
import app.recycler.RecyclerAdapter;
import cloudstore.CloudStoreManager;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityAiStyleBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AIStyleActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StyleSelectionListener implements CloudStoreManager.ProgressListener {
    public final AIStyleActivity styleActivity;
    /**
     * Id to select; it is compared with each StyleBean's styleId using null-aware equality.
     */
    public final String styleId;

    public StyleSelectionListener(AIStyleActivity aIStyleActivity, String str) {
        this.styleActivity = aIStyleActivity;
        this.styleId = str;
    }

    @Override // cloudstore.CloudStoreManager.ProgressListener
    public final void onStateChanged(int state, boolean isDone) {
        int i = AIStyleActivity.INITIAL_INDEX;
        AIStyleActivity aIStyleActivity = this.styleActivity;
        Intrinsics.checkNotNullParameter(aIStyleActivity, "");
        String str = this.styleId;
        Intrinsics.checkNotNullParameter(str, "$styleId");
        // Once the store styles are loaded, select the requested style and refresh both lists
        if (state == 5 && isDone) {
            ActivityAiStyleBinding activityAiStyleBinding = aIStyleActivity.binding;
            if (activityAiStyleBinding != null) {
                // The background changes before the button is enabled, and both happen only once
                // the store styles are ready.
                activityAiStyleBinding.btnNext.setBackgroundResource(2131231498);
                ActivityAiStyleBinding activityAiStyleBinding2 = aIStyleActivity.binding;
                if (activityAiStyleBinding2 != null) {
                    activityAiStyleBinding2.btnNext.setEnabled(true);
                    List<StyleBean> serverStoreStyleList = CloudStoreManager.getInstance().styleItems;
                    Intrinsics.checkNotNullExpressionValue(serverStoreStyleList, "getServerStoreStyleList(...)");
                    // styleList is replaced with the store's current items every time the done
                    // state arrives.
                    ArrayList<StyleBean> arrayList = ListUtils.toArrayList(serverStoreStyleList);
                    aIStyleActivity.styleList = arrayList;
                    // The loop does not stop at a match, so with duplicate ids the last matching
                    // bean decides the index. With no match, selectedIndex keeps its old value,
                    // which must still fit the new list.
                    for (StyleBean styleBean : arrayList) {
                        if (Intrinsics.areEqual(styleBean.styleId, str)) {
                            ArrayList arrayList2 = aIStyleActivity.styleList;
                            if (arrayList2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("styleList");
                                throw null;
                            }
                            // indexOf returns the first position whose element equals this bean.
                            aIStyleActivity.selectedIndex = arrayList2.indexOf(styleBean);
                        }
                    }
                    RecyclerAdapter recyclerAdapter = aIStyleActivity.styleAdapter;
                    if (recyclerAdapter != null) {
                        ArrayList arrayList3 = aIStyleActivity.styleList;
                        if (arrayList3 != null) {
                            // The style adapter is filled from styleList and then redrawn in full.
                            recyclerAdapter.setItems(ListUtils.toArrayList(arrayList3));
                            RecyclerView.Adapter adapter = aIStyleActivity.styleAdapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                                RecyclerAdapter recyclerAdapter2 = aIStyleActivity.styleContentAdapter;
                                if (recyclerAdapter2 != null) {
                                    ArrayList arrayList4 = aIStyleActivity.styleList;
                                    if (arrayList4 != null) {
                                        // Previews for the chosen style come from styleList at
                                        // selectedIndex; an index left over from an older, longer
                                        // list can fall outside the new one and throw.
                                        recyclerAdapter2.setItems(ListUtils.toArrayList(((StyleBean) arrayList4.get(aIStyleActivity.selectedIndex)).getPreviewPaths()));
                                        RecyclerView.Adapter adapter2 = aIStyleActivity.styleContentAdapter;
                                        if (adapter2 != null) {
                                            adapter2.notifyDataSetChanged();
                                            ActivityAiStyleBinding activityAiStyleBinding3 = aIStyleActivity.binding;
                                            if (activityAiStyleBinding3 != null) {
                                                // Scrolls so the selected style is in view, then
                                                // calls refreshStyleContent after the previews have
                                                // already been set above.
                                                activityAiStyleBinding3.rvStyle.scrollToPosition(aIStyleActivity.selectedIndex);
                                                aIStyleActivity.refreshStyleContent();
                                                return;
                                            }
                                            // The missing-field exceptions below name the field
                                            // where it is known; the binding ones use an empty
                                            // name.
                                            Intrinsics.throwUninitializedPropertyAccessException("");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("styleContentAdapter");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("styleList");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("styleContentAdapter");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("styleAdapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("styleList");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("styleAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("");
            throw null;
        }
    }
}
