/*
 * Runnable that sends the "update" message through UpdateNotifier.StickerUpdater each time it
 * runs.
 */
package zaltavik.ui;

public final class UpdateTask implements Runnable {
    @Override
    public void run() {
        UpdateNotifier.StickerUpdater.send("update");
    }
}
