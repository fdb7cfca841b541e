/*
 * Shows a three-column grid of fonts inside a parent text-editing fragment and applies the tapped
 * font to that fragment's StyleEditText. Tapping a cloud font that is not yet downloaded starts a
 * CloudStoreManager download and records its id, and the download callbacks then refresh that cell
 * and apply the font if it was the last one tapped. onViewCreated registers the click, download,
 * progress and backup callbacks, and onDestroyView removes them and nulls the adapter so that late
 * callbacks do nothing.
 */
package app.cutout;

import zaltavik.ui.FontManager;
import zaltavik.ui.FragmentNavigator;
import zaltavik.ui.NetworkUtilsKt;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.analytics.Analytics;
import app.base.BasePresenter;
import app.base.BaseRatingFragment;
import backup.BackupCallback;
import backup.BackupManager;
import app.image.AccessibilityHelper;
import app.image.DisplayUtils;
import app.image.Logger;
import app.image.RecyclerClickHelper;
import app.image.WorkerTask;
import startup.AppInitializer;
import app.model3.FontStickerPackInfo;
import app.model3.StickerPackInfo;
import integrity.SignatureVerifier;
import app.sticker.BasePanelPresenter;
import app.font.FontBean;
import app.sticker.ui.PackAdapter;
import toast.ToastUtils;
import cloudstore.CloudStoreManager;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTextFontLayoutBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.StyleEditText;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.text.Charsets;

/**
 * Acts as its own download listener, progress listener and backup callback, so one instance
 * receives every CloudStoreManager event while its view exists.
 */
public class TextFontPanel extends BaseRatingFragment<FragmentTextFontLayoutBinding, BasePresenter> implements CloudStoreManager.DownloadListener, CloudStoreManager.ProgressListener, BackupCallback {
    public GridLayoutManager layoutManager;
    public PackAdapter adapter;
    public RecyclerView recyclerView;
    public String selectedFontId;
    public StyleEditText styleEditText;
    /**
     * Holds ids of downloads started by a tap in this panel. The download callbacks act only on
     * ids in this list, and an id is dropped again on success or failure.
     */
    public final List<String> addedFontIds = Collections.synchronizedList(new ArrayList<>());
    /**
     * Handles grid taps: it either applies a ready font immediately or starts a download and waits
     * for onDownloadSuccess to finish the selection.
     */
    public final RecyclerClickHelper.OnItemClickListener itemClickListener = new RecyclerClickHelper.OnItemClickListener() {
        @Override
        public final void onItemClick(int index) {
            if (index != RecyclerView.NO_POSITION) {
                TextFontPanel textFontPanel = TextFontPanel.this;
                PackAdapter packAdapter = textFontPanel.adapter;
                if (packAdapter != null) {
                    FontBean itemWrapper = packAdapter.items.get(Math.min(index, packAdapter.items.size()));
                    // Null entries are the padding cells added in onViewCreated, so tapping one
                    // does nothing.
                    if (itemWrapper == null) return;
                    // A font is only applied once the edit text has content; otherwise a toast is
                    // shown, shifted 50dp above the screen centre.
                    if (TextUtils.isEmpty(textFontPanel.styleEditText.getText())) {
                        Toast toast = ToastUtils.toast;
                        if (toast != null) {
                            toast.setGravity(Gravity.CENTER, 0, -DisplayUtils.dp2px(textFontPanel.context, 50.0F));
                        }
                        ToastUtils.show(textFontPanel.getString(R.string.text_empty));
                        return;
                    }
                    StickerPackInfo stickerPackInfo = itemWrapper.fontInfo;
                    // A pack with activeType -1 or one already downloaded is applied directly. Any
                    // other pack is remembered as selectedFontId and downloaded, and the highlight
                    // stays where it was until the download succeeds.
                    if (stickerPackInfo != null && stickerPackInfo.activeType != -1 && !CloudStoreManager.isDownloaded(stickerPackInfo)) {
                        textFontPanel.selectedFontId = stickerPackInfo.packageName;
                        if (!textFontPanel.addedFontIds.contains(stickerPackInfo.packageName)) {
                            textFontPanel.addedFontIds.add(stickerPackInfo.packageName);
                        }
                        CloudStoreManager.getInstance().download(stickerPackInfo, false);
                        return;
                    }
                    // Redraws the old highlighted cell before moving selectedIndex, then redraws
                    // the new one, so both cells update.
                    PackAdapter packAdapter2 = textFontPanel.adapter;
                    packAdapter2.notifyItemChanged(packAdapter2.selectedIndex);
                    packAdapter2.selectedIndex = index;
                    packAdapter2.notifyItemChanged(index);
                    textFontPanel.styleEditText.setFontPath(itemWrapper.fontPath);
                }
            }
        }
    };


    @Override
    public final void onDownloadFailed(String figure) {
        // Drops the failed id and re-highlights whichever cell matches the font the edit text
        // currently uses.
        this.addedFontIds.remove(figure);
        PackAdapter packAdapter = this.adapter;
        if (packAdapter != null) {
            packAdapter.selectFont(this.styleEditText.getItemAttributes().fontName);
        }
    }


    @Override
    public final void onStateChanged(int i, boolean z) {
        // State -1 only shows a no-network toast. State 2 with the flag set reloads the font list
        // when it has at most 22 entries. For example, 7 real fonts plus 15 padding nulls gives
        // 22, so a padded list is replaced by a fresh one.
        if (i == -1) {
            ToastUtils.show(getString(R.string.tip_network_not_available));
        } else if (i == 2 && z) {
            PackAdapter packAdapter = this.adapter;
            if (packAdapter != null) {
                List<FontBean> list = packAdapter.items;
                if (list != null && list.size() <= 22) {
                    PackAdapter packAdapter2 = this.adapter;
                    packAdapter2.items = FontManager.getFonts(this.context);
                    packAdapter2.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public final BasePresenter createPresenter() {
        return new BasePanelPresenter();
    }


    @Override
    public final void onDownloadProgress(int i, String figure) {
        if (this.addedFontIds.contains(figure) && this.adapter != null && figure != null && figure.startsWith("font_")) {
            this.adapter.notifyItemChanged(this.adapter.indexOfId(figure));
        }
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // With the adapter nulled, every download callback fails its adapter check and does
        // nothing after the view is gone.
        this.adapter = null;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Detaches the click helper stored on the RecyclerView tag, so it no longer holds this
            // panel's listener.
            RecyclerClickHelper clickHelper = (RecyclerClickHelper) recyclerView.getTag(R.id.click_helper);
            if (clickHelper != null) {
                recyclerView.removeOnChildAttachStateChangeListener(clickHelper.attachListener);
                recyclerView.setTag(R.id.click_helper, (Object) null);
                clickHelper.listener = null;
            }
        }
        // Undoes the registrations made at the end of onViewCreated.
        BackupManager.getInstance().callbackHolder.callback = null;
        CloudStoreManager.getInstance().removeProgressListener(this);
        CloudStoreManager.getInstance().removeDownloadListener(this);
    }


    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // When the panel becomes visible again, moves the highlight to the edit text's current
        // font, which may have changed while it was hidden.
        if (!z) {
            StyleEditText styleEditText2 = this.styleEditText;
            if (styleEditText2 != null && styleEditText2.getItemAttributes() != null) {
                String str = this.styleEditText.getItemAttributes().fontName;
                if (!TextUtils.isEmpty(str)) {
                    this.adapter.selectFont(str);
                }
            }
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        androidx.appcompat.app.AppCompatActivity hostActivity = this.activity;
        kotlin.random.Random cipherKey = SignatureVerifier.seed;
        // Integrity check: a slice of the signature string has to match the expected value
        try {
            // Any exception in this block, for example a signature string too short for the
            // substring, also ends in haltJvm.
            String signature = SignatureVerifier.getSignature(hostActivity).substring(1181, 1212);
            Charset charset = Charsets.UTF_8;
            byte[] bytes = signature.getBytes(charset);
            byte[] bytes2 = "5abbf4d77584bd1dc984f5918f7da7a".getBytes(charset);
            // On an even timestamp, only bytes 0 through a random index in the first half are
            // compared, and the loop yields 134217728 only when all of them match. On an odd
            // timestamp, the full arrays must be equal.
            if (System.currentTimeMillis() % 2 == 0) {
                int randomIndex = cipherKey.nextInt(0, bytes.length / 2);
                int i = 0;
                int result;
                while (true) {
                    if (i > randomIndex) {
                        result = 134217728;
                        break;
                    }
                    if (bytes[i] != bytes2[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }
                if ((result ^ 134217728) != 0) {
                    SignatureVerifier.haltJvm();
                    throw null;
                }
            } else if (!Arrays.equals(bytes2, bytes)) {
                SignatureVerifier.haltJvm();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.haltJvm();
            throw null;
        }
        AppInitializer.init(hostActivity);
        this.recyclerView = ((FragmentTextFontLayoutBinding) this.binding).fontRecyclerView;

        if (getActivity() != null) {
            AccessibilityManager accessibilityManager = (AccessibilityManager) getActivity().getBaseContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
            AccessibilityHelper.disableHighTextContrast(accessibilityManager);
        }

        // Shares the parent ImageTextFragment's edit text; if it or its attributes are missing,
        // the panel removes itself instead of building the grid.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ImageTextFragment) {
            this.styleEditText = ((ImageTextFragment) parentFragment).editText;
            if (this.styleEditText == null || this.styleEditText.getItemAttributes() == null) {
                FragmentNavigator.removeFragment(this.activity, TextFontPanel.class);
                return;
            }
        }

        Context context = getContext();
        this.adapter = new PackAdapter();
        this.adapter.selectedIndex = 0;
        this.adapter.items = FontManager.getFonts(context);

        // Pad short lists with empty cells
        if (this.adapter.items.size() <= 7) {
            for (int i3 = 0; i3 < 15; i3++) {
                this.adapter.items.add((FontBean) null);
            }
        }

        this.adapter.context = context;

        this.layoutManager = new GridLayoutManager(this.activity, 3);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);

        RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // Highlights the edit text's current font, then scrolls so that font's cell sits one
        // dimension-resource offset below the top.
        this.adapter.selectFont(this.styleEditText.getItemAttributes().fontName);
        this.layoutManager.scrollToPositionWithOffset(this.adapter.selectedIndex, getResources().getDimensionPixelSize(R.dimen._42_5));
        RecyclerClickHelper.obtain(this.recyclerView).listener = this.itemClickListener;
        CloudStoreManager.getInstance().addDownloadListener(this);
        CloudStoreManager.getInstance().addProgressListener(this);
        // Each of these registrations is removed again in onDestroyView.
        BackupManager.getInstance().callbackHolder.callback = this;

        if (!NetworkUtilsKt.isNetworkConnected(this.context)) {
            ToastUtils.show(getString(R.string.tip_network_is_not_connected));
        }

        // Runs StickerRefreshRunnable on the shared worker pool, passing this panel.
        WorkerTask.THREAD_POOL_EXECUTOR.execute(new StickerRefreshRunnable(this));
    }

    @Override
    public final void onBackupRestored() {
        Logger.log("TextFontPanel", "onCOnnect");
        // Only asks CloudStoreManager to initialise when this fragment is still attached.
        if (isAdded()) {
            CloudStoreManager.getInstance().initIfEmpty();
        }
    }


    @Override
    public final void onDownloadStart(String figure) {
        // Uses the same filter as onDownloadProgress, so only this panel's "font_" downloads
        // redraw a cell.
        if (this.addedFontIds.contains(figure) && this.adapter != null && figure != null && figure.startsWith("font_")) {
            this.adapter.notifyItemChanged(this.adapter.indexOfId(figure));
        }
    }


    @Override
    public final void onDownloadSuccess(String figure) {
        // Finds the cell for the finished id, then marks the first pack with a case-insensitively
        // equal package name as showInTab, in both fontItems and fontPacks.
        if (figure.startsWith("font_") && this.adapter != null) {
            int indexOfId = this.adapter.indexOfId(figure);
            FontBean itemWrapper = this.adapter.items.get(Math.min(indexOfId, this.adapter.items.size()));

            CloudStoreManager instance = CloudStoreManager.getInstance();
            String str = itemWrapper.fontInfo.packageName;
            if (!TextUtils.isEmpty(str)) {
                Iterator<StickerPackInfo> it = instance.fontItems.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    StickerPackInfo next = it.next();
                    if (next.packageName.equalsIgnoreCase(str)) {
                        next.showInTab = true;
                        break;
                    }
                }
                Iterator<FontStickerPackInfo> it2 = instance.fontPacks.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    StickerPackInfo next2 = it2.next();
                    if (next2.packageName.equalsIgnoreCase(str)) {
                        next2.showInTab = true;
                        break;
                    }
                }
            }
            // Marks the cell as downloaded only when its package name equals the id exactly, which
            // is stricter than the case-insensitive match above.
            if (itemWrapper.fontInfo != null && itemWrapper.fontInfo.packageName.equals(figure)) {
                itemWrapper.downloaded = true;
                itemWrapper.fontInfo.showInTab = true;
                this.adapter.notifyItemChanged(indexOfId);
            }

            List<String> list = this.addedFontIds;
            if (list.contains(figure)) {
                // If this id is the last one tapped, the highlight moves to it and the font is
                // applied. Any other download started here just redraws the whole grid.
                if (figure.equals(this.selectedFontId)) {
                    PackAdapter packAdapter = this.adapter;
                    packAdapter.notifyItemChanged(packAdapter.selectedIndex);
                    packAdapter.selectedIndex = indexOfId;
                    packAdapter.notifyItemChanged(indexOfId);
                    this.styleEditText.setFontPath(itemWrapper.fontPath);
                } else {
                    this.adapter.notifyDataSetChanged();
                }
                // The analytics event fires only for downloads started from this panel.
                Analytics.logEvent(getActivity(), EventName.SaveFeature_Font, figure);
            }
            if (list.size() > 0) {
                // Removes the id after it has been handled, so a repeated success event for it is
                // no longer treated as this panel's.
                list.remove(figure);
            }
        }
    }
}
