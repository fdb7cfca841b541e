package app.drawing;

/** One row of the rating dialog: its number badge, its picture, its text and the picture's top padding. */
public final class RateItem {
    public final int iconRes;
    public final int thumbRes;
    public final int title;
    public final int topPadding;

    public RateItem(int iconRes, int thumbRes, int title, int topPadding) {
        this.iconRes = iconRes;
        this.thumbRes = thumbRes;
        this.title = title;
        this.topPadding = topPadding;
    }
}
