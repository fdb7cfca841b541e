/*
 * Wraps a call of a(index) on the listener's this$0 so it runs later, wherever this Runnable is
 * posted.
 */
package app.ads;

public final class ListenerRunnable implements Runnable {
    public final com.my.target.J_2.a_2 listener;
    public final int index;

    public ListenerRunnable(com.my.target.J_2.a_2 listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public final void run() {
        listener.this$0.a(index);
    }
}
