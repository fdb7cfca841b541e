/*
 * Function1 callback that logs a Guide home-click event and starts GuideActivity. It then calls
 * AppPrefs.setFirstGuideShown with 0 and clears the adapter's promoVisible flag.
 * PositionClickHandler reads that flag to decide whether to shift positions by one.
 */
package app.sticker.home;

import android.content.Context;
import android.content.Intent;

import app.analytics.Analytics;
import app.settings.AppPrefs;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.guide.GuideActivity;

import kotlin.jvm.functions.Function1;
public final class GuideClickHandler implements Function1 {
  public final HomeAdapter presenter;

  public GuideClickHandler(HomeAdapter presenter) {
    this.presenter = presenter;
  }

  @Override public final Object invoke(Object o) {
    HomeAdapter homeAdapter = presenter;
    Context context = homeAdapter.context;
    Analytics.logEvent(context, EventName.HomeClick, "Guide");
    context.startActivity(new Intent(context, GuideActivity.class));
    AppPrefs.setFirstGuideShown(0);
    homeAdapter.promoVisible = false;
    return null;
  }
}
