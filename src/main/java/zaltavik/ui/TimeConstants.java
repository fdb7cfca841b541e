/*
 * Holds defaultValue, fixed at zero when the class initializes.
 */
package zaltavik.ui;

import java.util.Date;

public final class TimeConstants {
    public static final int defaultValue;

    public TimeConstants() {
    }

    static {
        defaultValue = 0;
        new Date(Long.MAX_VALUE);
    }
}
