package app.stars;

import java.util.List;

/**
 * The stars of a rating row and which one is checked (-1 for none).
 */
public final class StarState {
    public StarStateCallback callback;
    public int checkedIndex;
    public List<StarCheckView> stars;

    public void checkRange(int from, int to, boolean checked) {
        for (int i = from; i <= to && i < stars.size(); i++) {
            stars.get(i).setCheck(checked);
        }
    }

    /** Ties the row's stars back to their state. */
    public static final class StarStateCallback {
        public final StarState state;

        public StarStateCallback(StarState state) {
            this.state = state;
        }
    }
}
