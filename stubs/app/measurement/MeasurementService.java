// Stand-in for the analytics SDK's measurement service binding, which can't be had here; nothing
// binds it.
package app.measurement;

import android.content.ComponentName;
import android.content.Context;

public final class MeasurementService {
    public Host host;

    public static final class Host {
        public Context context;
    }

    public static void handleComponent(MeasurementService service, ComponentName component) {
    }
}
