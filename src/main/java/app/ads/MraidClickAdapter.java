/*
 * Holds the P0_2 whose k flag MraidTouchListener sets when a click is registered.
 */
package app.ads;

public final class MraidClickAdapter implements com.my.target.P0_2.b_2.a_2 {
    public final com.my.target.P0_2 mraidHolder;

    public MraidClickAdapter(com.my.target.P0_2 mraidHolder) {
        this.mraidHolder = mraidHolder;
    }
}
