/*
 * Exposes the headline, body and advertiser text views, the action button, the ad info and the
 * root view of one ad layout.
 */
package app.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * 广告视图容器接口
 */
public interface AdViewHolder {

    TextView getHeadlineView();

    TextView getBodyView();

    TextView getAdvertiserView();

    Button getActionButton();

    AdInfo getAdInfo();

    View getView();
}
