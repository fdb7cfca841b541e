package app.cutout;

/**
 * Brings the keyboard back for the text editor once its box can take focus again.
 */
public final class ShowKeyboardTask implements Runnable {
    public final ImageTextFragment fragment;

    public ShowKeyboardTask(ImageTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            fragment.showKeyboard();
        }
    }
}
