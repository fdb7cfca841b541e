/*
 * Wraps a v7_2 so it can be passed where an r0_2.a_2 is expected.
 */
package app.ads;

import com.my.target.v7_2;

public final class ViewCallbackAdapter implements com.my.target.r0_2.a_2 {
    public final v7_2 viewHolder;

    public ViewCallbackAdapter(v7_2 viewHolder) {
        this.viewHolder = viewHolder;
    }
}
