package app.sticker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.base.BasePresenter;
import app.fragment.GuideAiCreateFragment;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.feedback.FeedbackActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.setting.PolicyActivity;
import zaltavik.ui.FragmentNavigator;

/**
 * The main screen's presenter: its "MainPresenter" log tag, the AI create hint it puts over the
 * screen, and the settings entries that open the feedback form and the privacy policy.
 */
public final class MainTagPresenter extends BasePresenter<Object> {
    @Override
    public final String getTag() {
        return "MainPresenter";
    }

    /** Shows the AI create hint over the main screen; the anchor is the add button it points at. */
    public final void showAiCreateGuide(AppCompatActivity activity, View anchor) {
        FragmentNavigator.createFragment(activity, GuideAiCreateFragment.class, null, R.id.fullScreenFragment, true, false);
    }

    /** Opens the feedback form; its answer comes back under request code 18. */
    public final void feedback(Activity activity) {
        activity.startActivityForResult(new Intent(activity, FeedbackActivity.class), 18);
    }

    public final void privacyPolicy(Activity activity) {
        activity.startActivity(new Intent(activity, PolicyActivity.class));
    }
}
