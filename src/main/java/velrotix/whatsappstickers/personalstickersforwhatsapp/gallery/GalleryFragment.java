/*
 * Drives the media picker screen. It loads folders and media through GalleryViewModel and shows
 * them in three recycler lists: the media grid, the album strip and a folder list that lives in
 * the host activity. A tapped item goes to cropping, face detection or the sticker editor,
 * depending on the view model's mode. onViewCreated wires everything in a fixed order: it checks
 * part of the app signature, restores face-detection state, copies arguments into the view model,
 * registers LiveData observers, picks the first folder and attaches debounced click handlers.
 * Folder changes go through scrollToAlbum, and onDestroy resets selection state kept in static
 * lists that outlive the fragment.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery;

import cloudstore.CloudStoreManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.recycler.RecyclerAdapter;
import ads.banner.AdMode;
import ads.banner.AdUtils;
import ads.banner.InterstitialAdManager;
import app.tallemex.WebpEditBaseActivity;
import camera.PhotoResultCallback;
import config.ConfigLoader;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import app.ext.coroutines.ClickDebounce;
import ext.ErrorCodes;
import app.ext.coroutines.LaunchBlockCoroutine;
import integrity.SignatureVerifier;
import app.ads.CoroutineLauncher;
import app.model.MediaType2;
import app.model.PhotoModel;
import picker.AlbumButtonClick;
import app.gallery.FaceDetectResultHandler;
import app.gallery.GalleryBackPressCallback;
import app.gallery.GalleryItemsObserver;
import app.gallery.GalleryViewModel;
import app.gallery.GenderDetectResultHandler;
import app.gallery.GalleryPickViewModel;
import picker.LastPickedObserver;
import picker.ModeHolder;
import app.gallery.MorePhotosClickHandler;
import app.gallery.MultipleSelectClickHandler;
import app.gallery.OpenAppSettingsClick;
import app.gallery.ResetItemChangedAction;
import app.gallery.ShowGuideCoroutine;
import ads.AdLoader;
import app.recycler.RecyclerSetup;
import app.repository.PhotoFolder;
import app.repository.PickerRepository;
import androidx.lifecycle.LifecycleOwnerKt;
import startup.AppInitializer;
import app.bean.GlobalState;
import style.ImageStyle;
import toast.ToastUtils;
import app.analytics.Analytics;
import app.ui.base.BaseFragment;
import zaltavik.ui.AppConstants;
import util.CameraType;
import zaltavik.ui.CameraUtils;
import zaltavik.ui.FileUtils;
import zaltavik.ui.NetworkUtilsKt;
import zaltavik.ui.PermissionHelper;
import zaltavik.ui.PreferenceUtils;
import util.ScanCompletedListener;
import zaltavik.ui.SlideAnimator;
import zaltavik.ui.ViewHideAnimationListener;
import zaltavik.ui.ViewUtils;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityNewGalleryBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentGalleryBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class GalleryFragment extends BaseFragment<FragmentGalleryBinding, GalleryViewModel> {
    
    /**
     * Created in onViewCreated with this fragment and null until then.
     */
    public PermissionHelper stickerHelper;
    /**
     * Looked up in the host activity's views, not the fragment binding, on the first getValue. A
     * null result is rejected later by the not-null check in folderAdapter.
     */
    public final Lazy rvFolderList = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return (RecyclerView) GalleryFragment.this.getAppActivity().findViewById(2131362638);
        }
    });
    /**
     * Also looked up in the host activity on first use; hideTipAndShowMultiple reads it without a
     * null check.
     */
    public final Lazy tipBarLayout = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            return (ConstraintLayout) GalleryFragment.this.getAppActivity().findViewById(2131362169);
        }
    });
    public final Function1 showViewHandler;
    /**
     * Set when the one-time AI picture guide flag is consumed in onViewCreated.
     */
    public boolean aiPicTipShown;
    public final ActivityResultLauncher<Object> storagePermissionLauncher;
    public final ActivityResultLauncher<Object> albumPickLauncher;
    public final Lazy galleryAdapter;
    public final Lazy albumAdapter;
    public final Lazy folderAdapter;
    /**
     * Album position last chosen through scrollToAlbum; it starts at 0 and is compared with the
     * new position before being overwritten.
     */
    public int currentAlbumIndex;
    /**
     * Copied from the isFaceSwap argument in onViewCreated, mirrored into the view model, and
     * passed to face detection in onItemClick.
     */
    public boolean isFaceSwap;
    /**
     * Added disabled in onViewCreated and switched off again by hideTipAndShowMultiple.
     */
    public OnBackPressedCallback backPressedCallback;
    /**
     * View handed to showViewHandler, kept for the guide coroutine; pendingJob is that coroutine,
     * cancelled before a new one starts so only one runs from this handler.
     */
    public View pendingView;
    public Job pendingJob;

    public GalleryFragment() {
        
        // Does nothing unless the guide is visible. Otherwise any earlier guide job is cancelled
        // and the view is stored, and a new ShowGuideCoroutine starts only when selectedIndex is
        // 0. onViewCreated sets selectedIndex to 1 after an interstitial is shown, and in that
        // case the view is only stored.
        this.showViewHandler = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "showView");
                GalleryFragment fragment = GalleryFragment.this;
                if (fragment.getViewModel().isGuideVisible()) {
                    Job job = fragment.pendingJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    if (((GalleryViewModel) fragment.getViewModel()).selectedIndex == 0) {
                        fragment.pendingView = view;
                        Job previousJob = fragment.pendingJob;
                        if (previousJob != null) {
                            previousJob.cancel(null);
                        }
                        ShowGuideCoroutine showGuide = new ShowGuideCoroutine(fragment, null);
                        fragment.pendingJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, new LaunchBlockCoroutine(showGuide, null), 3);
                    } else {
                        fragment.pendingView = view;
                    }
                }
                return Unit.INSTANCE;
            }
        };
        // Built on first access. It sets rvGallery up as a grid with no item animation and creates
        // the adapter with MediaTypeSetup. It then reads the resulting layout manager, casts it to
        // GridLayoutManager and attaches GallerySpanSizeLookup.
        this.galleryAdapter = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                GalleryFragment fragment = GalleryFragment.this;
                RecyclerView rv = ((FragmentGalleryBinding) fragment.getBinding()).rvGallery;
                Intrinsics.checkNotNullExpressionValue(rv, "rvGallery");
                RecyclerSetup.setupGrid(rv, 3, 1, 8);
                rv.setHasFixedSize(true);
                rv.setAnimation(null);
                RecyclerAdapter adapter = RecyclerSetup.createAdapter(rv, MediaTypeSetup.INSTANCE);
                adapter.onBind = new GalleryItemBinder(fragment);
                RecyclerView.LayoutManager lm = ((FragmentGalleryBinding) fragment.getBinding()).rvGallery.getLayoutManager();
                if (lm != null) {
                    ((GridLayoutManager) lm).setSpanSizeLookup(new GallerySpanSizeLookup(fragment));
                }
                return adapter;
            }
        });
        // Created lazily on rvAlbum; because scrollToAlbum and onDestroy call getValue, onDestroy
        // builds it even if it was never used.
        this.albumAdapter = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                GalleryFragment fragment = GalleryFragment.this;
                RecyclerView rv = ((FragmentGalleryBinding) fragment.getBinding()).rvAlbum;
                rv.setHasFixedSize(true);
                RecyclerAdapter adapter = RecyclerSetup.createAdapter(rv, AlbumTypeSetup.INSTANCE);
                adapter.onBind = new AlbumItemBinder(fragment);
                return adapter;
            }
        });
        // Uses rvFolderList from the host activity, so it can only be built once that view exists
        // there.
        this.folderAdapter = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                GalleryFragment fragment = GalleryFragment.this;
                RecyclerView rv = (RecyclerView) fragment.rvFolderList.getValue();
                Intrinsics.checkNotNullExpressionValue(rv, "access$getRvFolderList(...)");
                RecyclerAdapter adapter = RecyclerSetup.createAdapter(rv, GalleryTypeSetup.INSTANCE);
                adapter.onBind = new FolderItemBinder(fragment);
                return adapter;
            }
        });
        // Both launchers are registered in the constructor because activity-result registration
        // must happen before the fragment is created. Each delivers to a PhotoResultCallback bound
        // to this fragment: the first for the photo contract, the second for the video contract.
        ActivityResultLauncher storageLauncher = registerForActivityResult(CameraUtils.photoContract, new PhotoResultCallback(this));
        Intrinsics.checkNotNullExpressionValue(storageLauncher, "registerForActivityResult(...)");
        this.storagePermissionLauncher = storageLauncher;
        ActivityResultLauncher rLauncher = registerForActivityResult(CameraUtils.videoContract, new PhotoResultCallback(this));
        Intrinsics.checkNotNullExpressionValue(rLauncher, "registerForActivityResult(...)");
        this.albumPickLauncher = rLauncher;
    }

    /**
     * Hides the tip bar, shows the multiple-select entry in normal mode, and turns off the
     * back-press callback; it takes the fragment as a parameter instead of using this.
     */
    public static final void hideTipAndShowMultiple(GalleryFragment fragment) {
        fragment.getClass();
        SlideAnimator animator = SlideAnimator.getInstance();
        Lazy tipLazy = fragment.tipBarLayout;
        ConstraintLayout tipLayout = (ConstraintLayout) tipLazy.getValue();
        animator.getClass();
        // Visibility 0 is View.VISIBLE. When the bar shows and the animator is idle, a 300 ms
        // slide relative to the bar's own size is attached, moving it from y 0 to 1.0 (one full
        // height) while ViewHideAnimationListener handles the hiding.
        if (tipLayout.getVisibility() == 0 && !animator.animating) {
            Animation slideDown = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 1.0f);
            slideDown.setDuration(300L);
            tipLayout.clearAnimation();
            tipLayout.setAnimation(slideDown);
            slideDown.setAnimationListener(new ViewHideAnimationListener(animator, tipLayout));
        }
        // The multiple-select entry appears only in normal mode; onViewCreated hides it at start.
        if (fragment.getViewModel().isNormalMode()) {
            View multipleLayout = ((FragmentGalleryBinding) fragment.getBinding()).layoutMultiple;
            Intrinsics.checkNotNullExpressionValue(multipleLayout, "layoutMultiple");
            if (multipleLayout.getVisibility() != 0) {
                multipleLayout.setVisibility(0);
            }
        }
        // A disabled callback no longer intercepts back presses, so back goes to the next handler
        // in the dispatcher.
        OnBackPressedCallback cb = fragment.backPressedCallback;
        if (cb != null) {
            cb.setEnabled(false);
        }
    }

    /**
     * Switches to the folder at position. It scrolls the album strip smoothly, jumps the folder
     * list, resets the grid to the top, and rebinds both lists. Then it either reshows the shared
     * selectedItems list for the all-photos folder, or posts the named folder to the folders
     * LiveData.
     */
    public static final void scrollToAlbum(GalleryFragment fragment, PhotoFolder photoFolder, int position) {
        int scrollPos;
        
        int i = fragment.currentAlbumIndex;
        if (position > i) {
            scrollPos = position < 3 ? 0 : 2;
        } else {
            scrollPos = -1;
        }
        int smoothCountIndex = position > i ? 1 : -1;
        Math.max(0, position <= ((GalleryViewModel) fragment.getViewModel()).getVisibleFolders().size() - 3 ? scrollPos + position :
                position == ((GalleryViewModel) fragment.getViewModel()).getVisibleFolders().size() - 1 ? position :
                        position + smoothCountIndex);
        ((FragmentGalleryBinding) fragment.getBinding()).rvAlbum.smoothScrollToPosition(position);
        ((RecyclerView) fragment.rvFolderList.getValue()).scrollToPosition(position);
        ((FragmentGalleryBinding) fragment.getBinding()).rvGallery.scrollToPosition(0);
        // Stored after scrolling so the next call compares against this position;
        // notifyDataSetChanged rebinds every visible item of both lists afterwards.
        fragment.currentAlbumIndex = position;
        ((RecyclerAdapter) fragment.albumAdapter.getValue()).notifyDataSetChanged();
        fragment.getFolderAdapter().notifyDataSetChanged();
        // Localized all-photos name, with the literal "portraits" used when there is no
        // application context. Because the folder match below compares names, this string decides
        // which branch runs.
        String allText;
        if (StickerApplication.getAppContext() == null) {
            allText = "portraits";
        } else {
            allText = StickerApplication.getAppContext().getString(2131952063);
            Intrinsics.checkNotNull(allText);
        }
        if (Intrinsics.areEqual(allText, photoFolder.name)) {
            
            // The first-show flag defaults to true and is cleared the first time this folder is
            // chosen.
            Lazy prefsLazy = PreferenceUtils.prefsLazy;
            Boolean first = (Boolean) PreferenceUtils.getPreference(true, "firstShowPortraits");
            if (first) {
                PreferenceUtils.putPreference(false, "firstShowPortraits");
            }
            GalleryViewModel viewModel = (GalleryViewModel) fragment.getViewModel();
            String name = photoFolder.name;
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            viewModel.allFolderName = name;
            String allText2;
            if (StickerApplication.getAppContext() == null) {
                allText2 = "portraits";
            } else {
                allText2 = StickerApplication.getAppContext().getString(2131952063);
                Intrinsics.checkNotNull(allText2);
            }
            if (Intrinsics.areEqual(allText2, ((GalleryViewModel) fragment.getViewModel()).allFolderName)) {
                GalleryViewModel allViewModel = (GalleryViewModel) fragment.getViewModel();
                // In limit mode each shared item is reset and re-marked if it appears in
                // selectedMedia, with its order label set to its 1-based position there; for
                // example, the entry at index 2 shows 3. In other modes all marks and order labels
                // are cleared.
                if (allViewModel.isLimitEnabled) {
                    for (PhotoModel item : (ArrayList<PhotoModel>) GalleryViewModel.selectedItems) {
                        // isLimitEnabled is true in this branch, so selectedState becomes true for
                        // every item, while selected stays false until a match is found.
                        item.selectedState.set(((GalleryViewModel) fragment.getViewModel()).isLimitEnabled);
                        item.selected = false;
                        ObservableField oState = item.orderState;
                        oState.set(null);
                        List selectedList = ((GalleryViewModel) fragment.getViewModel()).selectedMedia;
                        Intrinsics.checkNotNullExpressionValue(selectedList, "<get-multipleSelectedGalleryList>(...)");
                        Iterator iterator = selectedList.iterator();
                        while (true) {
                            if (!iterator.hasNext()) break;
                            Object next2 = iterator.next();
                            PhotoModel photo = (PhotoModel) next2;
                            // Same item, or the same file from the same source.
                            if (Intrinsics.areEqual(photo, item)
                                    || (Intrinsics.areEqual(photo.path, item.path)
                                    && photo.source.length() > 0
                                    && Intrinsics.areEqual(photo.source, item.source))) {
                                item.selected = true;
                                // indexOf uses equals, so on a path-and-source match the label is
                                // the matched photo's position in selectedMedia.
                                oState.set(Integer.valueOf(((GalleryViewModel) fragment.getViewModel()).selectedMedia.indexOf(photo) + 1));
                            }
                        }
                    }
                } else {
                    for (PhotoModel item : (ArrayList<PhotoModel>) GalleryViewModel.selectedItems) {
                        item.selectedState.set(Boolean.FALSE);
                        item.orderState.set(null);
                    }
                }
            }
            ((RecyclerAdapter) fragment.galleryAdapter.getValue()).setModels(GalleryViewModel.selectedItems);
        } else {
            // Any other folder is looked up among the visible folders by name. When none matches,
            // an empty folder with that name is posted instead, so observers still receive a
            // folder.
            GalleryViewModel viewModel = (GalleryViewModel) fragment.getViewModel();
            String folderName = photoFolder.name;
            Intrinsics.checkNotNullParameter(folderName, "album");
            Iterator iterator = viewModel.getVisibleFolders().iterator();
            Object next;
            while (true) {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                PhotoFolder folder2 = (PhotoFolder) iterator.next();
                if (Intrinsics.areEqual(folder2.name, folderName)) {
                    next = folder2;
                    break;
                }
            }
            PhotoFolder folder = (PhotoFolder) next;
            if (folder == null) {
                folder = new PhotoFolder(folderName, new ArrayList());
            }
            viewModel.allFolderName = folder.name;
            // postValue delivers on the main thread to the folders observer registered in
            // onViewCreated.
            viewModel.folders.postValue(folder);
        }
    }

    @Override
    public final String getScreenName() {
        return "GalleryFragment";
    }

    /**
     * Calling either getter builds its adapter on first use.
     */
    public final RecyclerAdapter getFolderAdapter() {
        return (RecyclerAdapter) this.folderAdapter.getValue();
    }

    public final RecyclerAdapter getGalleryAdapter() {
        return (RecyclerAdapter) this.galleryAdapter.getValue();
    }

    /**
     * Routes a tapped item by mode, checked in this order. A missing file only shows a toast, AI
     * mode opens cropping, and face swap mode runs face detection. Any other item is recorded and
     * opened in the sticker editor.
     */
    public final void onItemClick(PhotoModel photo) {
        if (!FileUtils.fileExists(photo.path)) {
            int missingFile = ErrorCodes.missingFile;
            ToastUtils.showToast(2131951832);
            return;
        }
        if (getViewModel().isAiMode()) {
            int defaultFlag = WebpEditBaseActivity.defaultFlag;
            WebpEditBaseActivity.CropActivityLauncher.launchCrop(getAppActivity(), photo.path);
            return;
        }
        // If the face model file is absent it must be loaded first. Without network the loading UI
        // is dismissed and a toast is shown; with network, a main-dispatcher coroutine loads the
        // two named model files and then continues with this photo. If the file exists, detection
        // starts at once.
        if (getViewModel().isFaceSwapMode()) {
            CloudStoreManager.getInstance().initPortraitModels();
            GalleryViewModel viewModel = getViewModel();
            boolean isFaceSwap = this.isFaceSwap;
            String modelPath = viewModel.faceModelPath;
            new File(modelPath);
            if (!FileUtils.fileExists(modelPath)) {
                if (!NetworkUtilsKt.isNetworkConnected(StickerApplication.getAppContext())) {
                    viewModel.dismissLoading();
                    ToastUtils.showToast(2131952008);
                } else {
                    viewModel.showLoading(getAppActivity());
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), new LoadFaceModelContinuation("pic_v110.model", viewModel, isFaceSwap, "gender.model", photo, null), 2);
                }
            } else {
                viewModel.startFaceDetect(photo, isFaceSwap);
            }
            return;
        }
        // Camera captures and sample items are kept out of the recent list.
        if (photo.galleryType != MediaType2.CAMERA && !photo.isSample()) {
            GalleryViewModel viewModel = getViewModel();
            BaseGalleryViewModel.recordRecentPic(photo.path);
        }
        // In limit mode a tap does not open the editor; only the steps above run.
        if (!((GalleryViewModel) getViewModel()).isLimitEnabled) {
            Bitmap bitmap = StickerEditActivity.previewBitmap;
            StickerEditActivity.StickerEditLauncher.start(getAppActivity(), photo, ((GalleryViewModel) getViewModel()).isAdd, false);
        }
    }

    /**
     * Asks the media scanner to index the file at the given path. When the scan reports a URI, the
     * new photo is inserted through NewPhotoInfoInserter. Null, blank or nonexistent paths are
     * ignored.
     */
    public final void scanAndImport(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return;
        }
        File file = new File(str);
        if (file.exists()) {
            CloudStoreManager.getInstance().initPortraitModels();
            CameraUtils.CameraContract contract = CameraUtils.videoContract;
            AppCompatActivity hostActivity = getAppActivity();
            String[] paths = new String[1];
            // A single absolute path is scanned; the null MIME-type array lets the scanner infer
            // the type from the file.
            Intrinsics.checkNotNullExpressionValue(paths[0] = file.getAbsolutePath(), "getAbsolutePath(...)");
            Function2 scanHandler = new Function2() {
                @Override
                public final Object invoke(Object p, Object uriObj) {
                    String path = (String) p;
                    Uri uri = (Uri) uriObj;
                    Intrinsics.checkNotNullParameter(path, "<anonymous parameter 0>");
                    Intrinsics.checkNotNullParameter(uri, "uri");
                    GalleryFragment fragment;
                    NewPhotoInfoInserter inserter = new NewPhotoInfoInserter(fragment = GalleryFragment.this, uri);
                    Intrinsics.checkNotNullParameter(fragment, "<this>");
                    // Runs on the fragment's lifecycle scope, so the insert is cancelled if the
                    // fragment is destroyed first.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, new LaunchBlockCoroutine((scope, continuation) -> inserter.insert((kotlin.coroutines.Continuation) continuation), null), 3);
                    return Unit.INSTANCE;
                }
            };
            MediaScannerConnection.scanFile(
                    hostActivity,
                    paths,
                    (String[]) null,
                    new ScanCompletedListener(scanHandler));
        }
    }

    /**
     * Acts only when hosted by NewGalleryActivity. The complete icon shows (0) only when limit
     * mode is on, at least one item is selected and visible is true; otherwise it is gone (8). For
     * example, visible true with a count of 0 still hides it, and an unset activity binding
     * throws.
     */
    public final void setCompleteVisible(boolean visible) {
        if (getAppActivity() instanceof NewGalleryActivity) {
            NewGalleryActivity activity = (NewGalleryActivity) getAppActivity();
            boolean isLimit = ((GalleryViewModel) getViewModel()).isLimitEnabled;
            boolean flag = false;
            if (isLimit) {
                Object count = ((GalleryViewModel) getViewModel()).selectedCount.get();
                Intrinsics.checkNotNull(count);
                int selectedCount = ((Number) count).intValue();
                if (selectedCount >= 1 && visible) {
                    flag = true;
                }
            }
            ActivityNewGalleryBinding binding = activity.vb;
            if (binding != null) {
                binding.ivComplete.setVisibility(flag != false ? 0 : 8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    public final void setMaxCountTipVisible(boolean visible) {
        // The tip text is rebuilt only when showing; "30" fills one string resource, and that
        // result fills another.
        if (visible) {
            ((FragmentGalleryBinding) getBinding()).maxStickerCountTipBar
                    .setText(getString(2131951933, getString(2131952169, "30")));
        }
        ViewUtils.setVisibleOrGone(((FragmentGalleryBinding) getBinding()).maxStickerCountTipBar, visible);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // selectedItems is static and outlives this fragment, so order labels and selection flags
        // are reset before the adapters drop their models. This also builds any adapter that was
        // never used.
        for (PhotoModel item : (ArrayList<PhotoModel>) GalleryViewModel.selectedItems) {
            item.orderState.set(null);
            Boolean valueOf = Boolean.FALSE;
            item.selectedState.set(valueOf);
        }
        ((RecyclerAdapter) this.galleryAdapter.getValue()).setModels(null);
        ((RecyclerAdapter) this.albumAdapter.getValue()).setModels(null);
        
        getFolderAdapter().setModels(null);
        HashMap<AdMode, InterstitialAdManager.AdRecord> loadedAds = InterstitialAdManager.loadedAds;
        // lastPickedPhoto is static LiveData; this removes the observers whose owner is this
        // fragment.
        GalleryViewModel.lastPickedPhoto.removeObservers(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // For non-pro users an ad show is marked pending, and every queued callback and message on
        // the ad handler is removed while the screen is paused.
        if (!PreferenceUtils.isProUser()) {
            InterstitialAdManager.isPendingShow = true;
            InterstitialAdManager.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The ad manager resumes only for non-pro users.
        if (!PreferenceUtils.isProUser()) {
            HashMap<AdMode, InterstitialAdManager.AdRecord> loadedAds = InterstitialAdManager.loadedAds;
            AdMode adMode = AdMode.OnlyH;
            InterstitialAdManager.onResume();
        }
        // Partial media access exists from API 34; this permission is granted when the user
        // allowed only chosen photos.
        boolean hasVisualSelected = Build.VERSION.SDK_INT >= 34
                && ContextCompat.checkSelfPermission(getAppActivity(), "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0;

        // Required permissions by API level: 33 and up need video and image access, 30 to 32 need
        // read storage, and 29 and below need write storage.
        String[] required;
        if (Build.VERSION.SDK_INT > 32) {
            required = new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"};
        } else if (Build.VERSION.SDK_INT > 29) {
            required = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        } else {
            required = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        }

        ArrayList missingList = new ArrayList();
        for (String permission : required) {
            // 0 is PERMISSION_GRANTED, so only denied permissions are collected.
            if (ContextCompat.checkSelfPermission(getAppActivity(), permission) != 0) {
                missingList.add(permission);
            }
        }
        String[] missing = (String[]) missingList.toArray(new String[0]);

        // Only the user-selected photos are accessible, not the whole library.
        boolean limitedAccess = hasVisualSelected && missing.length != 0;
        // isLoaded holds the previous resume's limitedAccess. If access went from limited to full
        // and the repository loader has no data, the view model is marked as refreshing before the
        // reload below.
        if (GalleryViewModel.isLoaded && !limitedAccess && !PickerRepository.getInstance().loader.data) {
            ((GalleryViewModel) getViewModel()).refreshing = true;
        }
        GalleryViewModel.isLoaded = limitedAccess;
        // The access prompt and the select-more prompt show only under limited access.
        ViewUtils.setVisibleOrGone(((FragmentGalleryBinding) getBinding()).tvAccessToAllPhotos, limitedAccess);
        ViewUtils.setVisibleOrGone(((FragmentGalleryBinding) getBinding()).tvSelectMore, limitedAccess);
        // Media is reloaded on every resume, so permission changes made in settings take effect.
        getViewModel().refreshMedia();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Face-detection state saved here is read back in onViewCreated, which falls back to an
        // empty path and empty arrays.
        outState.putString("facePath", ((GalleryViewModel) getViewModel()).lastPath);
        outState.putIntArray("LANDMARKS", ((GalleryViewModel) getViewModel()).landmarks);
        outState.putIntArray("faceBoxs", ((GalleryViewModel) getViewModel()).faceBoxes);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((FragmentGalleryBinding) getBinding()).setM(getViewModel());
        
        AppCompatActivity hostActivity = getAppActivity();
        
        AdLoader.loadAd(hostActivity);
        // Compares part of the app signature with the expected value.
        try {
            // Characters 2328 to 2358 of the signature string (31 characters) are compared as
            // UTF-8 bytes with the 31-character constant below. A shorter signature throws, and
            // the catch block halts as well.
            String sigSubstr = SignatureVerifier.getSignature(hostActivity).substring(2328, 2359);
            Intrinsics.checkNotNullExpressionValue(sigSubstr, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] sigBytes = sigSubstr.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(sigBytes, "this as java.lang.String).getBytes(charset)");
            String realSigHex = "7b8128e6f60edfbc721fb45428b8d46";
            byte[] realSigBytes = realSigHex.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(realSigBytes, "this as java.lang.String).getBytes(charset)");
            // On even milliseconds a partial comparison runs, otherwise a full array comparison.
            // Every mismatch calls haltJvm, and the throw null after each call keeps the method
            // from continuing past it.
            if (System.currentTimeMillis() % 2 == 0L) {
                // Only a random-length prefix is compared here.
                int range = SignatureVerifier.seed.nextInt(0, sigBytes.length / 2);
                boolean match = true;
                int i = 0;
                while (true) {
                    if (i > range) {
                        break;
                    }
                    if (sigBytes[i] != realSigBytes[i]) {
                        match = false;
                        break;
                    }
                    i++;
                }
                if (!match) {
                    SignatureVerifier.haltJvm();
                    throw null;
                }
            } else if (!Arrays.equals(realSigBytes, sigBytes)) {
                SignatureVerifier.haltJvm();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.haltJvm();
            throw null;
        }
        
        BaseGalleryViewModel baseVm = getViewModel();
        String path;
        // Restores what onSaveInstanceState stored; on a fresh start the path is empty and both
        // arrays have length 0.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("facePath");
        } else {
            path = null;
        }
        baseVm.lastPath = path != null ? path : "";
        BaseGalleryViewModel baseVm2 = getViewModel();
        int[] landmarks = savedInstanceState != null ? savedInstanceState.getIntArray("LANDMARKS") : null;
        baseVm2.landmarks = landmarks != null ? landmarks : new int[0];
        BaseGalleryViewModel baseVm3 = getViewModel();
        int[] boxes = savedInstanceState != null ? savedInstanceState.getIntArray("faceBoxs") : null;
        baseVm3.faceBoxes = boxes != null ? boxes : new int[0];
        GalleryViewModel galleryVm = getViewModel();
        boolean isAdd = false;
        // Arguments are optional; each missing value falls back to false or 0.
        Bundle args = getArguments();
        if (args != null) {
            isAdd = args.getBoolean("isAdd", false);
        }
        galleryVm.isAdd = isAdd;
        BaseGalleryViewModel baseVm4 = getViewModel();
        int stickerType = 0;
        Bundle args2 = getArguments();
        if (args2 != null) {
            stickerType = args2.getInt("SELECT_STICKER_TYPE", 0);
        }
        baseVm4.galleryMode = stickerType;
        Bundle args3 = getArguments();
        // When the screen is opened to create a sticker by a non-pro user with no guide visible,
        // an interstitial may be shown. If it is, selectedIndex becomes 1, which stops
        // showViewHandler from starting the guide coroutine.
        if (args3 != null && args3.getBoolean("isCreate", false)
                && !PreferenceUtils.isProUser()
                && !getViewModel().isGuideVisible()) {
            HashMap<AdMode, InterstitialAdManager.AdRecord> loadedAds = InterstitialAdManager.loadedAds;
            AppCompatActivity hostActivity2 = getAppActivity();
            AdMode adMode = AdMode.OnlyH;
            if (InterstitialAdManager.tryShowAd(hostActivity2)) {
                ((GalleryViewModel) getViewModel()).selectedIndex = 1;
            }
        }
        boolean isFaceSwap = false;
        Bundle args4 = getArguments();
        if (args4 != null) {
            isFaceSwap = args4.getBoolean("isFaceSwap", false);
        }
        this.isFaceSwap = isFaceSwap;
        ((GalleryViewModel) getViewModel()).isFaceSwap = this.isFaceSwap;
        // Face and gender results are observed with the view lifecycle, so these observers go away
        // with the view even while the fragment lives on.
        LiveData faceResult = ((GalleryViewModel) getViewModel()).faceResult;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        FaceDetectResultHandler faceHandler = new FaceDetectResultHandler(this);
        faceResult.observe(lifecycleOwner, new FunctionObserver((Function1) faceHandler));
        LiveData genderResult = ((GalleryViewModel) getViewModel()).genderResult;
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        GenderDetectResultHandler genderHandler = new GenderDetectResultHandler(this);
        genderResult.observe(lifecycleOwner2, new FunctionObserver((Function1) genderHandler));
        // Logged only while the shared counter is exactly 3, then bumped to 4, so later visits
        // skip it.
        if (getViewModel().isFaceSwapMode() && GlobalState.retryCount == 3) {
            Analytics.logEvent(getAppActivity(), EventName.ZaltaVik_Flow, "SelectPage");
            GlobalState.retryCount++;
        }
        ((FragmentGalleryBinding) getBinding()).setLifecycleOwner(this);
        
        Lazy prefsLazy2 = PreferenceUtils.prefsLazy;
        // The flag defaults to true and is cleared whenever face swap mode sees it, even when the
        // host is not NewGalleryActivity and no guide opens.
        Boolean first = (Boolean) PreferenceUtils.getPreference(true, "firstShowAiPic");
        if (first && getViewModel().isFaceSwapMode()) {
            this.aiPicTipShown = true;
            PreferenceUtils.putPreference(false, "firstShowAiPic");
            if (getAppActivity() instanceof NewGalleryActivity) {
                NewGalleryActivity activity = (NewGalleryActivity) getAppActivity();
                ResetItemChangedAction showAction = new ResetItemChangedAction(this);
                GalleryPickViewModel guide = activity.getViewModel();
                guide.showGuide(showAction);
            }
        }
        // Reading getGalleryAdapter here builds the grid adapter and makes sure the grid is
        // visible.
        RecyclerView galleryRv = getGalleryAdapter().recyclerView;
        if (galleryRv != null && galleryRv.getVisibility() != 0) {
            galleryRv.setVisibility(0);
        }
        RecyclerView folderRv = getFolderAdapter().recyclerView;
        if (folderRv != null) {
            folderRv.scrollToPosition(0);
        }
        this.stickerHelper = new PermissionHelper(this);
        // Page views are logged only when the screen was not opened to add to an existing set.
        if (!((GalleryViewModel) getViewModel()).isAdd) {
            if (getViewModel().isAiMode()) {
                Analytics.logEvent(getAppActivity(), EventName.PV_UV, "Animated_SelectPage");
            } else {
                Analytics.logEvent(getAppActivity(), EventName.PV_UV, "SelectPage");
            }
        }
        ImageStyle imgStyle;
        // AI mode uses video capture with animated output; every other mode uses photos with still
        // images.
        if (getViewModel().isAiMode()) {
            ((GalleryViewModel) getViewModel()).cameraType = CameraType.VIDEO;
            ModeHolder holder = getViewModel().modeHolder;
            imgStyle = ImageStyle.ANIMATED;
            holder.getClass();
            holder.mode = imgStyle;
        } else {
            ((GalleryViewModel) getViewModel()).cameraType = CameraType.PHOTO;
            ModeHolder holder = getViewModel().modeHolder;
            imgStyle = ImageStyle.IMAGE;
            holder.getClass();
            holder.mode = imgStyle;
        }
        if (getViewModel().isAiMode()) {
            ((FragmentGalleryBinding) getBinding()).tvAccessToAllPhotos.setText(getString(2131951647));
        }
        GalleryViewModel galleryViewModel = getViewModel();
        boolean isAnimated = galleryViewModel.isAiMode();
        galleryViewModel.state.setForeground(isAnimated);
        // The last-used folder is remembered per media kind, defaulting to the all-folder name. If
        // no visible folder carries the stored name the all folder is used, and if neither exists
        // no folder is posted here.
        String recentKey = galleryViewModel.isAiMode() ? "recentVideoFolder" : "recentPhotoFolder";
        String recentFolderName = (String) PreferenceUtils.getPreference(GalleryViewModel.getAllFolderName(galleryViewModel), recentKey);
        Iterator iterator = ((Iterable) galleryViewModel.getVisibleFolders()).iterator();
        Object next;
        while (true) {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            PhotoFolder photoFolder = (PhotoFolder) iterator.next();
            if (Intrinsics.areEqual(((PhotoFolder) photoFolder).name, recentFolderName)) {
                next = photoFolder;
                break;
            }
        }
        PhotoFolder recentFolder = (PhotoFolder) next;
        if (recentFolder == null) {
            Iterator iterator2 = galleryViewModel.getVisibleFolders().iterator();
            Object next2;
            while (true) {
                if (!iterator2.hasNext()) {
                    next2 = null;
                    break;
                }
                PhotoFolder photoFolder = (PhotoFolder) iterator2.next();
                if (Intrinsics.areEqual(((PhotoFolder) photoFolder).name, GalleryViewModel.getAllFolderName(galleryViewModel))) {
                    next2 = photoFolder;
                    break;
                }
            }
            recentFolder = (PhotoFolder) next2;
        }
        ArrayList selectedList = GalleryViewModel.selectedItems;
        // Sample items go to the front of the shared list when it is empty or does not start with
        // a camera item.
        if (selectedList.isEmpty() || ((PhotoModel) selectedList.get(0)).galleryType != MediaType2.CAMERA) {
            selectedList.addAll(0, (Collection) galleryViewModel.getSampleMedia());
        }
        if (recentFolder != null) {
            // postValue is asynchronous, and LiveData hands its latest value to a newly active
            // observer, so the folders observer registered below still receives this folder.
            galleryViewModel.allFolderName = recentFolder.name;
            galleryViewModel.folders.postValue(recentFolder);
        }
        LiveData folders = ((GalleryViewModel) getViewModel()).folders;
        LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();
        GalleryItemsObserver itemsObserver = new GalleryItemsObserver(this);
        folders.observe(lifecycleOwner3, new FunctionObserver((Function1) itemsObserver));
        View multipleLayout = ((FragmentGalleryBinding) getBinding()).layoutMultiple;
        Intrinsics.checkNotNullExpressionValue(multipleLayout, "layoutMultiple");
        // Hidden at start; hideTipAndShowMultiple shows it in normal mode.
        if (multipleLayout.getVisibility() != 8) {
            multipleLayout.setVisibility(8);
        }
        TextView accessTv = ((FragmentGalleryBinding) getBinding()).tvAccessToAllPhotos;
        Intrinsics.checkNotNullExpressionValue(accessTv, "tvAccessToAllPhotos");
        // Each click handler here ignores repeat taps within 300 ms.
        ClickDebounce.debounce(300L, new OpenAppSettingsClick(this), (View) accessTv);
        TextView selectMoreTv = ((FragmentGalleryBinding) getBinding()).tvSelectMore;
        Intrinsics.checkNotNullExpressionValue(selectMoreTv, "tvSelectMore");
        ClickDebounce.debounce(300L, new MorePhotosClickHandler(this), (View) selectMoreTv);
        OnBackPressedDispatcher dispatcher = getAppActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
        GalleryBackPressCallback backCallback = new GalleryBackPressCallback(this);
        // The callback is added disabled (false) and kept in the field so hideTipAndShowMultiple
        // can switch it off.
        this.backPressedCallback = AdUtils.addBackPressedCallback(dispatcher, this, false, backCallback);
        LinearLayout multipleSelect = ((FragmentGalleryBinding) getBinding()).layoutMultiple;
        Intrinsics.checkNotNullExpressionValue(multipleSelect, "layoutMultiple");
        ClickDebounce.debounce(300L, new MultipleSelectClickHandler(this), (View) multipleSelect);
        AppCompatActivity hostActivity3 = getAppActivity();
        // App initialization and config loading run each time a view is created.
        AppInitializer.init(hostActivity3);
        ConfigLoader.load(hostActivity3);
        LiveData lastPicked = GalleryViewModel.lastPickedPhoto;
        LifecycleOwner lifecycleOwner4 = getViewLifecycleOwner();
        LastPickedObserver lastPickedObserver = new LastPickedObserver(this);
        // Registered with the view lifecycle owner; onDestroy removes observers whose owner is the
        // fragment itself.
        lastPicked.observe(lifecycleOwner4, new FunctionObserver((Function1) lastPickedObserver));
        AppCompatImageView albumBtn = ((FragmentGalleryBinding) getBinding()).ivAlbum;
        Intrinsics.checkNotNullExpressionValue(albumBtn, "ivAlbum");
        ClickDebounce.debounce(300L, new AlbumButtonClick(this), (View) albumBtn);
        // Flow analytics run only on a fresh start, not after recreation. Each counter logs only
        // while it equals 1 and is then incremented, so each event fires once until the counter is
        // reset; normal mode also sets tempCounterB to 1.
        if (savedInstanceState == null) {
            if (getViewModel().isAiMode()) {
                if (AppConstants.tempCounterC == 1) {
                    Analytics.logEvent(getAppActivity(), EventName.AnimatedSticker_Flow, "SelectPage");
                    AppConstants.tempCounterC++;
                }
            } else if (getViewModel().isNormalMode()) {
                if (AppConstants.tempCounterA == 1) {
                    Analytics.logEvent(getAppActivity(), EventName.RegularSticker_Flow, "SelectPage");
                    AppConstants.tempCounterA++;
                }
                AppConstants.tempCounterB = 1;
            }
        }
        // Face swap mode logs its own page view on every view creation, recreation included.
        if (getViewModel().isFaceSwapMode()) {
            Analytics.logEvent(getAppActivity(), EventName.PV_UV, "AIstcker_SelectPage");
        }
    }
}
