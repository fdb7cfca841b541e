/*
 * Handles a tap on the fifth star: shows the five-star header image, records rating 5 through
 * updateRating, swaps the title views, sets the button background and hides the description views.
 * When the config has directToStore set, it also opens the store listing and then dismisses the
 * dialog if it is still showing.
 */
package app.ratedialog;

import android.content.Context;
import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.DialogRateBinding;

import app.dialog.RateDialog;

import app.rateconfig.RateConfig;

import app.store.StoreLauncher;

import java.util.ArrayList;
import java.util.List;

public final class RateFiveClickListener implements View.OnClickListener {
    public final Context context;
    public final List descViews;
    public final RateDialog dialog;
    public final DialogRateBinding binding;
    public final RateConfig config;
    public final List starViews;
    public final RateDialogController owner;

    public RateFiveClickListener(RateDialogController rateDialogController, DialogRateBinding dialogRateBinding, ArrayList arrayList, ArrayList arrayList2, RateConfig rateConfig, Context context, RateDialog rateDialog) {
        this.owner = rateDialogController;
        this.binding = dialogRateBinding;
        this.starViews = arrayList;
        this.descViews = arrayList2;
        this.config = rateConfig;
        this.context = context;
        this.dialog = rateDialog;
    }

    public final void onClick(View view) {
        RateDialogController rateDialogController = this.owner;
        // getClass() throws a NullPointerException here if no controller was supplied; it has no
        // other effect.
        rateDialogController.getClass();
        DialogRateBinding dialogRateBinding = this.binding;
        dialogRateBinding.ivRateTopImg.setImageResource(2131231260);
        rateDialogController.updateRating(this.starViews, dialogRateBinding.libRateButton, dialogRateBinding.tvRateTitle, dialogRateBinding.tvRateDesc, 5);
        RateDialogController.setRateViewsEnabled(dialogRateBinding.tvRateTitleD, dialogRateBinding.tvRateTitle, dialogRateBinding.tvRateDesc);
        dialogRateBinding.libRateButton.setBackgroundResource(2131231498);
        // TRUE hides these views, while the one, two and four star listeners pass FALSE to show
        // them.
        RateDialogController.setViewsVisible(this.descViews, Boolean.TRUE);
        RateConfig rateConfig = this.config;
        // RateManager sets directToStore to false, so with its config this branch is skipped and
        // the store is opened from the rate button instead.
        if (rateConfig.directToStore) {
            StoreLauncher.openStore(this.context, rateConfig);
            RateDialog rateDialog = this.dialog;
            if (rateDialog == null || !rateDialog.isShowing()) {
                return;
            }
            rateDialog.dismiss();
        }
    }
}
