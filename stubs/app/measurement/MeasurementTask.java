// Stand-in for the analytics SDK's measurement task (see MeasurementService).
package app.measurement;

public final class MeasurementTask {
    public MeasurementService service;
}
