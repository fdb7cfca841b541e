// Stand-in for the VK ad adapter named UrlCheckCoroutine, which can't be had here: only its class
// name is used, as a key of the ad load order; no ad comes from it.
package ads.nativeadapter;

public final class UrlCheckCoroutine {
}
