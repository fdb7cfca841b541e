package gesture;

/** Puts a new detector in its starting state before the first touch. */
public final class DetectorInitTask implements Runnable {
    private final AdChoices detector;

    public DetectorInitTask(AdChoices detector) {
        this.detector = detector;
    }

    @Override
    public void run() {
        detector.reset();
    }
}
