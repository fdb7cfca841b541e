package listeners;

import velrotix.whatsappstickers.personalstickersforwhatsapp.widgets.ToolShapeView;

/**
 * Shape option 2 of the crop panel (see DefaultShapeClickListener).
 */
public final class Shape3ClickListener extends DefaultShapeClickListener {
    public Shape3ClickListener(ToolShapeView view) {
        super(view, 2);
    }
}
