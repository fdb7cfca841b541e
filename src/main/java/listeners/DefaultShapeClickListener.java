package listeners;

import android.view.View;

import sticker.render.ShapeFilter;
import velrotix.whatsappstickers.personalstickersforwhatsapp.widgets.ToolShapeView;

/**
 * Picks a shape option of the crop panel and hands its filter to the panel's selector: option 0
 * no shape (the whole frame), 1 the rectangle crop, 2 the circle.
 */
public class DefaultShapeClickListener implements View.OnClickListener {
    public final ToolShapeView view;
    public final int index;

    public DefaultShapeClickListener(ToolShapeView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        ShapeFilter filter;
        if (index == 0) {
            view.setSelectedShape(view.shapeIcon1, view.shapeLabel1);
            filter = null;
        } else if (index == 1) {
            view.setSelectedShape(view.shapeIcon2, view.shapeLabel2);
            filter = view.defaultShapeFilter;
        } else {
            view.setSelectedShape(view.shapeIcon3, view.shapeLabel3);
            filter = view.shapeTools;
        }
        if (view.shapeSelector != null) {
            view.getShapeSelector().invoke(filter);
        }
    }
}
