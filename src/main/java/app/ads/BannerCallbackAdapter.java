/*
 * Wraps an N0_2 banner so it can be passed where a u0_2.a_2 is expected.
 */
package app.ads;

public final class BannerCallbackAdapter implements com.my.target.u0_2.a_2 {
    public final com.my.target.N0_2 banner;

    public BannerCallbackAdapter(com.my.target.N0_2 banner) {
        this.banner = banner;
    }
}
