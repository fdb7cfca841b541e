/*
 * Ad node for a companion banner, with its type fixed to companion.
 */
package app.ads;

public final class CompanionBanner extends BaseAdNode {
    public String companionTitle;
    public String companionUrl;

    public CompanionBanner() {
        this.type = "companion";
    }
}
