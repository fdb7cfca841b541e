package rotate;

/**
 * Turns a sticker by the asked angle, but holds it still at the right angles (0, 90, 180, 270)
 * once it comes within SNAP_DEGREES of one, until the turn asked since then passes that range.
 */
public final class RotateHelper {
    public static final float SNAP_DEGREES = 5f;
    /** True while the last turn ended held at a right angle. */
    public boolean snapped;
    private float heldTurn;

    /** Returns the turn to apply to a sticker at currentAngle that is asked to turn by delta. */
    public float computeRotation(float currentAngle, float delta) {
        if (snapped) {
            heldTurn += delta;
            if (Math.abs(heldTurn) < SNAP_DEGREES) {
                return 0f;
            }
            float turn = heldTurn;
            heldTurn = 0f;
            snapped = false;
            return turn;
        }
        float target = currentAngle + delta;
        float rightAngle = Math.round(target / 90f) * 90f;
        if (Math.abs(target - rightAngle) < SNAP_DEGREES) {
            snapped = true;
            heldTurn = 0f;
            return rightAngle - currentAngle;
        }
        return delta;
    }
}
