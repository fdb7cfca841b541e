/*
 * Deferred action posted with a fragment and a mode; the mode decides which fragment type the
 * target is cast to and what runs.
 */
package app.preview2;

import zaltavik.ui.GuideDialogHelper;
import zaltavik.ui.FragmentTransitions;

import app.base.BaseRatingFragment;
import app.fragment.HomeFragment;
import app.sticker.home.HomeAdapter;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewTask implements Runnable {
    /**
     * Selects the branch in run; the caller must pass a target of the matching class, or the cast
     * throws ClassCastException.
     */
    public final int mode;
    public final BaseRatingFragment target;

    public PreviewTask(BaseRatingFragment baseRatingFragment, int mode) {
        this.mode = mode;
        this.target = baseRatingFragment;
    }

    @Override
    public final void run() {
        // mode 0 closes the preview, any other mode shows the guide on the home screen
        switch (this.mode) {
            case 0:
                PreviewFragment previewFragment = (PreviewFragment) this.target;
                FragmentTransitions.revealFragment(
                        (AppCompatActivity) previewFragment.getActivity(), PreviewFragment.class, previewFragment.originX, previewFragment.originY);
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                AppCompatActivity activity = homeFragment.activity;
                HomeAdapter homeAdapter = homeFragment.adapter;
                // An adapter not yet assigned raises the uninitialized-property exception naming
                // "adapter" instead of causing a null dereference.
                if (homeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The guide is anchored at the adapter's first pinned view; the resource id and
                // the false flag are passed through unchanged.
                GuideDialogHelper.showScrollGuide(activity, homeAdapter.getFirstPinnedView(), 2131558623, false);
                return;
        }
    }
}
