/*
 * Shows a bottom sheet describing an AiErrorType read from the "errorType" argument, with optional
 * "title" and "desc" arguments. onViewCreated picks the icon, texts and buttons by the type's
 * ordinal. onClick routes close, cancel and retry taps to the caller-set onCancel and onRetry
 * functions. onDismiss runs from onDestroy. onCancel and onDismiss are cleared after they run, so
 * each fires at most once per assignment.
 */
package app.cutout;

import ads.AdLoader;
import banner.AdBannerLoader;
import app.collection.ListUtils;
import app.sticker.CommonPresenter;
import app.image.DisplayUtils;
import app.base.BasePresenter;
import app.base.BaseRatingFragment;
import kotlin.text.StringsKt;
import zaltavik.ui.AppUtils;
import zaltavik.ui.FontManager;
import zaltavik.ui.FragmentNavigator;
import zaltavik.ui.NetworkUtilsKt;
import zaltavik.ui.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentErrorBottomBinding;

import java.io.Serializable;
import java.util.List;

public final class ErrorBottomSheet extends BaseRatingFragment<FragmentErrorBottomBinding, BasePresenter> implements View.OnClickListener {
    /**
     * Run after the sheet detaches on close, ok, cancel or back press, then cleared.
     */
    public Function0<Unit> onCancel;
    /**
     * Run when the fragment is destroyed, whatever closed it, then cleared.
     */
    public Function0<Unit> onDismiss;
    /**
     * Run after the sheet detaches on a retry tap; unlike the others it is not cleared.
     */
    public Function0<Unit> onRetry;

    @Override
    public BasePresenter createPresenter() {
        return new CommonPresenter();
    }

    @Override
    public void onClick(View v) {
        Integer viewId;
        if (v != null) {
            viewId = Integer.valueOf(v.getId());
        } else {
            viewId = null;
        }
        if (viewId == null || viewId.intValue() != R.id.btnRetry) {
            // The ok and close views behave exactly like the cancel button.
            if (viewId == null || (viewId.intValue() != R.id.tvOkBtnInfo && viewId.intValue() != R.id.ivClose)) {
                if (viewId != null && viewId.intValue() == R.id.btnCancel) {
                    FragmentNavigator.detachFragment(this.activity, ErrorBottomSheet.class);
                    Function0<Unit> function0 = this.onCancel;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    this.onCancel = null;
                    return;
                }
                return;
            }
            FragmentNavigator.detachFragment(this.activity, ErrorBottomSheet.class);
            Function0<Unit> cancelCallback = this.onCancel;
            if (cancelCallback != null) {
                cancelCallback.invoke();
            }
            this.onCancel = null;
            return;
        }
        Bundle arguments = getArguments();
        Serializable errorType = arguments != null ? arguments.getSerializable("errorType") : null;
        // Retry is ignored for ACCESS_IMAGES; a missing argument yields null, which proceeds.
        if (errorType != AiErrorType.ACCESS_IMAGES) {
            boolean areEqual = Intrinsics.areEqual(((FragmentErrorBottomBinding) this.binding).btnRetry.getText(), getString(R.string.i_understand));
            // When the button reads "i understand", retry requires a network connection. Otherwise
            // it shows a toast and the sheet stays open. Any other label retries without checking
            // the network.
            if (NetworkUtilsKt.isNetworkConnected(this.context) && areEqual) {
                FragmentNavigator.detachFragment(this.activity, ErrorBottomSheet.class);
                Function0<Unit> retryCallback = this.onRetry;
                if (retryCallback != null) {
                    retryCallback.invoke();
                    return;
                }
                return;
            }
            if (!areEqual) {
                FragmentNavigator.detachFragment(this.activity, ErrorBottomSheet.class);
                Function0<Unit> retryCallback = this.onRetry;
                if (retryCallback != null) {
                    retryCallback.invoke();
                    return;
                }
                return;
            }
            AppCompatActivity appCompatActivity = this.activity;
            AppUtils.showToast(appCompatActivity, appCompatActivity.getString(R.string.internet_error_retry));
        }
    }

    /**
     * Fires onDismiss once, after the base class has finished its own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Function0<Unit> function0 = this.onDismiss;
        if (function0 != null) {
            function0.invoke();
        }
        this.onDismiss = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AppCompatActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "activity");
        AdLoader.loadAd(activity);
        AdBannerLoader.loadBanner(activity);
        FontManager.applyFont(((FragmentErrorBottomBinding) this.binding).btnRetry, "Montserrat-Bold-3.otf");
        FontManager.applyFont(((FragmentErrorBottomBinding) this.binding).tvErrorMessage, "Montserrat-Light");
        FontManager.applyFont(((FragmentErrorBottomBinding) this.binding).tvMessageTip, "Montserrat-Light");
        // The three views registered here are the ones onClick handles by id.
        ViewUtils.setClickListener(((FragmentErrorBottomBinding) this.binding).btnRetry, this);
        ViewUtils.setClickListener(((FragmentErrorBottomBinding) this.binding).ivClose, this);
        ViewUtils.setClickListener(((FragmentErrorBottomBinding) this.binding).btnCancel, this);
        Bundle arguments = getArguments();
        Serializable serializable = arguments != null ? arguments.getSerializable("errorType") : null;
        // A missing argument, or one of another type, falls back to ERROR_OTHERS.
        if (!(serializable instanceof AiErrorType)) {
            serializable = null;
        }
        AiErrorType aiErrorType = (AiErrorType) serializable;
        if (aiErrorType == null) {
            aiErrorType = AiErrorType.ERROR_OTHERS;
        }
        // The cases follow AiErrorType's declaration order, so reordering that enum changes which
        // layout each type gets. Ordinals above 8 keep the layout defaults.
        switch (aiErrorType.ordinal()) {
            case 0:
                ((FragmentErrorBottomBinding) this.binding).ivError.setImageResource(R.drawable.ic_default_error);
                String string = this.activity.getString(R.string.data_msg);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Splits data_msg on newlines into title and tip. Example: "A\nB" gives "A" and
                // "B"; "A" alone gives "A" with the data_lost tip.
                List parts = StringsKt.split(string, new String[]{"\n"}, false, 0);
                TextView errorMessageView = ((FragmentErrorBottomBinding) this.binding).tvErrorMessage;
                String firstPart = (String) ListUtils.firstOrNull(parts);
                if (firstPart == null) {
                    firstPart = this.activity.getString(R.string.content_lost);
                }
                errorMessageView.setText(firstPart);
                TextView messageTipView = ((FragmentErrorBottomBinding) this.binding).tvMessageTip;
                String secondPart = (String) ListUtils.getOrNull(1, parts);
                if (secondPart == null) {
                    secondPart = this.activity.getString(R.string.data_lost);
                }
                messageTipView.setText(secondPart);
                break;
            case 1:
                ((FragmentErrorBottomBinding) this.binding).ivError.setImageResource(R.drawable.ic_exception);
                // The title and desc come from arguments, falling back to the content_lost and
                // data_lost strings.
                Bundle titleArguments = getArguments();
                String title = titleArguments != null ? titleArguments.getString("title") : null;
                if (title == null) {
                    title = this.activity.getString(R.string.content_lost);
                }
                Intrinsics.checkNotNull(title);
                ((FragmentErrorBottomBinding) this.binding).tvErrorMessage.setText(title);
                Bundle descArguments = getArguments();
                String desc = descArguments != null ? descArguments.getString("desc") : null;
                if (desc == null) {
                    desc = this.activity.getString(R.string.data_lost);
                }
                Intrinsics.checkNotNull(desc);
                ((FragmentErrorBottomBinding) this.binding).tvMessageTip.setText(desc);
                break;
            case 2:
                ((FragmentErrorBottomBinding) this.binding).ivError.setImageResource(R.drawable.ic_exception);
                ((FragmentErrorBottomBinding) this.binding).tvErrorMessage.setText(this.activity.getString(R.string.content_lost));
                ((FragmentErrorBottomBinding) this.binding).tvMessageTip.setText(this.activity.getString(R.string.data_lost));
                break;
            case 3:
                ((FragmentErrorBottomBinding) this.binding).ivError.setImageResource(R.drawable.failed);
                ((FragmentErrorBottomBinding) this.binding).tvErrorMessage.setText(this.activity.getString(R.string.please_load_again));
                TextView tipView = ((FragmentErrorBottomBinding) this.binding).tvMessageTip;
                // INVISIBLE hides the tip but keeps its space in the layout.
                tipView.setVisibility(4);
                ((FragmentErrorBottomBinding) this.binding).btnRetry.setText(this.activity.getString(R.string.gif_retry));
                break;
            case 4:
                ((FragmentErrorBottomBinding) this.binding).ivError.setImageResource(R.drawable.ic_freemium_limit);
                ((FragmentErrorBottomBinding) this.binding).tvErrorMessage.setText(this.activity.getString(R.string.limit_msg));
                ((FragmentErrorBottomBinding) this.binding).tvMessageTip.setText(this.activity.getString(R.string.data_lost));
                break;
            case 5:
            case 6:
                ((FragmentErrorBottomBinding) this.binding).ivError.setImageResource(R.drawable.ic_restore_error);
                ((FragmentErrorBottomBinding) this.binding).tvErrorMessage.setText(this.activity.getString(aiErrorType == AiErrorType.NO_STICKER_PACK_RESTORE ? R.string.backup_data_not_found_s : R.string.backup_downloaded_failed));
                ((FragmentErrorBottomBinding) this.binding).tvMessageTip.setText(this.activity.getString(aiErrorType == AiErrorType.NO_STICKER_PACK_RESTORE ? R.string.backup_data_not_found_msg_1 : R.string.error_occurred_while_downloaded));
                ((FragmentErrorBottomBinding) this.binding).btnRetry.setText(R.string.backup_restore_btn_txt);
                break;
            case 7:
            case 8:
                ((FragmentErrorBottomBinding) this.binding).ivError.setImageResource(R.drawable.ic_exception_2);
                View errorMessage = ((FragmentErrorBottomBinding) this.binding).tvErrorMessage;
                Intrinsics.checkNotNullExpressionValue(errorMessage, "tvErrorMessage");
                // GONE removes the message from the layout, and the padding added next keeps space
                // under the icon.
                errorMessage.setVisibility(8);
                ((FragmentErrorBottomBinding) this.binding).ivError.setPadding(0, 0, 0, DisplayUtils.dpToPx(this.activity, 6.0f));
                ((FragmentErrorBottomBinding) this.binding).tvMessageTip.setText(this.activity.getString(aiErrorType == AiErrorType.BACKUP_CANCEL ? R.string.backup_cancel_alert : R.string.please_try_again_or_restore_backup));
                ((FragmentErrorBottomBinding) this.binding).btnRetry.setText(R.string.cloud_backup_update_appearance_info_yes);
                ((FragmentErrorBottomBinding) this.binding).btnCancel.setText(R.string.backup_start_btn_no_txt);
                View cancelButton = ((FragmentErrorBottomBinding) this.binding).btnCancel;
                Intrinsics.checkNotNullExpressionValue(cancelButton, "btnCancel");
                cancelButton.setVisibility(0);
                OnBackPressedDispatcher onBackPressedDispatcher = this.activity.getOnBackPressedDispatcher();
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                // Tied to the view lifecycle, so the back handler is removed when the view is
                // destroyed. It is registered only for these two types.
                onBackPressedDispatcher.addCallback(viewLifecycleOwner, new BackPressCallback(this));
                break;
        }
    }
}
