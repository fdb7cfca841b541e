// Stand-in for a banner shown by the ad SDK, which can't be had here.
package adunit;

public class BannerUnit extends AdUnit {
}
