package supplier;

/**
 * Makes the map a keyed store starts from.
 */
public interface MapSupplier {
    Object createMap();
}
