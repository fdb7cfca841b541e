package cloudstore;

import java.util.Comparator;

import app.drawing.TextItemBean;

/** Text backgrounds of the Hot section, by their hot order. */
public final class StickerTaskComparator implements Comparator<TextItemBean> {
    @Override
    public int compare(TextItemBean a, TextItemBean b) {
        return Integer.compare(a.hotOrder, b.hotOrder);
    }
}
