/*
 * One click listener class serving two unrelated callers, chosen by kind. Kind 0 signs out of the
 * backup account: it blanks the stored account and backup-summary preferences, launches
 * LogOutCoroutine on the IO dispatcher in the view model's scope, runs the caller's logOut
 * callback and dismisses the dialog. Any other kind updates a rating dialog's image, texts and
 * button. The four Object fields hold different types per kind and are cast in onClick.
 */
package app.backup;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.DialogRateBinding;

import java.io.Serializable;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import zaltavik.ui.PreferenceUtils;

import app.ratedialog.RateDialogController;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * 0 selects sign-out, and every other value takes the rating branch.
     */
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * The serializable argument lands in payload. onClick casts it to Function0 for kind 0 and to
     * List otherwise, so the caller must pass the matching type.
     */
    public SettingsClickListener(Object obj, Object obj2, Serializable serializable, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
        this.payload = serializable;
        this.extra = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BackupViewModel backupViewModel = (BackupViewModel) this.owner;
                Intrinsics.checkNotNullParameter(backupViewModel, "this$0");
                Activity activity = (Activity) this.target;
                Intrinsics.checkNotNullParameter(activity, "$mActivity");
                Function0 logOut = (Function0) this.payload;
                Intrinsics.checkNotNullParameter(logOut, "$logOut");
                Dialog dialog = (Dialog) this.extra;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The GoogleEmail, GoogleName, GoogleHead and BackupSize keys get empty strings,
                // and BackupDate and BackupCount get zero, rather than being removed. Each write
                // is a separate asynchronous apply.
                PreferenceUtils.getPreferences().edit().putString("GoogleEmail", "").apply();
                PreferenceUtils.getPreferences().edit().putString("GoogleName", "").apply();
                PreferenceUtils.getPreferences().edit().putString("GoogleHead", "").apply();
                PreferenceUtils.getPreferences().edit().putString("BackupSize", "").apply();
                PreferenceUtils.getPreferences().edit().putLong("BackupDate", 0L).apply();
                PreferenceUtils.getPreferences().edit().putInt("BackupCount", 0).apply();
                // The sign-out coroutine is launched and not awaited, so logOut and dismiss below
                // run right away, possibly before it finishes.
                app.ads.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(backupViewModel), kotlinx.coroutines.Dispatchers.getIO(), (scope, continuation) -> new LogOutCoroutine(activity).run((Continuation) continuation), 2);
                logOut.invoke();
                dialog.dismiss();
                return;
            default:
                RateDialogController rateDialogController = (RateDialogController) this.owner;
                // getClass only forces a null check on the controller.
                rateDialogController.getClass();
                DialogRateBinding dialogRateBinding = (DialogRateBinding) this.target;
                dialogRateBinding.ivRateTopImg.setImageResource(2131231258);
                TextView libRateButton = dialogRateBinding.libRateButton;
                TextView tvRateTitle = dialogRateBinding.tvRateTitle;
                TextView tvRateDesc = dialogRateBinding.tvRateDesc;
                // payload supplies the list passed to updateRating along with the button, title
                // and description views.
                rateDialogController.updateRating((List) this.payload, libRateButton, tvRateTitle, tvRateDesc, 3);
                RateDialogController.setRateViewsEnabled(dialogRateBinding.tvRateTitleD, dialogRateBinding.tvRateTitle, dialogRateBinding.tvRateDesc);
                dialogRateBinding.libRateButton.setBackgroundResource(2131231498);
                // extra holds the list of views passed to setViewsVisible with false.
                RateDialogController.setViewsVisible((List) this.extra, Boolean.FALSE);
                return;
        }
    }
}
