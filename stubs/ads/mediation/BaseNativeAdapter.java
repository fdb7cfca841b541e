// Stand-in for the ad mediation SDK's native adapter base (see MediationAdapter).
package ads.mediation;

public abstract class BaseNativeAdapter extends MediationAdapter {
}
