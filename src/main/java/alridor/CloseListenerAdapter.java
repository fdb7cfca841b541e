/*
 * Wraps a close listener so ExitDialog can call close() unconditionally; a null delegate makes the
 * call do nothing.
 */
package alridor;

import app.ai.loading.MainActivityCloseListener;

/**
 * 适配器，回调前先判空
 */
public final class CloseListenerAdapter implements AlriDorManager.CloseListener {

    public final AlriDorManager.CloseListener delegate;

    public CloseListenerAdapter(MainActivityCloseListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void close() {
        final AlriDorManager.CloseListener delegate = this.delegate;
        if (delegate != null) {
            delegate.close();
        }
    }
}
