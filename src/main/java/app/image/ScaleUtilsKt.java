/*
 * Reads a scale factor from a Matrix and builds one-element lists.
 */
package app.image;

import android.graphics.Matrix;

import java.util.Collections;
import java.util.List;

public class ScaleUtilsKt {
    public static float getScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // Entries 0 and 3 form the first column, so this is the length of the mapped x unit
        // vector: a 90-degree rotation with scale 2 gives 0 and 2, so the result is 2.
        return (float) Math.sqrt(
                (double) (((float) Math.pow((double) values[0], 2.0d)) + ((float) Math.pow((double) values[3], 2.0d))));
    }

    public static List singletonListOf(Object obj) {
        List<Object> singletonList = Collections.singletonList(obj);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        return singletonList;
    }
}
