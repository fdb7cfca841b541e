package gradient;

import android.graphics.drawable.GradientDrawable.Orientation;

/**
 * A gradient's angle in degrees (a multiple of 45, counter-clockwise from left to right) as a
 * GradientDrawable orientation; null for any other angle.
 */
public final class GradientOrientations {
    private static final Orientation[] BY_45_DEGREES = {Orientation.LEFT_RIGHT, Orientation.BL_TR, Orientation.BOTTOM_TOP,
            Orientation.BR_TL, Orientation.RIGHT_LEFT, Orientation.TR_BL, Orientation.TOP_BOTTOM, Orientation.TL_BR};

    public static Orientation toOrientation(int angle) {
        int degrees = ((angle % 360) + 360) % 360;
        return degrees % 45 == 0 ? BY_45_DEGREES[degrees / 45] : null;
    }
}
