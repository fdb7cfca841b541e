/*
 * Abstract base for the app's activities. onCreate sets the subclass layout, locks portrait,
 * stretches the content view to screen height and hides the banner container for pro users. It
 * registers for preference changes and then calls initData, initListeners and initViews in that
 * order. onResume and onPause drive the shared BannerAd singleton for the Banner1 slot: they
 * register this container, resume or pause the ad, add up visible time and schedule refresh
 * messages on its handler. A change to isPro runs clearAds, which destroys loaded ads and empties
 * the singleton's maps. The class also routes activity results, offers the rating dialog or an
 * interstitial after shares, and gates work on a WhatsApp check with a confirm dialog.
 */
package base;

import adloader.AdLoader;

import ads.banner.AdGlobals;
import ads.banner.AdType;
import ads.banner.BannerAd;
import ads.banner.InterstitialAdManager;

import adunit.AdUnit;
import adunit.BannerUnit;

import app.bean.GlobalState;

import app.image.DisplayUtils;
import app.image.Logger;

import app.sticker.home.ConfirmDialogFragment;

import app.fragment.CelebrateFragment;

import app.ratelistener.RateListener;

import app.ui.base.StickerPackManager;

import app.util.ActivityUtils;

import app.ratedialog.RateManager;

import tracking.EventTracker;

import app.settings.AppPrefs;

import text.LogFormat;

import app.analytics.Analytics;
import zaltavik.ui.FragmentNavigator;
import zaltavik.ui.LanguageHelper;
import zaltavik.ui.StickerPrefs;
import zaltavik.ui.PreferenceUtils;
import zaltavik.ui.ViewUtils;
import zaltavik.ui.WhatsAppHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.feedback.FeedbackActivity;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

 /**
  * Simple name of the runtime subclass, used as the log tag everywhere below.
  */
 public final String tagName = getClass().getSimpleName();
 /**
  * View with id content, if the layout has one; onCreate forces its height to the screen height.
  */
 public View contentView;
 public Context appContext;
 /**
  * Holds the banner ad; when the layout has no ad_layout view this is null and onResume and
  * onPause skip all banner work.
  */
 public LinearLayout bannerContainer;
 /**
  * Last confirm dialog shown by showConsentIfNeeded, kept so onDestroy can detach its callback.
  */
 public ConfirmDialogFragment dialogFragment;

 /**
  * Subclass hooks, each called once from onCreate after the layout is set, in the order initData,
  * initListeners, initViews.
  */
 public abstract void initData();
 public abstract void initViews();
 public abstract void initListeners();

 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  Logger.debug(tagName, "savedInstanceState = " + savedInstanceState);
  // A subclass returning 0 supplies no layout, and setContentView is skipped.
  if (getLayoutId() != 0) {
   setContentView(getLayoutId());
  }
  appContext = StickerApplication.getAppContext();
  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

  bannerContainer = findViewById(R.id.ad_layout);
  contentView = findViewById(R.id.content);
  if (contentView != null){
   // Pins the content to the full height reported by DisplayUtils instead of letting the parent
   // size it.
   final int appHeight = DisplayUtils.getScreenHeight(appContext);
   contentView.getLayoutParams().height = appHeight;
  }
  if (isTransparentStatusBar()) {
   // 白色状态栏 + 深色状态栏图标
   Window window = getWindow();
   window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
   window.setStatusBarColor(Color.WHITE);
   View decorView = window.getDecorView();
   decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
  }

  // Registering here pairs with the unregister in onDestroy, so an isPro change reaches
  // onSharedPreferenceChanged only while this activity exists.
  ViewUtils.setVisibleOrGone(bannerContainer, !PreferenceUtils.isProUser());
  PreferenceUtils.getPreferences().registerOnSharedPreferenceChangeListener(this);

  // Order matters to subclasses: data is ready before listeners are attached and before views are
  // filled.
  initData();
  initListeners();
  initViews();

  // Records one tracking event for each created screen, with the subclass name as its value.
  String className = getClass().getSimpleName();
  EventTracker.getInstance(this).track("页面统计", className);
 }

 public abstract int getLayoutId();

 @Override
 public void onStart() {
  super.onStart();
  Logger.debug(tagName, "onStart");
 }

 @Override
 public void onResume() {
  // The Banner1 slot is shared through the BannerAd singleton across activities, so each resume
  // makes this screen's container the slot's target again.
  if (bannerContainer != null && !PreferenceUtils.isProUser()) {
   // 恢复横幅广告
   AdType type = AdType.Banner1;
   LinearLayout container = bannerContainer;
   Logger.debug("BannerAd", "onResume");
   BannerAd.INSTANCE.setHasPaused(false);
   BannerAd.INSTANCE.getBannerContainers().put(type, container);
   BannerAd.BannerState slot = BannerAd.INSTANCE.getBannerStates().get(type);
   Handler handler = BannerAd.INSTANCE.getRefreshHandler();
   // Refresh messages on the shared handler are keyed by the ad type's ordinal, so
   // removeMessages(what) only touches this slot.
   int what = type.ordinal();
   // No state for this type yet, so the first load is requested immediately.
   if (slot == null) {
    handler.sendEmptyMessage(what);
   } else {
    long currentTimeMillis = System.currentTimeMillis();
    // A slot still without an ad is re-requested once the last request is older than
    // timeoutMs; the pending message is dropped first so only one stays queued.
    if (slot.getView() == null && currentTimeMillis - slot.getLoadStartTime() > BannerAd.INSTANCE.getTimeoutMs()) {
     handler.removeMessages(what);
     handler.sendEmptyMessage(what);
    } else {
     // The existing ad is shown again and resumed; what follows only decides when the next refresh
     // message fires.
     BannerAd.INSTANCE.showAd(slot, false);
     BannerUnit ad = slot.getAdRequest().currentAd;
     if (ad != null) {
      ad.resume();
     }
     if (container != null) {
      // A load start time of 0 means nothing was requested, so request now.
      if (slot.getLoadStartTime() != 0L) {
       long loadedTime = slot.getListener();
       // loadedTime of 0 or less counts as not expired; an ad older than availableTimeMs is replaced at
       // once.
       if (loadedTime <= 0L || currentTimeMillis - loadedTime <= BannerAd.INSTANCE.getAvailableTimeMs()) {
        // With visible-time counting on, the delay is the interval minus accumulated showTime, at
        // least one second. For example, interval 30000 with showTime 20000 gives 10000, and
        // showTime 29500 gives 1000. A showTime of 0 leaves the handler untouched.
        boolean countVisibleTime = BannerAd.INSTANCE.getEnableCheckShowTime();
        long refreshInterval = BannerAd.INSTANCE.getRefreshIntervalMs();
        if (countVisibleTime) {
         if (slot.getShowTime() != 0L) {
          handler.removeMessages(what);
          long max = Math.max(1000L, refreshInterval - slot.getShowTime());
          Logger.debug("BannerAd", "sendEmptyMessageDelayed time = " + max);
          handler.sendEmptyMessageDelayed(what, max);
         }
        } else if (slot.getRefreshTime() != 0L) {
         handler.removeMessages(what);
         long max = Math.max(0L, refreshInterval - (currentTimeMillis - slot.getRefreshTime()));
         Logger.debug("BannerAd", "sendEmptyMessageDelayed time = " + max);
         handler.sendEmptyMessageDelayed(what, max);
        }
       } else {
        handler.removeMessages(what);
        handler.sendEmptyMessage(what);
       }
      } else {
       handler.removeMessages(what);
       handler.sendEmptyMessage(what);
      }
     }
    }
   }
  }
  super.onResume();
  Logger.debug(tagName, "onResume");
  // Each resume and pause of any subclass is written to WhatsAppHelper's message log under the
  // subclass name.
  WhatsAppHelper.getInstance().logMessage(getClass().getSimpleName() + " onResume");
 }

 /**
  * Runs on every isPro change. If the user is now pro it tears down all banner state in the
  * BannerAd singleton; in either case it matches the container's visibility to the pro flag.
  */
 public void clearAds() {
  if (PreferenceUtils.isProUser()) {
   // 清除横幅广告
   HashMap<AdType, ViewGroup> containers = BannerAd.INSTANCE.getBannerContainers();
   HashMap<AdType, BannerAd.BannerState> slots = BannerAd.INSTANCE.getBannerStates();
   // Queued refresh messages are dropped first so none fires for a slot while its ads are being
   // destroyed.
   BannerAd.INSTANCE.getRefreshHandler().removeCallbacksAndMessages(null);
   try {
    for (Map.Entry<AdType, BannerAd.BannerState> entry : slots.entrySet()) {
     AdLoader loader = entry.getValue().getAdRequest();
     // Ads are destroyed against AdGlobals.currentActivity, not against this activity.
     Activity activity = AdGlobals.currentActivity;
     AdUnit currentAd = loader.currentAd;
     if (currentAd != null) {
      currentAd.destroy(activity);
     }
     AdUnit nextAd = loader.nextAd;
     // nextAd is destroyed only when it is a different object from currentAd, so one shared
     // instance is not destroyed twice.
     if (nextAd != null && loader.currentAd != nextAd) {
      nextAd.destroy(activity);
     }
     // Clearing both callbacks detaches the loader from any listener it was reporting to.
     loader.loadCallback = null;
     loader.showCallback = null;
    }
    for (Map.Entry<AdType, ViewGroup> entry : containers.entrySet()) {
     ViewGroup value = entry.getValue();
     if (value != null) {
      value.removeAllViews();
     }
    }
   } catch (Exception e) {
    e.printStackTrace();
   }
   // The maps are cleared even when destroying an ad threw, because the catch only prints the
   // trace.
   slots.clear();
   containers.clear();
  }
  // Runs for pro and non-pro alike, so turning pro off shows the container again.
  ViewUtils.setVisibleOrGone(bannerContainer, !PreferenceUtils.isProUser());
 }

 @Override
 public void onPause() {
  // Mirrors onResume: it pauses the current Banner1 ad, folds the open visible span into showTime,
  // cancels refreshes and unregisters this container so the singleton no longer targets a paused
  // screen.
  if (bannerContainer != null && !PreferenceUtils.isProUser()) {
   // 暂停横幅广告并累计可见时长
   AdType type = AdType.Banner1;
   Logger.debug("BannerAd", "onPause");
   BannerAd.INSTANCE.setHasPaused(true);
   BannerAd.BannerState slot = BannerAd.INSTANCE.getBannerStates().get(type);
   if (slot != null) {
    BannerUnit ad = slot.getAdRequest().currentAd;
    if (ad != null) {
     ad.pause();
    }
    // A displayTime of 0 means no visible span is open, so nothing is added.
    if (slot.getDisplayTime() != 0L) {
     long visibleDuration = slot.getShowTime();
     // Adds this resume-to-pause span to the total. Example: displayTime 10000, now 25000, prior
     // 5000 gives 20000; resetting displayTime stops a second pause from counting it again.
     slot.setShowTime(System.currentTimeMillis() - slot.getDisplayTime() + visibleDuration);
     slot.setDisplayTime(0L);
    }
   }
   // Passing null clears every message and callback on the shared handler, not just those for
   // Banner1.
   BannerAd.INSTANCE.getRefreshHandler().removeCallbacksAndMessages(null);
   BannerAd.INSTANCE.getBannerContainers().remove(type);
  }
  super.onPause();
  Logger.debug(tagName, "onPause");
  WhatsAppHelper.getInstance().logMessage(getClass().getSimpleName() + " onPause");
 }

 @Override
 public void onStop() {
  super.onStop();
  Logger.debug(tagName,"onStop");
 }

 @Override
 public void onDestroy() {
  super.onDestroy();
  Logger.debug(tagName,"onDestroy");
  // Detaching the callback keeps a dialog that outlives this activity from holding it through
  // ActivityCallback.
  if (dialogFragment != null) dialogFragment.callback = null;
  PreferenceUtils.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
 }

 /**
  * Final and only delegates, so no subclass can change state restore.
  */
 @Override public final void onRestoreInstanceState(Bundle savedInstanceState) {
  super.onRestoreInstanceState(savedInstanceState);
 }

 @Override
 public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
  super.onSaveInstanceState(outState, outPersistentState);
 }

 @Override
 public void onActivityResult(int requestCode, int resultCode, Intent data) {
  // Logs both codes, then acts on four request and result pairs; super is always called last so
  // fragments still get their results.
  Logger.log(Log.INFO, tagName, LogFormat.format(requestCode, resultCode, "onActivityResult requestCode = ", " resultCode = "));
  // Request 18 is the feedback screen started from onFeedback; success shows a toast.
  if (requestCode == 18 && resultCode == RESULT_OK) {
   // 反馈页面返回
   ViewUtils.showToast(R.string.feedback_success_msg, BaseActivity.this);
  } else if (requestCode == 9999 && resultCode == RESULT_OK) {
   // Adds CelebrateFragment into fragment_container; onBackPressed detaches it before normal back
   // handling.
   FragmentNavigator.createFragment(
           BaseActivity.this,
           CelebrateFragment.class,
           null,
           R.id.fragment_container,
           true,
           true
   );
  } else if (requestCode == 8888 && resultCode == 8889) {
   // The analytics event fires only on the step from 5, and setting 6 keeps it from firing again.
   if (GlobalState.retryCount == 5) {
    Analytics.logEvent(this, EventName.ZaltaVik_Flow, "MyStickerPage");
    GlobalState.retryCount = 6;
   }
   // Passes result code 8889 on to this activity's caller, then finishes.
   setResult(resultCode);
   finish();
  } else if (requestCode == 1101 && resultCode == RESULT_OK) {
   // Request 1101 success also finishes, returning RESULT_OK to the caller.
   setResult(RESULT_OK);
   finish();
  }
  super.onActivityResult(requestCode, resultCode, data);
 }

 @Override public void onBackPressed() {
  Logger.log(Log.INFO, tagName, "onBackPressed");
  // Back first removes a showing CelebrateFragment; only when none is present does the activity
  // handle back normally.
  if (ActivityUtils.hasFragment(this, CelebrateFragment.class)) {
   FragmentNavigator.detachFragment(BaseActivity.this, CelebrateFragment.class);
  } else {
   super.onBackPressed();
  }
 }

 /**
  * Subclasses can override this to return true, which makes onCreate set a white status bar with
  * dark icons.
  */
 public Boolean isTransparentStatusBar() {
  return false;
 }

 /**
  * Returns the activity itself rather than appContext, so callers get a context that can start
  * activities and show dialogs.
  */
 public Context getContext() {
  return this;
 }

 /**
  * Every subclass's base context passes through LanguageHelper.wrapContext with the current
  * language; final so no subclass can skip it.
  */
 @Override public final void attachBaseContext(Context newBase) {
  super.attachBaseContext(LanguageHelper.wrapContext(LanguageHelper.getLanguage(), newBase));
 }

 @Override
 public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences,String key) {
  // Only the isPro key is acted on; every other preference change is ignored.
  if("isPro".equals(key)){
   clearAds();
  }
 }

 /**
  * Offers the rating dialog when the share count is 1 or a multiple of 3 (0, 3, 6, 9…) and isRated
  * is not set. Otherwise, if canShowBanner is true and the user is not pro, it tries an
  * interstitial; one call never does both.
  */
 public final void showRatingIfNeeded(long shareCount, boolean canShowBanner){
  if ((shareCount % 3 == 0 || shareCount == 1) && !AppPrefs.getPrefs(this).getBoolean("isRated", false)) {
   RateManager manager = new RateManager(this);
   manager.config.enabled = true;
   manager.showRateDialog(getContext(), new RateListener() {
    @Override
    public void onError(Exception e) {
     EventTracker.trackError(getContext(), "用户评分 " + e.toString());
    }
    @Override public void onCancel() {
     EventTracker.track(getContext(), "cancelDialog");
    }
    // Marks the app rated, then sets rateUsType to -1 in both the static field and
    // pref_key_rate_us_type so the stored and in-memory values agree.
    @Override public void onRate() {
     AppPrefs.setRated(getContext()); // 是否评价过
     // 重置评分弹窗类型
     StickerPackManager.getInstance(getContext());
     Context context = getContext();
     StickerPackManager.rateUsType = -1;
     SharedPreferences.Editor editor = StickerPrefs.getInstance(context).prefs.edit();
     editor.putInt("pref_key_rate_us_type", StickerPackManager.rateUsType);
     editor.apply();
     EventTracker.track(getContext(), "rateUs");
    }
    // 是否发送了反馈
    @Override public void onFeedback() {
     // Sending feedback also counts as rated; the feedback screen is started with request 18,
     // which onActivityResult answers with a toast.
     AppPrefs.setRated(getContext()); // 是否评价过
     Intent intent = new Intent(getContext(), FeedbackActivity.class);
     startActivityForResult(intent, 18);
     EventTracker.track(getContext(), "haveSendFeedback");
    }

    @Override public void onEvent(String event) {
     EventTracker.track(getContext(), "AppRate_new ".concat(event));
    }
   });
  } else {
   // When canShowBanner is false, as DismissListener passes, no interstitial is shown.
   if (canShowBanner && !PreferenceUtils.isProUser()) InterstitialAdManager.tryShowAd(this);
  }
 }

 /**
  * Returns true when WhatsAppHelper.ensureWhatsAppType passes and the caller may go on. Otherwise
  * it shows the confirm dialog, whose confirm runs ActivityCallback, and returns false. The dialog
  * is stored in the field so onDestroy can detach its callback.
  */
 public final boolean showConsentIfNeeded() {
  if (WhatsAppHelper.ensureWhatsAppType()) {
   return true;
  } else {
   ActivityCallback callback = new ActivityCallback(this);
   ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
   dialogFragment.callback = callback;
   this.dialogFragment = dialogFragment;
   dialogFragment.showDialogFragment(getSupportFragmentManager());
   return false;
  }
 }
}
