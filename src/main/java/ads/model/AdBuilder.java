package ads.model;

import android.os.Bundle;

/**
 * The settings of one ad request: the ad unit (or slot) id and extra options such as
 * "layout_id", "ad_choices_position" and "ban_video".
 */
public final class AdBuilder {
    public final String unitId;
    public final Bundle bundle = new Bundle();

    public AdBuilder(String unitId) {
        this.unitId = unitId;
    }
}
