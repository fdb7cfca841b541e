/*
 * On click, runs the toolbar action that action() returns and does nothing when it is null;
 * CreateButtonListener overrides action(), so one onClick serves both toolbar buttons.
 */
package listeners;

import android.view.View;

import kotlin.jvm.functions.Function0;

import velrotix.whatsappstickers.personalstickersforwhatsapp.widgets.AppToolBar;

/**
 * Runs the toolbar's backClick action, when one is set.
 */
public class BackButtonListener implements View.OnClickListener {
    public final AppToolBar toolBar;

    public BackButtonListener(AppToolBar toolBar) {
        this.toolBar = toolBar;
    }

    Function0 action() {
        return toolBar.backClick;
    }

    @Override
    public void onClick(View view) {
        Function0 action = action();
        if (action != null) action.invoke();
    }
}
