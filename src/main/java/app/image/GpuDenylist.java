/*
 * Holds two lowercase GPU names in a fixed-size list backed by Arrays.asList.
 */
package app.image;

import java.util.Arrays;
import java.util.List;

public final class GpuDenylist {
    public static final List<String> blacklistedGpus = Arrays.asList("gc1000", "powervr sgx 544mp");
}
