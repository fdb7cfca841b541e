/*
 * Shows downloadable sticker packs in a 4-column grid and places stickers from packs that are
 * already downloaded. onViewCreated first runs two checks of the app signature that halt the
 * process on a mismatch. It then finds its views and loads StoreInfo on an IO thread, and
 * CloudModelCallback handles the result on the main thread. Clicking a pack that is not downloaded
 * adds its name to downloadingStickers. When online, it then clears the manager's listeners,
 * registers this panel and starts the download. The download callbacks keep that list up to date
 * and place the sticker on success; a downloaded pack is placed at once.
 */
package app.cutout;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zaltavik.ui.AppUtils;
import zaltavik.ui.FontManager;
import app.base.BasePresenter;
import app.sticker.BasePanelPresenter;
import app.sticker3.StickerItem;
import app.sticker3.StickerPack;
import app.model3.StoreInfo;
import static zaltavik.ui.NetworkUtilsKt.isNetworkConnected;
import cloudstore.CloudStoreManager;
import integrity.SignatureVerifier;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.text.Charsets;
import app.analytics.Analytics;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentCloudStickerLayoutBinding;

public class CloudStickerPanel extends BaseStickerPanel<FragmentCloudStickerLayoutBinding> implements CloudStoreManager.DownloadListener, View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * stickerList and stickerSources are read with the same adapter position, so both must keep
     * the same order.
     */
    public List<StickerPack> stickerList;
    /**
     * The pack shown in the loading view, used by the retry button and saved as JSON in
     * onSaveInstanceState.
     */
    public StickerPack selectedSticker;
    public View refreshButton;
    public ImageView cloudImage;
    public View errorView;
    public View emptyView;
    public View loadingView;
    public boolean isInitialized;

    /**
     * Package names of downloads this panel follows. Being in this list decides which download
     * callbacks refresh or place anything.
     */
    public final List<String> downloadingStickers = Collections.synchronizedList(new ArrayList<>());
    public TextView titleText;
    public ArrayList<StickerItem> stickerSources = new ArrayList<>();

    @Override
    public final String getTagName() {
        return "CloudStickerPanel";
    }

    @Override
    public final BasePanelPresenter createPresenter() {
        return new BasePanelPresenter();
    }

    @Override
    public final String getStickerCategory() {
        // Falls back to "CloudSticker" when no pack is selected.
        return selectedSticker != null ? selectedSticker.packageName : "CloudSticker";
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // super runs first so the parent container grows before any download or placement.
        super.onItemClick(adapter, view, position);
        StickerPack selectSticker = stickerList.get(position);
        if (!CloudStoreManager.isDownloaded(selectSticker)) {
            // The analytics event is logged once per pack while its name stays in the list, so
            // repeated clicks do not log again.
            if (!downloadingStickers.contains(selectSticker.packageName)) {
                Analytics.logEvent(getContext(), EventName.SaveFeature_Sticker, selectSticker.packageName);
                downloadingStickers.add(selectSticker.packageName);
            }
            // When offline, the editor activity shows its own tip and other hosts get
            // onNetworkUnavailable. The name stays tracked and no download starts.
            if (!isNetworkConnected(appContext)) {
                if (getActivity() instanceof StickerEditActivity) {
                    ((StickerEditActivity) getActivity()).showNoNetworkTip();
                } else if (getActivity() instanceof StickerPickListener) {
                    ((StickerPickListener) getActivity()).onNetworkUnavailable();
                }
                return;
            }
            // Clearing first leaves this panel as the manager's only registered download listener.
            if (CloudStoreManager.getInstance().downloadListeners != null) {
                CloudStoreManager.getInstance().downloadListeners.clear();
            }
            CloudStoreManager.getInstance().addDownloadListener(this);
            CloudStoreManager.getInstance().download(selectSticker, false);
        } else {
            // A bounds-checked lookup; an out-of-range position gives null, which
            // handleStickerItem ignores.
            StickerItem selectedSticker = position >= 0 && position < stickerSources.size() ? stickerSources.get(position) : null;
            handleStickerItem(position, selectedSticker);
        }
        recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public final void onDownloadStart(String name) {
        // Only tracked names that start with "sticker_" refresh the grid.
        if (downloadingStickers.contains(name) && stickerAdapter != null && name != null && name.startsWith("sticker_")) {
            stickerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDownloadSuccess(String name) {
        // The name is removed before placement. Its grid position is then found by packageName; if
        // there is no match, the position stays -1, nothing is placed, and the grid still
        // refreshes.
        if (downloadingStickers.contains(name)) {
            downloadingStickers.remove(name);
            if (name != null && name.startsWith("sticker_") && stickerAdapter != null) {
                int position = -1;
                if (stickerList != null) {
                    for (int i = 0; i < stickerList.size(); i++) {
                        if (TextUtils.equals(name, stickerList.get(i).packageName)) {
                            position = i;
                            break;
                        }
                    }
                }
                StickerItem selectedStickerItem = position >= 0 && position < stickerSources.size() ? stickerSources.get(position) : null;
                handleStickerItem(position, selectedStickerItem);
                if (position >= 0 && position < stickerSources.size()) stickerSources.get(position);
                stickerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onDownloadProgress(int percent, String name) {
        // A tracked name refreshes the grid. An untracked "sticker_" name, such as one started by
        // the retry button, is added here so that its success is handled.
        if (downloadingStickers.contains(name)) {
            if (stickerAdapter != null && name != null && name.startsWith("sticker_")) {
                stickerAdapter.notifyDataSetChanged();
            }
        } else if (name != null && name.startsWith("sticker_")) {
            downloadingStickers.add(name);
        }
    }

    @Override
    public final void onDownloadFailed(String name) {
        // A failure stops tracking the name and does not refresh the grid.
        downloadingStickers.remove(name);
    }

    @Override
    public final void onClick(View v) {
        // Clicks on the image, the hint or the progress area reach this listener and do nothing.
        if (v.getId() == R.id.iv_cloud_image || v.getId() == R.id.tv_cloud_hint || v.getId() == R.id.cl_cloud_progress) {
        } else if (v.getId() == R.id.btn_cloud_retry) {
            // Retry checks the connection first and then downloads the selected pack again.
            if (!isNetworkConnected(StickerApplication.getAppContext())) {
                AppUtils.showToast(getActivity(), getString(R.string.no_network_connected));
                return;
            }
            if (selectedSticker != null)
                CloudStoreManager.getInstance().download(selectedSticker, false);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unregisters so the manager no longer calls back into a panel whose views are destroyed.
        CloudStoreManager.getInstance().removeDownloadListener(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null && selectedSticker != null) {
            // The raw pack JSON is kept under "storeStickerBean" so it survives recreation.
            outState.putString("storeStickerBean", selectedSticker.rawJson);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final AppCompatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "context");
        try {
            // Compares a fixed 31-character slice of the signature text with an expected value. A
            // mismatch, or any exception such as a signature too short for the slice, calls
            // haltJvm. The throw null after it ends the method if the call returns.
            String obj = SignatureVerifier.getSignature(activity).substring(542, 573);
            Intrinsics.checkNotNullExpressionValue(obj, "this as java.lang.String…ing(startIndex, endIndex)");
            byte[] bytes = obj.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] expectBytes = "0b476f6f676c6520496e632e3110300".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(expectBytes, "this as java.lang.String).getBytes(charset)");
            // on even timestamps only a random-length prefix is compared, otherwise the whole value
            if (System.currentTimeMillis() % 2 == 0) {
                // The loop compares bytes 0 through checkedLength. For 31 bytes the bound is 15,
                // so checkedLength is 0–14 and up to 15 bytes are checked.
                int checkedLength = SignatureVerifier.seed.nextInt(0, bytes.length / 2);
                int i = 0;
                int result;
                while (true) {
                    if (i > checkedLength) {
                        result = 134217728;
                        break;
                    }
                    if (bytes[i] != expectBytes[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }
                // 134217728 equals 0x8000000, so a full prefix match XORs to 0 and passes, while
                // 16 from a mismatch gives a non-zero value and halts.
                if ((result ^ 0x8000000) != 0) {
                    SignatureVerifier.haltJvm();
                    throw null;
                }
            } else if (!Arrays.equals(expectBytes, bytes)) {
                SignatureVerifier.haltJvm();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.haltJvm();
            throw null;
        }
        try {
            // A second check of the same kind on a different slice, which must also pass before
            // any view setup.
            String obj2 = SignatureVerifier.getSignature(activity).substring(2625, 2656);
            Intrinsics.checkNotNullExpressionValue(obj2, "this as java.lang.String…ing(startIndex, endIndex)");
            byte[] bytes2 = obj2.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
            byte[] expectBytes2 = "90f0c5fc709db77dc15fd4e8c67b122".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(expectBytes2, "this as java.lang.String).getBytes(charset)");
            if (System.currentTimeMillis() % 2 == 0) {
                int checkedLength = SignatureVerifier.seed.nextInt(0, bytes2.length / 2);
                int i = 0;
                int result;
                while (true) {
                    if (i > checkedLength) {
                        result = 134217728;
                        break;
                    }
                    if (bytes2[i] != expectBytes2[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }
                if ((result ^ 0x8000000) != 0) {
                    SignatureVerifier.haltJvm();
                    throw null;
                }
            } else if (!Arrays.equals(expectBytes2, bytes2)) {
                SignatureVerifier.haltJvm();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.haltJvm();
            throw null;
        }
        // Views are looked up only after both checks pass.
        recyclerView = view.findViewById(R.id.rv_cloud);
        loadingView = view.findViewById(R.id.cl_cloud_loading);
        cloudImage = view.findViewById(R.id.iv_cloud_image);
        emptyView = view.findViewById(R.id.empty_view);
        errorView = view.findViewById(R.id.error_view);
        refreshButton = view.findViewById(R.id.iv_refresh);
        titleText = view.findViewById(R.id.tv_cloud_loading);
        ProgressBar taskProgress = view.findViewById(R.id.iv_loading);

        // Four columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(layoutManager);
        if (getContext() != null && titleText != null) {
            FontManager.applyFont(titleText, "Poppins-Bold.ttf");
        }
        // StoreInfo is used as the Callable, given this panel and the saved state. It runs on an
        // IO thread, and its result goes to CloudModelCallback on the main thread; errors are only
        // printed.
        StoreInfo storeInfo = new StoreInfo();
        storeInfo.taskText = this;
        storeInfo.taskProgress = savedInstanceState;
        Observable.fromCallable(storeInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CloudModelCallback(CloudStickerPanel.this), Throwable::printStackTrace);
    }
}
