/*
 * Holds the l_2 whose k flag BannerTouchListener sets when a click is registered.
 */
package app.ads;

public final class BannerClickAdapter implements com.my.target.l_2.e_2.a_2 {
    public final com.my.target.l_2 bannerHolder;

    public BannerClickAdapter(com.my.target.l_2 bannerHolder) {
        this.bannerHolder = bannerHolder;
    }
}
