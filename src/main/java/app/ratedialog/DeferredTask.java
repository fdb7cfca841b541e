/*
 * Runs one of two deferred jobs chosen by kind, casting target to the type that job needs. Kind 0
 * takes a StarState and, if no star is selected yet, clears every star view and then checks the
 * full range from index 0 to the last. Any other kind takes a MeasurementTask and passes a
 * component name for the measurement service, built in the host's context, to
 * MeasurementService.handleComponent.
 */
package app.ratedialog;

import android.content.ComponentName;
import android.content.Context;

import app.stars.StarCheckView;

import app.measurement.MeasurementService;
import app.measurement.MeasurementTask;

import app.stars.StarState;

import java.util.List;

public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                StarState starState = (StarState) this.target;
                List<StarCheckView> list = starState.stars;
                // Nothing happens when the star list is missing or a star is already selected; a
                // checkedIndex of -1 means none is.
                if (list == null || starState.checkedIndex >= 0) {
                    return;
                }
                if (list != null) {
                    for (StarCheckView starCheckView : list) {
                        if (starCheckView != null) {
                            starCheckView.setCheck(false);
                        }
                    }
                }
                starState.checkRange(0, list.size() - 1, true);
                return;
            default:
                MeasurementTask measurementTask = (MeasurementTask) this.target;
                MeasurementService measurementService = measurementTask.service;
                Context context = measurementService.host.context;
                measurementTask.service.host.getClass();
                MeasurementService.handleComponent(measurementService, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
        }
    }
}
