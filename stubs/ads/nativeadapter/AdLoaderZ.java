// Stand-in for the native ad network's start-up, which can't be had here: there is no SDK to
// prepare, so load leaves the app's ad list as it is.
package ads.nativeadapter;

import java.util.List;

public final class AdLoaderZ {
    public static void load(List<?> entries, String order, Object counter) {
    }
}
