// Stand-in for the ad SDK's load-order parser, which can't be had here: the order is used as given.
package request;

public final class OrderUtils {
    public static String normalize(String order) {
        return order;
    }
}
