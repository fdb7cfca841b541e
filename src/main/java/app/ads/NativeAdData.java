/*
 * Ad node holding the title, description and integer rating of a native ad.
 */
package app.ads;

public final class NativeAdData extends BaseAdNode {
    public String title;
    public String description;
    public int rating;
}
