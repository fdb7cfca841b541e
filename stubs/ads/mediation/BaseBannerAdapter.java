// Stand-in for the ad mediation SDK's banner adapter base (see MediationAdapter).
package ads.mediation;

public abstract class BaseBannerAdapter extends MediationAdapter {
}
