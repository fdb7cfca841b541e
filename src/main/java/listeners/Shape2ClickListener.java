package listeners;

import velrotix.whatsappstickers.personalstickersforwhatsapp.widgets.ToolShapeView;

/**
 * Shape option 1 of the crop panel (see DefaultShapeClickListener).
 */
public final class Shape2ClickListener extends DefaultShapeClickListener {
    public Shape2ClickListener(ToolShapeView view) {
        super(view, 1);
    }
}
