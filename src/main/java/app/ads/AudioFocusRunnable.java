/*
 * Reacts to one audio focus change by calling g() on the p0_2 presenter and logging a pause when
 * focus is lost.
 */
package app.ads;

public final class AudioFocusRunnable implements Runnable {
    public final com.my.target.p0_2 presenter;
    public final int focusChange;

    public AudioFocusRunnable(com.my.target.p0_2 presenter, int focusChange) {
        this.presenter = presenter;
        this.focusChange = focusChange;
    }

    @Override // java.lang.Runnable
    public final void run() {
        com.my.target.p0_2 presenter = this.presenter;
        presenter.getClass();
        int change = this.focusChange;
        // -1 and -2 are the permanent and transient focus loss codes; ducking (-3) and focus gains
        // are ignored.
        if (change == -2 || change == -1) {
            presenter.g();
            Logger.log(null, "InterstitialPromoMediaPresenterS2: Audiofocus loss, pausing");
        }
    }
}
