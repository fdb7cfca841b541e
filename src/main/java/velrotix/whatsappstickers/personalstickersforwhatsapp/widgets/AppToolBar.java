/*
 * A toolbar that inflates its layout into itself, keeps the back icon and the right-hand text
 * label, and attaches a click listener to each, constructed with this toolbar. backClick and
 * createClick are public function slots that start null and can be replaced at any time.
 * setRightText only changes the label's text.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import listeners.BackButtonListener;
import listeners.CreateButtonListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class AppToolBar extends FrameLayout {
    public static final int DEFAULT_STYLE = 0;
    public final ImageView backButton;
    public Function0<Unit> backClick;
    public Function0<Unit> createClick;
    public final TextView rightLabel;

    public final Function0<Unit> getBackClick() {
        return this.backClick;
    }

    public final Function0<Unit> getCreateClick() {
        return this.createClick;
    }

    public final void setBackClick(Function0<Unit> backClick) {
        this.backClick = backClick;
    }

    public final void setCreateClick(Function0<Unit> createClick) {
        this.createClick = createClick;
    }

    /**
     * Passing null throws from the parameter check rather than clearing the label.
     */
    public final void setRightText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.rightLabel.setText(text);
    }

    public AppToolBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout must contain views with the ids backButton and tvRight; a missing one fails
        // the not-null checks below, and a view of another type fails the casts.
        LayoutInflater.from(context).inflate(2131558715, this);
        View backView = findViewById(R.id.backButton);
        Intrinsics.checkNotNullExpressionValue(backView, "findViewById(...)");
        ImageView imageView = (ImageView) backView;
        this.backButton = imageView;
        View rightView = findViewById(R.id.tvRight);
        Intrinsics.checkNotNullExpressionValue(rightView, "findViewById(...)");
        TextView textView = (TextView) rightView;
        this.rightLabel = textView;
        imageView.setOnClickListener(new BackButtonListener(this));
        textView.setOnClickListener(new CreateButtonListener(this));
    }
}
