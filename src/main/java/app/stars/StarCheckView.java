package app.stars;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A star that is checked or not.
 */
public final class StarCheckView extends AppCompatImageView {
    public StarCheckView(Context context) {
        super(context);
    }

    public void setCheck(boolean checked) {
        setSelected(checked);
    }
}
