package textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.imageedit.item.TextItem;

/**
 * Draws one text item, frame and background included, at the size of its content, so the item can
 * be taken as a bitmap.
 */
public class TextItemView extends View {
    public TextItem textItem;

    public TextItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs);
    }

    public void setTextItem(TextItem textItem) {
        this.textItem = textItem;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (textItem == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(Math.max(1, (int) textItem.layoutWidth2 + getPaddingLeft() + getPaddingRight()),
                Math.max(1, (int) textItem.getContentHeight() + getPaddingTop() + getPaddingBottom()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (textItem != null) {
            textItem.drawContent(canvas);
        }
    }
}
