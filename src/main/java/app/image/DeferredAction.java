/*
 * Runnable that does one of two deferred jobs on a target chosen by kind: restarting a Logger's
 * output file or dismissing a LoadingDialog that is showing.
 */
package app.image;

import app.dialog.LoadingDialog;

import java.io.FileOutputStream;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 reopens the logger's output stream, any other kind dismisses the dialog.
        if (this.kind == 0) {
            Logger logger = (Logger) this.target;
            try {
                logger.outputStream.close();
                // Opening with append set to false truncates the file; if closing or reopening
                // fails, the logger's file is cleared to null.
                logger.outputStream = new FileOutputStream(logger.file, false);
            } catch (Exception e) {
                logger.file = null;
                e.printStackTrace();
            }
        } else if (((LoadingDialog) this.target).isShowing()) {
            ((LoadingDialog) this.target).dismiss();
        }
    }
}
