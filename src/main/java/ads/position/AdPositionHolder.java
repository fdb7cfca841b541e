package ads.position;

/**
 * The config key of the screen position an ad is loaded for; none means the default order.
 */
public final class AdPositionHolder {
    public String positionKey;
}
