/*
 * Runs the second step of the AI style guide. When the first guide is dismissed, the activity's
 * isRefreshing flag is off and the 'FirstAIStyleGuide2' preference is still true, it logs the
 * guide, sets that preference to false, sets isRefreshing, and points a new tip at the next
 * button. It reuses the guide view already on screen if there is one, or otherwise opens a crop
 * dialog. Once isRefreshing is set, the guide's action closes the guide.
 */
package app.ai.loading;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zaltavik.ui.GuideDialogHelper;

import app.tallemex.RandomTokenProvider;
import app.guide.GuideEventLogger;
import app.guidelog.GuideEventTracker;
import app.settings.AppPrefs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityAiStyleBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CropViewBackgroundView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AIStyleActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AIStyleGuideListener implements GuideDialogHelper.GuideActionListener {
    public final AIStyleActivity activity;

    public AIStyleGuideListener(AIStyleActivity aIStyleActivity) {
        this.activity = aIStyleActivity;
    }

    @Override // zaltavik.ui.GuideDialogHelper.GuideActionListener
    public final void onAction() {
        AIStyleActivity aIStyleActivity = this.activity;
        // The action only closes the guide after isRefreshing is set, which onDismiss does when it
        // starts the follow-up tip; before that the action leaves the guide open.
        if (aIStyleActivity.isRefreshing) {
            aIStyleActivity.closeStyleGuide();
        }
    }

    @Override // zaltavik.ui.GuideDialogHelper.GuideActionListener
    public final void onDismiss() {
        AIStyleActivity aIStyleActivity = this.activity;
        // Shows the follow-up guide on the next button only once
        if (!aIStyleActivity.isRefreshing && RandomTokenProvider.readBooleanPreference("FirstAIStyleGuide2", true)) {
            ActivityAiStyleBinding activityAiStyleBinding = aIStyleActivity.binding;
            // binding is expected to be initialised here; a null binding skips the tip and ends in
            // the uninitialized-property exception below.
            if (activityAiStyleBinding != null) {
                TextView textView = activityAiStyleBinding.btnNext;
                Intrinsics.checkNotNullExpressionValue(textView, "btnNext");
                GuideEventLogger.logGuideShown(aIStyleActivity);
                GuideEventTracker.logGuideDismissed(aIStyleActivity);
                // Writing false before showing the tip makes the preference check fail on every
                // later dismissal, even after a restart.
                AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putBoolean("FirstAIStyleGuide2", false).apply();
                // Setting the flag makes onAction close the guide and stops this branch from
                // running again on a later dismiss while the activity lives.
                aIStyleActivity.isRefreshing = true;
                View view = aIStyleActivity.guideView;
                // With a guide view already showing, the tip is swapped in place using that view's
                // v_ai_cut highlight and ll_tips container, and no new dialog is created.
                if (view != null) {
                    CropViewBackgroundView cropViewBackgroundView = (CropViewBackgroundView) view.findViewById(R.id.v_ai_cut);
                    View guideView = aIStyleActivity.guideView;
                    Intrinsics.checkNotNull(guideView);
                    GuideDialogHelper.replaceBottomTip(aIStyleActivity, cropViewBackgroundView, textView, (ViewGroup) guideView.findViewById(R.id.ll_tips), 2131558584);
                    return;
                }
                // Without an existing guide view, a new crop dialog anchored to the next button is
                // opened, and its action closes the guide through AIStyleGuideDismissListener.
                GuideDialogHelper.showCropDialog(aIStyleActivity, textView, 2131558584, new AIStyleGuideDismissListener(aIStyleActivity));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("");
            throw null;
        }
    }
}
