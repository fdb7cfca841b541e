/*
 * Builds the bottom-anchored rating dialog, gives each of its five stars a click listener, and
 * keeps the chosen rating in the inherited RateDialogState fields that the submit listener reads
 * later. createRateDialog stores the rate button in rateButton, so the caller can attach its click
 * listener only after the dialog is built.
 */
package app.ratedialog;

import zaltavik.ui.ViewUtils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.backup.SettingsClickListener;

import app.dialog.RateDialog;

import app.rateconfig.RateConfig;

import app.stars.StarState;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.DialogRateBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages showing the {@link RateDialog}, and controls its state and behavior.
 */
public final class RateDialogController extends RateDialogState {

    /**
     * Hides tvRateTitleD and shows the title and description; the star listeners call this right
     * after updateRating.
     */
    public static void setRateViewsEnabled(TextView tvRateTitleD, TextView tvRateTitle, TextView tvRateDesc) {
        ViewUtils.setVisibleOrGone(tvRateTitleD, Boolean.FALSE.booleanValue());
        Boolean bool = Boolean.TRUE;
        ViewUtils.setVisibleOrGone(tvRateTitle, bool.booleanValue());
        ViewUtils.setVisibleOrGone(tvRateDesc, bool.booleanValue());
    }

    /**
     * TRUE hides every view (GONE) and FALSE shows them, so the five-star listener passes TRUE to
     * hide the description views.
     */
    public static void setViewsVisible(List<View> views, Boolean bool) {
        for (View view : views) {
            view.setVisibility(bool ? View.GONE : View.VISIBLE);
        }
    }


    // Builds the dialog
    public final RateDialog createRateDialog(Context context, RateConfig config, StarState state) {
        RateDialog dialog = new RateDialog(context, 2132017449);

        DialogRateBinding binding = DialogRateBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        // Mirrors the arrow and circle images horizontally for right-to-left languages.
        if (config.rtl) {
            binding.ivCircle.setScaleX(-1);
            binding.ivRateDir.setScaleX(-1);
        }

        dialog.setCanceledOnTouchOutside(config.cancelOnTouchOutside);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(-1, -2);
        }

        this.rateButton = binding.libRateButton;

        // Order matters: updateRating fills stars from the start of this list, so index 0 must be
        // the first star.
        ArrayList starViews = new ArrayList<>();
        starViews.add(binding.rateStar1);
        starViews.add(binding.rateStar2);
        starViews.add(binding.rateStar3);
        starViews.add(binding.rateStar4);
        starViews.add(binding.rateStar5);
        ArrayList descViews = new ArrayList<>();
        descViews.add(binding.tvRateBestDesc);
        descViews.add(binding.ivRateDir);
        descViews.add(binding.ivCircle);

       binding.rateStar1.setOnClickListener(new RateOneClickListener(this, binding, starViews, descViews));
       binding.rateStar2.setOnClickListener(new RateTwoClickListener(this, binding, starViews, descViews));
       binding.rateStar3.setOnClickListener(new SettingsClickListener(this, binding, starViews, descViews, 1));
       binding.rateStar4.setOnClickListener(new RateFourClickListener(this, binding, starViews, descViews));
       binding.rateStar5.setOnClickListener(new RateFiveClickListener(this, binding, starViews, descViews, config, context, dialog));

        // After 1200 ms, DeferredTask kind 0 checks the whole star range on the given state, but
        // only if no star is selected by then.
        binding.libRateButton.postDelayed(new DeferredTask(state, 0), 1200);

        dialog.show();
        return dialog;
    }

    public final void updateRating(List<ImageView> starView, TextView button, TextView title, TextView desc, int rating) {
        this.rating = rating;
        java.util.Iterator<ImageView> itL = starView.iterator();
        // i counts down from the rating, so the first rating entries get the filled image; for
        // rating 2, stars 1 and 2 are filled, stars 3 and 4 get the empty image, and star 5, last
        // in the list, gets its own image.
        for (int i = rating; itL.hasNext(); i--) {
            ImageView next = itL.next();
            if (i > 0) {
                next.setImageResource(2131231132);
            } else if (starView.lastIndexOf(next) == starView.size() - 1) {
                next.setImageResource(2131231131);
            } else {
                next.setImageResource(2131231130);
            }
        }

        // Only a rating of 5 gets the second button text.
        if (5 != rating) {
            button.setText(2131951821);
        } else {
            button.setText(2131951878);
        }

        // Ratings 4 and 5 share one title and description pair; 0 to 3 share the other.
        if (rating >= 4) {
            title.setText(2131951884);
            desc.setText(2131951889);
        } else {
            title.setText(2131951886);
            desc.setText(2131951883);
        }
    }
}
