/*
 * Starts and tracks rewarded video ad loads, at most one per ad type at a time. loadAd checks its
 * guards, records an AdLoadState in loadStates, builds an AdRequest whose entries are picked and
 * ordered from the JSON ad config or a default order, and hands it to a VideoAdController.
 * RewardAdLoadCallback later reports back: it updates or clears the shared state and posts to the
 * main-thread handler, whose messages call loadAd again for the type whose ordinal they carry. All
 * of this state is static and shared.
 */
package ads.banner;

import app.image.Logger;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.state.Counter;
import app.ui.listener.BaseHandler;
import app.ui.listener.LifecycleHandler;
import ads.admob.AdLoader;
import ads.admob.AdSource;
import ads.nativeadapter.AdLoaderZ;
import ads.nativeadapter.VkAdapters;
import debug.DebugLog;
import adblock.AdBlockChecker;
import adorder.AdOrderFilter;
import request.AdRequest;
import request.OrderUtils;
import ads.model.AdBuilder;
import ads.model.AdEntry;
import ads.model.AdError;
import video.VideoAdController;
import config.JsonUtil;
import ads.memory.MemoryMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RewardAdManager {
    /**
     * One entry per ad type. While an entry exists, loadAd refuses to start another load of that
     * type; register removes it after a failed load, and release once its loaded ad has closed.
     */
    public static final HashMap<AdMode, AdLoadState> loadStates = new HashMap<>();
    public static RewardAdListener listener;
    /**
     * Config value in minutes turned into milliseconds: the default 30 gives 30 × 60 × 1000 =
     * 1,800,000.
     */
    public static final long availableTimeMillis;
    /**
     * Same conversion, so the default 3 gives 180,000 ms.
     */
    public static final long timeoutMillis;
    /**
     * While true, loadAd refuses loads of the Reward type and other types are unaffected.
     */
    public static boolean rewardShown;
    public static final Handler handler;

    static {
        availableTimeMillis = JsonUtil.getInt(AdGlobals.appContext, "my_ad_config", "AD_RewardAvailableTime", 30) * 60 * 1000L;
        timeoutMillis = JsonUtil.getInt(AdGlobals.appContext, "my_ad_config", "AD_RewardTimeout", 3) * 60 * 1000L;
        // msg.what holds the ordinal of the ad type to load
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                // A queued reload is dropped rather than retried when no activity is current;
                // msg.what must be a valid AdMode ordinal or the values() lookup throws.
                if (AdGlobals.currentActivity != null) {
                    loadAd(AdMode.values()[msg.what]);
                }
            }
        };
    }

    public interface RewardAdListener {
        void onLoaded(@NonNull AdMode type);

        void onFailed(@NonNull AdMode type);

        void onRewarded(@NonNull AdMode type);

        void onClosed(@NonNull AdMode type);
    }

    /**
     * Per-load bookkeeping: requestTime is set when loadAd starts, loadedTime by the callback on
     * success, and loader as the last step of loadAd.
     */
    public static final class AdLoadState {
        public VideoAdController loader;
        public long requestTime;
        public long loadedTime;
    }

    /**
     * The guards run in a fixed order and each one returns before loadStates is touched, so a
     * refused call leaves no state behind.
     */
    public static void loadAd(@NonNull final AdMode adType) {
        if (adType == AdMode.Reward && rewardShown) {
            Logger.log("RewardAd", "取消加载: 已经展示过Reward, type = " + adType);
            return;
        }
        Context context = AdGlobals.appContext;
        if (!AdUtils.hasEnoughStorage(context)) {
            Logger.log("RewardAd", "取消加载: 空间不足, type = " + adType);
            return;
        }
        if (AdGlobals.currentActivity == null) {
            Logger.log("RewardAd", "取消加载: dummyActivity = null, type = " + adType);
            return;
        }
        if (loadStates.containsKey(adType)) {
            Logger.log("RewardAd", "取消加载: 已加载或加载中, type = " + adType);
            return;
        }
        final AdLoadState loadState = new AdLoadState();
        // Stored before any loading starts so a second call for the same type is refused while
        // this one is in progress.
        loadStates.put(adType, loadState);
        final AdRequest request = new AdRequest(new RewardAdLoadCallback(adType, loadState));
        loadState.requestTime = System.currentTimeMillis();
        VideoAdController controller = new VideoAdController();
        controller.callback = new VideoAdController.Callback(controller);
        Activity activity = AdGlobals.currentActivity;
        long adStartTime;
        try {
            // If the resource lookup throws, 0 is used, which never exceeds the current time, so
            // ad sources are still added.
            adStartTime = context.getResources().getInteger(2131427332) * 10000L;
        } catch (Exception e) {
            e.printStackTrace();
            adStartTime = 0L;
        }
        // ad sources are only added once the configured start time has passed
        if (adStartTime <= System.currentTimeMillis()) {
            String adType0 = "R_V_Video";
            Counter adShouldLoadCounter = new Counter();
            // Filled from fixed unit ids, then possibly cleared and ordered below before being
            // added to the request.
            List<AdEntry> adConfigs = new ArrayList<>();
            String test_admob_reward = "ca-app-pub-0000000000000000/0000000001";
            if (!TextUtils.isEmpty(test_admob_reward)) {
                //加admobAd
                AdBuilder builder = new AdBuilder(test_admob_reward);
                adConfigs.add(new AdEntry(AdSource.ADMOB, "h", builder));
            }
            String real_admob_reward_6_12 = "ca-app-pub-0000000000000000/0000000002";
            if (!TextUtils.isEmpty(real_admob_reward_6_12)) {
                //加admobAd
                AdBuilder builder = new AdBuilder(real_admob_reward_6_12);
                adConfigs.add(new AdEntry(AdSource.ADMOB, "m", builder));
            }
            String real_admob_reward_6_13 = "ca-app-pub-0000000000000000/0000000003";
            if (!TextUtils.isEmpty(real_admob_reward_6_13)) {
                //加admobAd
                AdBuilder builder = new AdBuilder(real_admob_reward_6_13);
                adConfigs.add(new AdEntry(AdSource.ADMOB, "m".equals("") ? "" : "r", builder));
            }
            String vk_reward = "0000000";
            if (!TextUtils.isEmpty(vk_reward)) {
                //加vkAd
                AdBuilder builder = new AdBuilder(vk_reward);
                adConfigs.add(new AdEntry(VkAdapters.nativeAdapterName, "r", builder));
            }
            String adServerOrder = null;
            // If this is empty, lacks the key or fails to parse, hasServerOrder stays false and
            // the default order below is used.
            String adConfig0 = JsonUtil.getJson(context);
            boolean hasServerOrder = false;
            if (!adConfig0.equals("")) {
                try {
                    JSONObject jsonObject = new JSONObject(adConfig0);
                    String configKey = "AD_VIDEO";
                    // The type-specific key takes precedence over the generic AD_VIDEO key.
                    if (jsonObject.has(adType0)) {
                        configKey = adType0;
                    }
                    if (jsonObject.has(configKey)) {
                        String s = jsonObject.getString(configKey);
                        // The key's value is a string holding a JSON array, so it is parsed a
                        // second time here.
                        JSONArray jsonArray = new JSONArray(s);
                        JSONArray config = new JSONArray();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                String str = jsonArray.getString(i);
                                if (str.contains(":")) {
                                    // "name:percent" entries are kept with the given probability
                                    String[] split = TextUtils.split(str, ":");
                                    String order = split[0].trim();
                                    // A missing or non-numeric percent throws here, and the inner
                                    // catch skips just that entry.
                                    int percent = Integer.parseInt(split[1].trim());
                                    // The draw is uniform over 1 to 100, so "x:30" keeps x when
                                    // the draw is 1 to 30, about 30% of calls; 0 never keeps it
                                    // and 100 always does.
                                    int value = new Random().nextInt(100) + 1;
                                    if (value <= percent) {
                                        config.put(order);
                                    }
                                } else {
                                    // Entries without a percent go through AdOrderFilter instead of
                                    // the random draw.
                                    if (AdOrderFilter.isAllowed(context, configKey, str)) {
                                        config.put(str);
                                    }
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                        adServerOrder = config.toString();
                        // Set even when every entry was filtered out, so an empty array "[]" then
                        // replaces the default order.
                        hasServerOrder = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!hasServerOrder) {
                if (!TextUtils.isEmpty(null)) {
                    adServerOrder = null;
                } else {
                    JSONArray config = new JSONArray();
                    try {
                        String language = context.getResources().getConfiguration().locale.getLanguage();
                        // A Russian locale puts "vk" first in the default order.
                        if (language.equals("ru")) {
                            config.put("vk");
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    //默认顺序
                    config.put("a-v-h");
                    config.put("f-v-h");
                    config.put("a-v-m");
                    config.put("a-v-r");
                    config.put("mop");
                    adServerOrder = config.toString();
                }
            }
            // Both loaders get the list before the ad-block check below can clear it.
            AdLoaderZ.load(adConfigs, adServerOrder, null);
            AdLoader.load(adConfigs, adServerOrder, adShouldLoadCounter, null);
            String mop = "";
            if (TextUtils.isEmpty(mop)) {
                // When the checker returns true the list is emptied, so the request gets no
                // entries.
                if (AdBlockChecker.check(context)) {
                    adConfigs.clear();
                }
                DebugLog.applyOrder(adServerOrder, adConfigs);
            } else {
                DebugLog.applyOrder(OrderUtils.normalize(adServerOrder), adConfigs);
            }
            request.addAll(adConfigs);
        }
        // Runs whether or not entries were added above; when the start time lies ahead the request
        // reaches the controller empty. The flag defaults to false when the config lacks the key.
        boolean clickLimit = JsonUtil.getBoolean(context, "my_ad_config", "AD_isClickLimit", false);
        controller.activity = activity;
        Context applicationContext = activity.getApplicationContext();
        controller.clickLimit = clickLimit;
        controller.tag = "";
        BaseHandler adListener = request.listener;
        // The controller needs the request's listener as a LifecycleHandler, and either check
        // failing throws IllegalArgumentException.
        if (adListener == null) {
            throw new IllegalArgumentException("VideoAD:requestList.getADListener() == null, please check.");
        }
        if (!(adListener instanceof LifecycleHandler)) {
            throw new IllegalArgumentException("VideoAD:requestList.getADListener() type error, please check.");
        }
        controller.index = 0;
        controller.listener = (LifecycleHandler) adListener;
        controller.request = request;
        // On low memory the load is failed at once instead of started; otherwise loading begins
        // from the entry nextEntry returns, with index reset to 0 above.
        if (MemoryMonitor.getInstance().isLowMemory(applicationContext)) {
            controller.fail(new AdError("Free RAM Low, can't load ads."));
        } else {
            AdEntry next = controller.nextEntry();
            controller.load(next);
        }
        // Assigned last, after loading has been started; RewardAdLoadCallback.release only clears
        // state and queues a reload once this is set.
        loadState.loader = controller;
    }
}
