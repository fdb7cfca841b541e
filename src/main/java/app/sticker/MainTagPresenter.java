package app.sticker;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.base.BasePresenter;
import app.fragment.GuideAiCreateFragment;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import zaltavik.ui.FragmentNavigator;

/**
 * The main screen's presenter: its "MainPresenter" log tag, and the AI create hint it puts over
 * the screen.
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
}
