/*
 * Activity that plays one animated gif, webp or mp4 file, named by the "mediaPath" intent extra,
 * in a texture view and lets the user crop it. onCreate wires a shape filter, a crop overlay, a
 * range slider and the toolbar to listener objects. A VideoEditRecorder and a PreviewState are
 * created lazily from the Application. Playback and recording follow the lifecycle: onPause pauses
 * playback and stops recording; onRestart resumes playback and, while isExporting is set, the
 * export; onDestroy releases the view and resets the recorder. A load or playback failure shows a
 * non-cancelable dialog whose confirmation finishes the activity, and an EventBus message with
 * value 4 also finishes it.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex;

import app.ads.CoroutineLauncher;

import app.tallemex.BindEventLifecycleCoroutineKt;
import app.tallemex.CropInfoApplier;
import app.tallemex.CropOverlayListener;
import app.tallemex.CropPlaybackListener;
import app.tallemex.CropRangeListener;
import app.tallemex.CropShapeHandler;
import app.tallemex.ExportStateListener;
import app.tallemex.FinishActivityAction2;
import app.tallemex.FrameCaptureCallback;
import app.tallemex.PostedLayoutRunnable;
import app.tallemex.ShowNextCropAction;
import app.tallemex.WebpEditBaseActivity;

import app.preview.PreviewState;

import app.sticker.manage.ConfirmDialogFragment;
import app.sticker.manage.ValueHolder;

import zaltavik.ui.AppConstants;
import zaltavik.ui.FileUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.analytics.Analytics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gl.media.opengles.view.SuperTextureView;

import kotlin.coroutines.Continuation;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityCropWebpBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.widgets.AppToolBar;

import org.greenrobot.eventbus.ThreadMode;

import sticker.render.ShapeFilter;

import webp.VideoEditRecorder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;

public final class WebpCropWebpActivity extends WebpEditBaseActivity {
    public static final int DEFAULT_VALUE;
    public ActivityCropWebpBinding binding;
    /**
     * onPlaybackFailure clears this flag, and onRestart resumes the export while it is set.
     */
    public boolean isExporting;
    public boolean isReady;
    public String mediaPath;
    public String resultPath;
    public final Lazy recorderLazy;
    public final Lazy previewStateLazy;
    public String extraInfo;
    /** Set when the edit screen opens, so the crop is restored when this screen comes back. */
    public boolean restoreRequested;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Both lazies defer the call to getApplication until first use, because an Activity has no
     * Application attached while its constructor runs.
     */
    public WebpCropWebpActivity() {
        final class RecorderInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Application application = WebpCropWebpActivity.this.getApplication();
                return new VideoEditRecorder(application);
            }

            public RecorderInitializer() {
                super(0);
            }
        }
        // LazyKt.lazy without a mode is synchronized, so the first getRecorder call builds the
        // recorder once and every later call returns that same instance.
        recorderLazy = LazyKt.lazy(new RecorderInitializer());
        final class PreviewStateInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Application application = WebpCropWebpActivity.this.getApplication();
                return new PreviewState(application);
            }

            public PreviewStateInitializer() {
                super(0);
            }
        }
        previewStateLazy = LazyKt.lazy(new PreviewStateInitializer());
        extraInfo = "";
    }

    /**
     * Queues a CropInfoApplier carrying the filter on the crop view, then requests a render so
     * that a frame is drawn with it.
     */
    public static final void applyShapeFilter(WebpCropWebpActivity activity, ShapeFilter filter) {
        activity.binding.cropGlView.queueEvent(new CropInfoApplier(activity, filter));
        activity.binding.cropGlView.requestRender();
    }

    /**
     * Both getters cast the lazy value, and the first call to each builds its object.
     */
    public final PreviewState getPreviewState() {
        return (PreviewState) previewStateLazy.getValue();
    }

    public final VideoEditRecorder getRecorder() {
        return (VideoEditRecorder) recorderLazy.getValue();
    }

    /**
     * Logs the failure, stops any running export, then shows the error dialog, which finishes the
     * activity once it is confirmed.
     */
    public final void onPlaybackFailure() {
        Analytics.logEvent(this, EventName.AnimatedStickerException, "PlaybackFailure_Crop");
        if (isExporting) {
            getPreviewState().enabled = true;
            getRecorder().stop();
            cancelExport();
            // Inside this branch isExporting is true, so the toggle sets it to false and onRestart
            // will not resume the export.
            isExporting ^= true;
        }
        String string = getString(2131952062);
        showErrorDialog(string);
    }

    /** Stops the recording; isExporting stays as it is, so a return to the screen starts it again. */
    public final void cancelExport() {
        getRecorder().stop();
    }

    /**
     * The dialog is shown from a coroutine in this activity's lifecycle scope, so the launch is
     * cancelled if the activity is destroyed first.
     */
    public final void showErrorDialog(String message) {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new ShowErrorDialogCoroutine(message, this, null), 3);
    }

    /**
     * The binding is inflated and set as the content view, and this object is registered on
     * EventBus, before super.onCreate. The base class's onCreate therefore runs with the views
     * already in place.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        ActivityCropWebpBinding binding = ActivityCropWebpBinding.inflate(getLayoutInflater());
        this.binding = binding;
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        super.onCreate(bundle);
        Analytics.logEvent(this, EventName.PV_UV, "Animated_CropPage");
        String stringExtra = getIntent().getStringExtra("mediaPath");
        this.mediaPath = stringExtra;
        // The path must be non-empty and end with gif, webp or mp4, ignoring case. For example,
        // "a/b/clip.MP4" passes, while null, "" or "a.png" skip all setup, hide the slider and go
        // to onPlaybackFailure.
        if (stringExtra != null && stringExtra.length() != 0 && (StringsKt.endsWith(stringExtra, "gif", true)
                || StringsKt.endsWith(stringExtra, "webp", true) || StringsKt.endsWith(stringExtra, "mp4", true))) {
            // The flow event is logged only when the shared counter is exactly 2, and the
            // increment to 3 keeps it from being logged again.
            if (AppConstants.tempCounterC == 2) {
                Analytics.logEvent(this, EventName.AnimatedSticker_Flow, "CropPage");
                AppConstants.tempCounterC++;
            }
            String path = this.mediaPath;
            // The extension check can pass while the file is missing. In that case the toolbar's
            // right text is cleared and an error dialog is shown, but the listeners below are
            // still attached.
            if (FileUtils.fileExists(path == null ? "" : path)) {
                SuperTextureView cropGlView = this.binding.cropGlView;
                cropGlView.setDataSource(this.mediaPath);
                AppToolBar appToolbar = this.binding.appToolbar;
                String string = getString(2131952011);
                appToolbar.setRightText(string);
            } else {
                Analytics.logEvent(this, EventName.AnimatedStickerException, "LoadFailure_Crop");
                this.binding.appToolbar.setRightText("");
                String string = getString(2131951833);
                showErrorDialog(string);
            }
            // 4 is View.INVISIBLE, so the slider, and later the crop overlay, keep their layout
            // space but start hidden.
            this.binding.rangeDoubleSliderView.setVisibility(4);
            this.binding.appToolbar.setBackClick(new FinishActivityAction2(this));
            this.binding.appToolbar.setCreateClick(new ShowNextCropAction(this));
            getRecorder().listener = new ExportStateListener(this);
            this.binding.filterView.setShapeSelector(new CropShapeHandler(this, 0));
            this.binding.cropGlView.setListener(new CropPlaybackListener(this));
            this.binding.cropOverlayView.setOnCropRectChangeListener(new CropOverlayListener(this));
            this.binding.cropGlView.setCallBack(new FrameCaptureCallback(this));
            this.binding.rangeDoubleSliderView.setOnEditScrollChangeListener(new CropRangeListener(this));
            // post runs the runnable later on the UI thread, after onCreate has returned and the
            // view is attached.
            this.binding.ivEditBg.post(new PostedLayoutRunnable(this, 0));
            this.binding.cropOverlayView.setVisibility(4);
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, (scope, continuation) -> BindEventLifecycleCoroutineKt.bindEventLifecycleCoroutine(this, (Continuation) continuation), 3);
            return;
        }
        this.binding.rangeDoubleSliderView.setVisibility(4);
        onPlaybackFailure();
    }

    /**
     * Unregisters from EventBus to match the registration in onCreate and releases the texture
     * view. It then sets the recorder back to a frame rate of 30 with no output and a zero
     * timestamp before stopping it. getRecorder builds the recorder here if it was never used.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        this.binding.cropGlView.release();
        VideoEditRecorder recorder = getRecorder();
        recorder.config.frameRate = 30;
        recorder.outputUri = null;
        recorder.lastTimestamp = 0L;
        recorder.stop();
    }

    /**
     * Runs on the main thread. Only value 4 finishes the activity, and every other value is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMessage(ValueHolder event) {
        if (event.value == 4) {
            finish();
        }
    }

    /**
     * Playback pauses only if the view reports that it is ready, but the recorder is stopped on
     * every pause.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (this.binding.cropGlView.isReady()) {
            this.binding.cropGlView.pause();
        }
        cancelExport();
    }

    /**
     * Mirrors onPause: playback restarts if the view is ready, and an export still flagged in
     * isExporting is resumed through the base class.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        if (this.binding.cropGlView.isReady()) {
            this.binding.cropGlView.start();
        }
        if (isExporting) {
            WebpEditBaseActivity.resumeExport(this);
        }
    }

    // Closes the activity once the error dialog is confirmed.
    public static final class FinishOnDismissCallback implements ConfirmDialogFragment.ConfirmListener {
        public final WebpCropWebpActivity activity;

        public FinishOnDismissCallback(WebpCropWebpActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onConfirm() {
            activity.finish();
        }
    }

    /**
     * Suspend lambda that builds and shows the error dialog. invokeSuspend has no suspension
     * point, so one call runs it to the end.
     */
    @DebugMetadata(c = "velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity$showErrorDialog$1", f = "WebpCropWebpActivity.kt", l = {}, m = "invokeSuspend")
    public static final class ShowErrorDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final WebpCropWebpActivity activity;
        public final String message;

        public ShowErrorDialogCoroutine(String string, WebpCropWebpActivity webpCropWebpActivity, Continuation<? super ShowErrorDialogCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.message = string;
            this.activity = webpCropWebpActivity;
        }

        // Makes a fresh copy carrying the same message and activity for each start of the
        // coroutine.
        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ShowErrorDialogCoroutine(this.message, this.activity, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
            return ((ShowErrorDialogCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure, before any dialog is built.
            ResultKt.throwOnFailure(obj);
            FinishOnDismissCallback finishOnDismissCallback = new FinishOnDismissCallback(this.activity);
            final String titleText = this.message;
            ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
            confirmDialogFragment.listener = finishOnDismissCallback;
            // The dialog is not cancelable and its cancel button is hidden, so confirming it,
            // which finishes the activity, is its only way out.
            confirmDialogFragment.setCancelable(false);
            confirmDialogFragment.cancelVisible = false;
            // Both the fields and the views are set, and each view is touched only when it is
            // non-null.
            View view = confirmDialogFragment.cancelButton;
            if (view != null) {
                view.setVisibility(8);
            }
            confirmDialogFragment.title = titleText;
            TextView textView = confirmDialogFragment.titleView;
            if (textView != null) {
                textView.setText(titleText);
            }
            androidx.fragment.app.FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            confirmDialogFragment.showDialogFragment(supportFragmentManager);
            return Unit.INSTANCE;
        }
    }
}
