/*
 * Binds RateItem rows through BaseQuickAdapter, each row showing an icon, a thumbnail and a title
 * set in Montserrat Light.
 */
package app.sticker.ui;

import zaltavik.ui.FontManager;

import app.drawing.RateItem;

import app.image.DisplayUtils;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public final class TitledImageAdapter extends BaseQuickAdapter<RateItem, BaseViewHolder> {

    public TitledImageAdapter(List<RateItem> list) {
        super(2131558578, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RateItem item) {
        baseViewHolder.setImageResource(2131362335, item.iconRes);
        baseViewHolder.setImageResource(2131362321, item.thumbRes);
        baseViewHolder.setText(2131362968, item.title);
        TextView tv = baseViewHolder.getView(2131362968);
        FontManager.applyFont(tv, "Montserrat-Light.otf");
        ImageView iv = baseViewHolder.getView(2131362321);
        int bottom = 0;
        // Only the last row gets 188dp of bottom padding under its thumbnail; the top padding
        // comes from the item, in pixels, as setPadding expects.
        if (getItemPosition(item) == getData().size() - 1) {
            bottom = DisplayUtils.dpToPx(getContext(), 188f);
        }
        iv.setPadding(0, item.topPadding, 0, bottom);
    }
}
