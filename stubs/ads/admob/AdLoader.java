// Stand-in for the AdMob SDK's start-up, which can't be had here: there is no SDK to prepare, so
// load leaves the app's ad list as it is.
package ads.admob;

import java.util.List;

public final class AdLoader {
    public static void load(List<?> entries, String order, Object counter, Object positionHolder) {
    }
}
