/*
 * Base activity for the webp screens. Its init hooks are empty, it reports layout id 0, and it
 * asks for a transparent status bar. It holds one TipFragment, created on the first showTip call
 * and reused after that, which is dismissed by dismissTip and on destroy. A nested helper starts
 * the crop screen with a media path extra, and a static helper relaunches the crop export
 * coroutine in the crop screen's lifecycle scope.
 */
package app.tallemex;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.LifecycleOwnerKt;
import app.ads.CoroutineLauncher;
import base.BaseActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.sticker.home.TipFragment;

public class WebpEditBaseActivity extends BaseActivity {
    public static final class CropActivityLauncher {
        /**
         * Both arguments are checked for null and a null throws before the intent is built; the
         * path travels under the "mediaPath" extra key.
         */
        public static void launchCrop(androidx.appcompat.app.AppCompatActivity context, String mediaPath) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(mediaPath, "mediaPath");
            Intent intent = new Intent(context, WebpCropWebpActivity.class);
            intent.putExtra("mediaPath", mediaPath);
            context.startActivity(intent);
        }
    }

    /**
     * Null until the first showTip; after that, the same fragment is reused for every tip.
     */
    public TipFragment tipDialog;

    /** An export cut short when the crop screen went to the background starts over from the range's start. */
    public static void resumeExport(WebpCropWebpActivity activity) {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new AiLoadingCallback(null, null, activity), 3);
    }
    public static final int defaultFlag = 0;

    /**
     * Loads the default creation-flow tip text and shows it through showTip.
     */
    public static void showDefaultTip$lambda$0(WebpEditBaseActivity webpEditBaseActivity) {
        String string = webpEditBaseActivity.getString(R.string.creation_flow_default_tip_text);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        webpEditBaseActivity.showTip(string);
    }

    public final void dismissTip() {
        DialogFragment dialog = this.tipDialog;
        if (dialog != null) {
            // Dismissing while allowing state loss avoids an IllegalStateException when called
            // after the activity's state has been saved.
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final Boolean isTransparentStatusBar() {
        return Boolean.TRUE;
    }

    public final void showTip(String tip) {
        Intrinsics.checkNotNullParameter(tip, "tip");
        // The fragment is created only once, so later tips replace the text on the same dialog.
        if (this.tipDialog == null) {
            this.tipDialog = new TipFragment();
        }
        TipFragment tipFragment = this.tipDialog;
        if (tipFragment != null) {
            tipFragment.setTip(tip);
        }
        TipFragment tipFragment2 = this.tipDialog;
        if (tipFragment2 != null) {
            tipFragment2.showDialogFragment(getSupportFragmentManager());
        }
    }

    @Override
    public void onDestroy() {
        Object result;
        // The superclass runs first; the dismissal below happens afterwards.
        super.onDestroy();
        try {
            Fragment fragment = this.tipDialog;
            // The dialog is only dismissed while it is attached to a fragment manager.
            if ((fragment != null ? fragment.getFragmentManager() : null) != null) {
                DialogFragment dialog = this.tipDialog;
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any Throwable from the dismissal is wrapped as a Result failure instead of
            // propagating.
            result = ResultKt.createFailure(th);
        }
        // A failure is only printed, so destruction never fails because of the tip dialog.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            error.printStackTrace();
        }
    }
}
