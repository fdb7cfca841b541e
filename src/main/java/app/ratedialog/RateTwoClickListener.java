/*
 * Handles a tap on the second star: shows its header image, records rating 2 and picks the
 * lower-rating texts, then hides tvRateTitleD, sets the button background and shows the
 * description views.
 */
package app.ratedialog;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.DialogRateBinding;

import java.util.ArrayList;
import java.util.List;

public final class RateTwoClickListener implements View.OnClickListener {
    public final List descViews;
    public final DialogRateBinding binding;
    public final List starViews;
    public final RateDialogController owner;

    public RateTwoClickListener(RateDialogController rateDialogController, DialogRateBinding dialogRateBinding, ArrayList arrayList, ArrayList arrayList2) {
        this.owner = rateDialogController;
        this.binding = dialogRateBinding;
        this.starViews = arrayList;
        this.descViews = arrayList2;
    }

    public final void onClick(View view) {
        RateDialogController rateDialogController = this.owner;
        // Throws a NullPointerException here if no controller was supplied.
        rateDialogController.getClass();
        DialogRateBinding dialogRateBinding = this.binding;
        dialogRateBinding.ivRateTopImg.setImageResource(2131231257);
        // Rating 2 fills stars 1 and 2 and selects the lower-rating title, so a later submit calls
        // onFeedback instead of opening the store.
        rateDialogController.updateRating(this.starViews, dialogRateBinding.libRateButton, dialogRateBinding.tvRateTitle, dialogRateBinding.tvRateDesc, 2);
        RateDialogController.setRateViewsEnabled(dialogRateBinding.tvRateTitleD, dialogRateBinding.tvRateTitle, dialogRateBinding.tvRateDesc);
        dialogRateBinding.libRateButton.setBackgroundResource(2131231498);
        RateDialogController.setViewsVisible(this.descViews, Boolean.FALSE);
    }
}
