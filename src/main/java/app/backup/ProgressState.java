/*
 * Mutable record of a progress animation's state: current and target progress, a step delay, a
 * random repeat count, acceleration and real-progress flags, and a time-left value. equals,
 * hashCode and toString each cover all seven fields, so two states are equal only when every field
 * matches.
 */
package app.backup;

public final class ProgressState {
    public int currentProgress;
    public long delay;
    public final int repeatCount;
    public final boolean isAccelerating;
    /**
     * Both flags and all progress and time values start at false or zero.
     */
    public boolean isRealProgress;
    public int targetProgress;
    public long timeLeft;

    /**
     * Delegates to ProgressState(int), which ignores its argument.
     */
    public ProgressState() {
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressState)) {
            return false;
        }
        ProgressState progressState = (ProgressState) obj;
        if (this.currentProgress != progressState.currentProgress) {
            return false;
        }
        if (this.delay != progressState.delay) {
            return false;
        }
        if (this.repeatCount != progressState.repeatCount) {
            return false;
        }
        if (this.isAccelerating != progressState.isAccelerating) {
            return false;
        }
        if (this.isRealProgress != progressState.isRealProgress) {
            return false;
        }
        if (this.targetProgress != progressState.targetProgress) {
            return false;
        }
        if (this.timeLeft != progressState.timeLeft) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.currentProgress * 31;
        long j = this.delay;
        // Uses the usual 31-multiplier chain. Longs fold their high and low halves with XOR, and
        // booleans map to 1231 or 1237 as Boolean.hashCode does. Because the fields are mutable, a
        // state changed after being stored as a hash key no longer matches its bucket.
        return ((((((((((i + ((int) (j ^ (j >>> 32)))) * 31) + this.repeatCount) * 31) + (this.isAccelerating ? 1231 : 1237)) * 31) + (this.isRealProgress ? 1231 : 1237)) * 31) + this.targetProgress) * 31) + ((int) (this.timeLeft ^ (this.timeLeft >>> 32)));
    }

    @Override
    public final String toString() {
        return "ProgressState(currentProgress=" + this.currentProgress + ", delay=" + this.delay + ", repeatCount=" + this.repeatCount + ", isAccelerating=" + this.isAccelerating + ", isRealProgress=" + this.isRealProgress + ", targetProgress=" + this.targetProgress + ", timeLeft=" + this.timeLeft + ")";
    }

    public ProgressState(int i) {
        // Random repeat count from 20 to 53
        int randomRepeatCount = kotlin.random.Random.Default.nextInt(20, 53);
        this.currentProgress = 0;
        // Every new state starts with a delay of 200.
        this.delay = 200L;
        this.repeatCount = randomRepeatCount;
        this.isAccelerating = false;
        this.isRealProgress = false;
        this.targetProgress = 0;
        this.timeLeft = 0L;
    }
}
