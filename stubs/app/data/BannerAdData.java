// Stand-in for the VK ad SDK's native banner content.
package app.data;

public class BannerAdData {
    public String title;
    public String description;
    public String callToAction;
}
