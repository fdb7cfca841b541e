/*
 * Keeps one View reference, fixed at construction, for later access.
 */
package app.ui.panel;

import android.view.View;

public final class ViewHolder {
    public final View view;

    public ViewHolder(View view) {
        this.view = view;
    }
}
