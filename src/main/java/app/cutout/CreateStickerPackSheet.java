/*
 * Shows a bottom sheet where the user picks one of their sticker packs to save a sticker into, or
 * chooses to create a new pack. onViewCreated builds a filtered list of cloned packs from
 * StickerPackManager and hands it to the adapter. onScroll resizes the container as ivScroll is
 * dragged, and it snaps the sheet to half height or closes it when the gesture ends. onClick
 * passes the chosen pack, or the create request, to the listener. The listener must be set before
 * the view is created.
 */
package app.cutout;

import app.ui.base.BaseFragment;
import app.ui.base.StickerPackManager;
import app.collection.ListUtils;
import app.image.DisplayUtils;
import manage.StickerManageFragment;
import app.sticker.manage.AlignStyleFragment;
import app.model.Sticker;
import app.model.StickerPack;
import sheet.CreateStickerPackViewModel;
import sheet.HeightAdjuster;
import sheet.HeightSetter;
import toast.ToastUtils;
import app.analytics.Analytics;
import zaltavik.ui.FragmentNavigator;
import zaltavik.ui.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentCreateStickerPackBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.TouchScrollLinearLayout;

import java.util.ArrayList;

public final class CreateStickerPackSheet extends BaseFragment<FragmentCreateStickerPackBinding, CreateStickerPackViewModel> implements View.OnClickListener, TouchScrollLinearLayout.ScrollChangeListener {
    /**
     * Built in onViewCreated; its selected position indexes stickerPacks, and -1 means no pack is
     * chosen yet.
     */
    public AlignStyleFragment adapter;
    /**
     * Read from the "isAnim" argument; only packs whose own animated flag equals this value are
     * listed.
     */
    public boolean isAnimated;
    public CreateStickerPackListener listener;
    /**
     * Display height in pixels; the container starts at half of it.
     */
    public int screenHeight;
    /**
     * Cloned and filtered packs in the same order as the adapter rows, so an adapter position
     * indexes this list directly.
     */
    public ArrayList<StickerPack> stickerPacks;

    public interface CreateStickerPackListener {
        void onSave(StickerPack pack);

        void onCreateNewPack();
    }

    @Override
    public String getScreenName() {
        return CreateStickerPackSheet.class.getSimpleName();
    }

    @Override
    public boolean onScroll(float distanceY, boolean isScrollEnd) {
        CreateStickerPackViewModel viewModel = getViewModel();
        View imageView = ((FragmentCreateStickerPackBinding) getBinding()).ivScroll;
        LinearLayout linearLayout = ((FragmentCreateStickerPackBinding) getBinding()).container;
        if (imageView != null && linearLayout != null) {
            LinearLayout linearLayout2 = linearLayout;
            Context context = linearLayout2.getContext();
            int[] location = new int[2];
            imageView.getLocationOnScreen(location);
            int viewTop = location[1];
            int displayHeight = DisplayUtils.getScreenHeight(context);
            int offset = DisplayUtils.dpToPx(context, 100.0f);
            int halfHeight = displayHeight / 2;
            int maxHeight = displayHeight - DisplayUtils.dpToPx(context, 100.0f);
            // A positive distance shrinks the sheet, with no cap. Example: display 2000, viewTop
            // 1000, distanceY 50 gives a height of 950.
            if (distanceY > 0.0f) {
                if ((displayHeight - viewTop) - distanceY < halfHeight) {
                    linearLayout.getLayoutParams().height = (int) ((displayHeight - viewTop) - distanceY);
                } else {
                    linearLayout.getLayoutParams().height = (int) ((displayHeight - viewTop) - distanceY);
                }
            } else if ((displayHeight - viewTop) - distanceY > maxHeight) {
                linearLayout.getLayoutParams().height = maxHeight;
            } else {
                linearLayout.getLayoutParams().height = (int) ((displayHeight - viewTop) - distanceY);
            }
            // At gesture end, a height below half minus 100dp closes the sheet through
            // HeightAdjuster, and a height between that and half snaps to half. Example: display
            // 2000 and offset 300 give a threshold of 700, so 600 closes, 800 snaps to 1000 and
            // 1200 stays. A height of exactly 700 matches neither branch.
            if (isScrollEnd) {
                if (linearLayout.getLayoutParams().height < halfHeight - offset) {
                    linearLayout.post(new HeightAdjuster(linearLayout, context, new Function0() {
                        @Override
                        public final Object invoke() {
                            return CreateStickerPackSheet.closeSheet(CreateStickerPackSheet.this);
                        }
                    }));
                    return false;
                }
                if (linearLayout.getLayoutParams().height < halfHeight && linearLayout.getLayoutParams().height > halfHeight - offset) {
                    linearLayout.post(new HeightSetter(linearLayout, halfHeight));
                    return false;
                }
            }
            // Applies the height written above; it is skipped when a posted runnable handles the
            // resize instead.
            linearLayout.requestLayout();
        }
        return true;
    }

    /**
     * Returns Unit so it can serve as the result of the Function0 passed to HeightAdjuster.
     */
    public static final Unit closeSheet(CreateStickerPackSheet createStickerPackSheet) {
        FragmentNavigator.detachFragment(createStickerPackSheet.getAppActivity(), CreateStickerPackSheet.class);
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View v) {
        if (Intrinsics.areEqual(v, ((FragmentCreateStickerPackBinding) getBinding()).clCreateStickerPack)) {
            Analytics.logEvent(getAppActivity(), EventName.Savepop_upPageClick, "CraeataNewPack");
            CreateStickerPackListener createStickerPackListener = this.listener;
            if (createStickerPackListener != null) {
                createStickerPackListener.onCreateNewPack();
                return;
            }
            return;
        }
        // Saving needs a non-empty pack list and a selected row; if the adapter is null, index 0
        // is used.
        if (Intrinsics.areEqual(v, ((FragmentCreateStickerPackBinding) getBinding()).tvSave)) {
            ArrayList<StickerPack> packs = this.stickerPacks;
            if (packs == null || packs.size() != 0) {
                AlignStyleFragment stickerPackAdapter = this.adapter;
                if (stickerPackAdapter == null || stickerPackAdapter.getSelectedPosition() != -1) {
                    ArrayList<StickerPack> currentPacks = this.stickerPacks;
                    StickerPack stickerPack = currentPacks != null ? currentPacks.get(stickerPackAdapter != null ? stickerPackAdapter.getSelectedPosition() : 0) : null;
                    if (stickerPack == null) {
                        ToastUtils.showToast(R.string.choose_pack);
                        return;
                    }
                    Analytics.logEvent(getAppActivity(), EventName.Savepop_upPageClick, "Save");
                    Object matchedPack = null;
                    // Looks up the StickerPackManager pack with the same identifier, so the
                    // listener receives the manager's instance rather than the filtered clone
                    // shown in the list. checkNotNull throws if no pack matches.
                    for (Object candidate : StickerPackManager.getInstance(getAppActivity()).stickerPacks) {
                        if (Intrinsics.areEqual(((StickerPack) candidate).identifier, stickerPack.identifier)) {
                            matchedPack = candidate;
                            break;
                        }
                    }
                    CreateStickerPackListener saveListener = this.listener;
                    if (saveListener != null) {
                        Intrinsics.checkNotNull(matchedPack);
                        saveListener.onSave((StickerPack) matchedPack);
                        return;
                    }
                    return;
                }
            }
            // Reached when the list is empty or no row is selected.
            ToastUtils.showToast(R.string.choose_pack);
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the scroll listener so ivScroll no longer calls back into this fragment once its
        // view is gone.
        super.onDestroyView();
        ((FragmentCreateStickerPackBinding) getBinding()).ivScroll.scrollListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Without a listener there is nothing to report a choice to, so the sheet detaches itself
        // before any setup.
        if (this.listener == null) {
            FragmentNavigator.detachFragment(getAppActivity(), CreateStickerPackSheet.class);
            return;
        }
        Analytics.logEvent(getAppActivity(), EventName.PV_UV, "Savepop-upPage");
        ViewUtils.setClickListenerAll(this, ((FragmentCreateStickerPackBinding) getBinding()).clCreateStickerPack, ((FragmentCreateStickerPackBinding) getBinding()).tvSave);
        Bundle arguments = getArguments();
        this.isAnimated = arguments != null && arguments.getBoolean("isAnim");
        int widthPixels = DisplayUtils.getDisplayMetrics(getAppActivity().getApplicationContext()).widthPixels;
        this.screenHeight = DisplayUtils.getDisplayMetrics(getAppActivity().getApplicationContext()).heightPixels;
        ((FragmentCreateStickerPackBinding) getBinding()).container.getLayoutParams().height = this.screenHeight / 2;
        ((FragmentCreateStickerPackBinding) getBinding()).container.requestLayout();
        // Rebuilt on each view creation, so a recreated view starts from a fresh list.
        this.stickerPacks = new ArrayList<>();
        ((FragmentCreateStickerPackBinding) getBinding()).ivScroll.setOnScrollChangeListener(this);
        AlignStyleFragment stickerPackAdapter = new AlignStyleFragment(this.isAnimated);
        this.adapter = stickerPackAdapter;
        stickerPackAdapter.setSelectedSticker(StickerManageFragment.customSticker);
        // Works on each manager pack's clone(). The separate stickers copy lets the loop walk by
        // index while placeholders are removed from stickerPack.stickers.
        for (StickerPack clone : (ArrayList<StickerPack>) ListUtils.toMutableList(StickerPackManager.getInstance(getAppActivity()).stickerPacks)) {
            StickerPack stickerPack = (StickerPack) clone.clone();
            ArrayList stickers = new ArrayList(stickerPack.stickers);
            // Only packs holding between 1 and 29 stickers, counted before placeholders are
            // removed, are considered; empty packs and packs of 30 or more are skipped.
            if (stickers.size() != 0 && stickers.size() < 30) {
                int size = stickers.size();
                for (int i = 0; i < size; i = i + 1) {
                    Sticker sticker = (Sticker) stickers.get(i);
                    if (sticker.isPlaceholderFile()) {
                        stickerPack.stickers.remove(sticker);
                    }
                }
                // Keeps a pack only when its animated flag matches isAnimated and showPreview is
                // false.
                if ((!this.isAnimated || stickerPack.isAnimated) && ((this.isAnimated || !stickerPack.isAnimated) && !stickerPack.showPreview)) {
                    ArrayList<StickerPack> packs = this.stickerPacks;
                    if (packs != null) {
                        packs.add(stickerPack);
                    }
                }
            }
        }
        AlignStyleFragment packAdapter = this.adapter;
        if (packAdapter != null) {
            ArrayList<StickerPack> packs = this.stickerPacks;
            // Passes the list to the adapter unless the adapter already holds the same instance.
            if (packs != packAdapter.getData()) {
                if (packs == null) {
                    packs = new ArrayList<>();
                }
                packAdapter.setNewInstance(packs);
            }
        }
        ArrayList<StickerPack> packList = this.stickerPacks;
        if (packList != null && !packList.isEmpty()) {
            ArrayList<StickerPack> checkedList = this.stickerPacks;
            Intrinsics.checkNotNull(checkedList);
            if (checkedList.get(0).stickers.size() >= 30) {
                ToastUtils.showToast(R.string.cannot_add);
            }
        }
        ((FragmentCreateStickerPackBinding) getBinding()).rvStickerPack.setLayoutManager(new LinearLayoutManager(getContext()));
        ((FragmentCreateStickerPackBinding) getBinding()).rvStickerPack.setAdapter(this.adapter);
    }
}
