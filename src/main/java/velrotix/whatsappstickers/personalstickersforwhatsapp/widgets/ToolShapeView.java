/*
 * A shape picker with three clickable rows, each an icon and a label, where one icon-and-label
 * pair at a time is shown as selected. setSelectedShape moves the selected state from the previous
 * pair to the new one, and the constructor starts with the second pair selected. The view also
 * creates a CircleFilter and a PlainShapeFilter from the context, exposes the plain one as the
 * default shape filter, and holds a shapeSelector function that starts null. The row click
 * listeners are constructed with this view.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import sticker.render.CircleFilter;
import sticker.render.PlainShapeFilter;
import sticker.render.ShapeFilter;

import listeners.DefaultShapeClickListener;
import listeners.Shape2ClickListener;
import listeners.Shape3ClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ToolShapeView extends ConstraintLayout {
    public static final int DEFAULT_STYLE = 0;
    public final PlainShapeFilter defaultShapeFilter;
    /**
     * These track the pair currently marked selected, so setSelectedShape can unmark it before
     * marking another.
     */
    public ImageView selectedIcon;
    public TextView selectedLabel;
    public final ImageView shapeIcon1;
    public final ImageView shapeIcon2;
    public final ImageView shapeIcon3;
    public final TextView shapeLabel1;
    public final TextView shapeLabel2;
    public final TextView shapeLabel3;
    /**
     * Null until setShapeSelector assigns it; getShapeSelector casts the stored function to the
     * narrower parameter type without a check.
     */
    public Function1<? super ShapeFilter, Unit> shapeSelector;
    public final CircleFilter shapeTools;

    public final ShapeFilter getDefaultShapeFilter() {
        return this.defaultShapeFilter;
    }

    public final Function1<ShapeFilter, Unit> getShapeSelector() {
        return (Function1<ShapeFilter, Unit>) this.shapeSelector;
    }

    /**
     * Unmarks the old pair before marking the new one, so only one pair stays selected. Passing
     * the current pair again unmarks and then re-marks it, and a null argument leaves that slot
     * with nothing selected.
     */
    public final void setSelectedShape(ImageView imageView, TextView textView) {
        View view = this.selectedIcon;
        if (view != null) {
            view.setSelected(false);
        }
        View view2 = this.selectedLabel;
        if (view2 != null) {
            view2.setSelected(false);
        }
        this.selectedIcon = imageView;
        this.selectedLabel = textView;
        if (imageView != null) {
            imageView.setSelected(true);
        }
        // This reads the field just assigned, so it is the textView argument.
        View view3 = this.selectedLabel;
        if (view3 != null) {
            view3.setSelected(true);
        }
    }

    public final void setShapeSelector(Function1<? super ShapeFilter, Unit> shapeSelector) {
        this.shapeSelector = shapeSelector;
    }

    public ToolShapeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.shapeTools = new CircleFilter(context);
        this.defaultShapeFilter = new PlainShapeFilter(context);
        LayoutInflater.from(context).inflate(2131558720, this);
        // The three row containers are kept only as locals; once their listeners are set, only the
        // icons and labels stay reachable through fields.
        View systemView = findViewById(R.id.systemShapeLayout);
        Intrinsics.checkNotNullExpressionValue(systemView, "findViewById(...)");
        LinearLayout linearLayout = (LinearLayout) systemView;
        View rectangleView = findViewById(R.id.rectangleShapeLayout);
        Intrinsics.checkNotNullExpressionValue(rectangleView, "findViewById(...)");
        LinearLayout linearLayout2 = (LinearLayout) rectangleView;
        View blurView = findViewById(R.id.blurShapeLayout);
        Intrinsics.checkNotNullExpressionValue(blurView, "findViewById(...)");
        LinearLayout linearLayout3 = (LinearLayout) blurView;
        View icon1View = findViewById(R.id.shape_icon_1);
        Intrinsics.checkNotNullExpressionValue(icon1View, "findViewById(...)");
        this.shapeIcon1 = (ImageView) icon1View;
        View label1View = findViewById(R.id.shape_label_1);
        Intrinsics.checkNotNullExpressionValue(label1View, "findViewById(...)");
        this.shapeLabel1 = (TextView) label1View;
        View icon2View = findViewById(R.id.shape_icon_2);
        Intrinsics.checkNotNullExpressionValue(icon2View, "findViewById(...)");
        this.shapeIcon2 = (ImageView) icon2View;
        View label2View = findViewById(R.id.shape_label_2);
        Intrinsics.checkNotNullExpressionValue(label2View, "findViewById(...)");
        this.shapeLabel2 = (TextView) label2View;
        View icon3View = findViewById(R.id.shape_icon_3);
        Intrinsics.checkNotNullExpressionValue(icon3View, "findViewById(...)");
        this.shapeIcon3 = (ImageView) icon3View;
        View label3View = findViewById(R.id.shape_label_3);
        Intrinsics.checkNotNullExpressionValue(label3View, "findViewById(...)");
        this.shapeLabel3 = (TextView) label3View;
        linearLayout.setOnClickListener(new DefaultShapeClickListener(this, 0));
        linearLayout2.setOnClickListener(new Shape2ClickListener(this));
        linearLayout3.setOnClickListener(new Shape3ClickListener(this));
        // The initial selection only updates the views' selected state; shapeSelector is not
        // invoked here and is still null at this point.
        setSelectedShape(this.shapeIcon2, this.shapeLabel2);
    }
}
