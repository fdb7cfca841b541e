package listeners;

import kotlin.jvm.functions.Function0;

import velrotix.whatsappstickers.personalstickersforwhatsapp.widgets.AppToolBar;

/**
 * Runs the toolbar's createClick action, when one is set.
 */
public final class CreateButtonListener extends BackButtonListener {
    public CreateButtonListener(AppToolBar toolBar) {
        super(toolBar);
    }

    @Override
    Function0 action() {
        return toolBar.createClick;
    }
}
