/*
 * Handles a tap on one text preset in the fragment's list. It logs the tap, warns when offline,
 * and records the previous and new selection on the fragment. It then starts a download task on
 * the main dispatcher, unless that preset's download is already in progress. Selection state lives
 * on the shared fragment and is written before any download starts, so the task and other fragment
 * code see the new choice.
 */
package app.cutout;

import zaltavik.ui.NetworkUtilsKt;
import app.ads.CoroutineLauncher;
import app.analytics.Analytics;
import app.recycler.RecyclerAdapter;
import androidx.lifecycle.LifecycleOwnerKt;
import app.drawing.TextItemBean;
import toast.ToastUtils;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;

public final class PresetClickListener implements View.OnClickListener {
    public final TextDiversityBgListFragment fragment;

    public final TextItemBean preset;

    public final RecyclerAdapter.BindingHolder holder;

    public PresetClickListener(TextDiversityBgListFragment fragment, TextItemBean textItemBean, RecyclerAdapter.BindingHolder holder) {
        this.fragment = fragment;
        this.preset = textItemBean;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "");
        Intrinsics.checkNotNullParameter(this.preset, "");
        Intrinsics.checkNotNullParameter(this.holder, "$this_onBind");
        // The event label gets a Hot_ prefix only when the fragment's type tag equals Hot; for
        // example, item 7 on that tab logs Hot_Preset_7.
        Analytics.logEvent(this.fragment.getAppActivity(), EventName.Text_PresetClick, (Intrinsics.areEqual(this.fragment.typeTag, "Hot") ? "Hot_" : "") + "Preset_" + this.preset.itemId);
        if (!NetworkUtilsKt.isNetworkConnected(this.fragment.getAppActivity())) {
            // Being offline only shows a toast; the click still goes on to update the selection
            // and try the download.
            ToastUtils.show((int) R.string.no_available_network);
        }
        // The old selection is saved in initialPosition before the tapped holder's layout position
        // overwrites selectedPosition.
        this.fragment.initialPosition = this.fragment.selectedPosition;
        this.fragment.selectedPosition = this.holder.getLayoutPosition();
        this.fragment.selectedItem = this.preset;
        // Without a style edit text, the selection is still recorded but no download is started.
        if (this.fragment.styleEditText == null) {
            return;
        }
        if (this.fragment.progressMap.get(this.preset.itemId) != null) {
            // until(0, 100) covers 0 through 99, so a stored progress of 100 counts as finished
            // and lets a new download start; a missing entry also falls through to the launch.
            IntRange intRanges = RangesKt.until(0, 100);
            Integer integer = this.fragment.progressMap.get(this.preset.itemId);
            if (integer != null) {
                if (intRanges.contains(integer)) {
                    ToastUtils.show((int) R.string.download_in_progress);
                    return;
                }
            }
        }
        // The task runs in the fragment's lifecycle scope, so it is cancelled when that lifecycle
        // is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getMain(), new DownloadItemTask(this.preset, this.fragment, null), 2);
    }
}
