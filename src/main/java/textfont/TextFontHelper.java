package textfont;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.ext.coroutines.FontStyle;
import zaltavik.ui.FontManager;
import zaltavik.ui.ViewUtils;

/** What the data-bound layouts set on their views: a font weight, an image by url, visibility. */
public final class TextFontHelper {
    private TextFontHelper() {
    }

    public static void setFont(TextView textView, FontStyle style) {
        FontManager.applyFont(textView, style.fontName);
    }

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void setVisible(View view, boolean visible) {
        ViewUtils.setVisibleOrGone(view, visible);
    }
}
