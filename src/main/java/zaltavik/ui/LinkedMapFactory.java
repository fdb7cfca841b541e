/*
 * Hands out a new empty LinkedHashMap per call, so maps from this supplier keep insertion order.
 */
package zaltavik.ui;

import supplier.MapSupplier;

import java.util.LinkedHashMap;

public final class LinkedMapFactory implements MapSupplier {
    @Override
    public Object createMap() {
        return new LinkedHashMap();
    }
}
