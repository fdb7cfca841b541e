package listeners;

import android.view.View;

import kotlin.jvm.functions.Function0;

import velrotix.whatsappstickers.personalstickersforwhatsapp.widgets.AppToolBar;

/**
 * Runs the toolbar's createClick action, when one is set.
 */
public final class CreateButtonListener implements View.OnClickListener {
    public final AppToolBar toolBar;

    public CreateButtonListener(AppToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void onClick(View view) {
        Function0 action = toolBar.createClick;
        if (action != null) action.invoke();
    }
}
