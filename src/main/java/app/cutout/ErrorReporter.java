package app.cutout;

import app.ui.panel.KeyboardUtils;

/**
 * Runs once the soft keyboard of the text editor has opened: the keyboard tab becomes the current
 * one and the panel under it takes the keyboard's height.
 */
public final class ErrorReporter implements Runnable {
    public final ImageTextFragment fragment;

    public ErrorReporter(ImageTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.currentPanel = 0;
        fragment.setKeyboardPanelHeight(KeyboardUtils.getKeyboardHeight(fragment.getContext()));
        fragment.selectTab(fragment.keyboardButton);
    }
}
