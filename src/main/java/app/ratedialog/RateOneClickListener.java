/*
 * Handles a tap on the first star: shows its header image, records rating 1 and picks the
 * lower-rating texts, then hides tvRateTitleD, sets the button background and shows the
 * description views.
 */
package app.ratedialog;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.DialogRateBinding;

import java.util.ArrayList;
import java.util.List;

public final class RateOneClickListener implements View.OnClickListener {
    public final List descViews;
    public final DialogRateBinding binding;
    public final List starViews;
    public final RateDialogController owner;

    public RateOneClickListener(RateDialogController rateDialogController, DialogRateBinding dialogRateBinding, ArrayList arrayList, ArrayList arrayList2) {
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
        dialogRateBinding.ivRateTopImg.setImageResource(2131231256);
        // With rating 1, updateRating fills only index 0; stars 2 to 4 get the empty image and
        // star 5 its last-star image.
        rateDialogController.updateRating(this.starViews, dialogRateBinding.libRateButton, dialogRateBinding.tvRateTitle, dialogRateBinding.tvRateDesc, 1);
        RateDialogController.setRateViewsEnabled(dialogRateBinding.tvRateTitleD, dialogRateBinding.tvRateTitle, dialogRateBinding.tvRateDesc);
        dialogRateBinding.libRateButton.setBackgroundResource(2131231498);
        RateDialogController.setViewsVisible(this.descViews, Boolean.FALSE);
    }
}
