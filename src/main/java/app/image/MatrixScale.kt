package app.image

import android.graphics.Matrix
import kotlin.math.sqrt

/** How much the matrix scales lengths along x (rotation does not change it). */
fun getScale(matrix: Matrix): Float {
    val values = FloatArray(9)
    matrix.getValues(values)
    val scaleX = values[Matrix.MSCALE_X]
    val skewY = values[Matrix.MSKEW_Y]
    return sqrt(scaleX * scaleX + skewY * skewY)
}
