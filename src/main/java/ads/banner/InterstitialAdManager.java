/*
 * Loads and shows full-screen interstitials per AdMode, keeping at most one AdRecord per mode in
 * loadedAds. Requests run through a main-looper handler whose message what is the mode's ordinal.
 * handleMessage builds the candidate ad entries, works out a source order from the JSON config or
 * a default list, and starts an InterstitialLoader. onResume queues a Full1 request when none
 * exists and discards records that time out or expire. tryShowAd shows a ready Full1 ad and
 * removes its record, so the next resume asks for another. The static fields read config through
 * AdGlobals.appContext, which must be set before the class is first used.
 */
package ads.banner;

import request.AdRequest;
import request.OrderUtils;
import kotlin.jvm.internal.Intrinsics;

import app.sticker.AdLoadCallback;

import debug.DebugLog;
import adblock.AdBlockChecker;
import app.image.Logger;

import ads.admob.AdLoader;
import ads.admob.AdSource;

import vk.VkAdLoader;
import ads.nativeadapter.VkAdapters;

import ads.model.AdBuilder;
import ads.model.AdEntry;
import ads.model.AdError;

import ads.interstitial.InterstitialLoader;
import ads.interstitial.InterstitialLoader.Callback;

import app.ui.listener.BaseHandler;
import app.ui.listener.ContextHandler;

import ads.content.AdContent;

import config.JsonUtil;
import ads.memory.MemoryMonitor;

import ads.position.AdPositionHolder;

import app.state.Counter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 插屏广告管理模块：全局静态广告调度、加载、过期刷新与展示
 */
public final class InterstitialAdManager {
    /**
     * onResume resets this to false each time it runs.
     */
    public static boolean isPendingShow;
    /** Set while the main screen is in the background; it is shown no interstitial then. */
    public static boolean paused;
    /**
     * A key is added the moment a load starts, so a present key means loading or loaded, and
     * handleMessage skips that mode. Only removing the key lets a new request through.
     */
    public static final HashMap<AdMode, AdRecord> loadedAds = new HashMap<>();
    public static final boolean autoRequestAfterFail;
    /**
     * Lifetime of a record, counted from shownTime; the default of 30 minutes gives 30 × 60 × 1000
     * = 1,800,000 ms.
     */
    public static final long availableTime;
    public static final int failRefreshInterval;
    public static final int failRefreshIntervalOnlyH;
    public static final Handler handler;
    /**
     * How long a record may stay without ready content, counted from loadedTime, before onResume
     * drops it.
     */
    public static final long timeout;

    static {
        // Each read re-checks appContext and throws Kotlin's UninitializedPropertyAccessException
        // when it is null. The class therefore fails to initialise unless AdGlobals.appContext was
        // set first.
        String configName = "my_ad_config";
        Context context = AdGlobals.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // When the config lacks these keys, the fail intervals default to 10000 and 1000 and the
        // auto-request flag defaults to false.
        failRefreshInterval = JsonUtil.getInt(context, configName, "AD_interstitialFailRefreshInterval", 10000);
        context = AdGlobals.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        failRefreshIntervalOnlyH = JsonUtil.getInt(context, configName, "AD_interstitialFailRefreshInterval_onlyH", 1000);
        context = AdGlobals.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        autoRequestAfterFail = JsonUtil.getBoolean(context, configName, "AD_interstitialAutoRequestAfterFail", false);
        context = AdGlobals.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // 配置单位为分钟，换算为毫秒
        availableTime = JsonUtil.getInt(context, configName, "AD_interstitialAvailableTime", 30) * 60 * 1000L;
        context = AdGlobals.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The same minutes-to-milliseconds conversion: the default of 3 gives 180,000 ms.
        timeout = JsonUtil.getInt(context, configName, "AD_interstitialTimeout", 3) * 60 * 1000L;
        Looper mainLooper = Looper.getMainLooper();
        // msg.what is used as an index into AdMode.values(), so a what outside that range throws
        // ArrayIndexOutOfBoundsException inside handleMessage.
        handler = new Handler(mainLooper) {
            @Override
            public final void handleMessage(Message msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                // With no current activity the message is dropped and no retry is queued.
                if (AdGlobals.currentActivity != null) {
                    HashMap<AdMode, AdRecord> hashMap = loadedAds;
                    AdMode adMode = AdMode.values()[msg.what];
                    Intrinsics.checkNotNullParameter(adMode, "adType");
                    if (adMode == AdMode.OnlyH) {
                        HashMap<AdMode, AdRecord> onlyHAds = loadedAds;
                    }
                    if (adMode == AdMode.OnlyH2) {
                        HashMap<AdMode, AdRecord> onlyH2Ads = loadedAds;
                    }
                    Context appContext = AdGlobals.appContext;
                    if (appContext != null) {
                        // The checks run in order (free storage, current activity, existing
                        // record), and the first that fails logs its reason and stops the request.
                        if (!AdUtils.hasEnoughStorage(appContext)) {
                            Logger.log("FullAd", "取消加载: 空间不足, type = " + adMode);
                        } else if (AdGlobals.currentActivity == null) {
                            Logger.log("FullAd", "取消加载: dummyActivity = null, type = " + adMode);
                        } else {
                            if (loadedAds.containsKey(adMode)) {
                                Logger.log("FullAd", "取消加载: 已加载或加载中, type = " + adMode);
                            } else {
                                // The record goes into the map before any loading, so a second
                                // message for this mode arriving meanwhile is skipped. loadedTime
                                // marks the request start, which onResume's timeout counts from.
                                AdRecord record = new AdRecord();
                                loadedAds.put(adMode, record);
                                AdRequest adRequest = new AdRequest(new AdRecordLoader(adMode, record));
                                record.loadedTime = System.currentTimeMillis();
                                InterstitialLoader loader = new InterstitialLoader();
                                loader.callback = new ads.interstitial.InterstitialLoader.Callback(loader);
                                Activity dummyActivity = AdGlobals.currentActivity;
                                Context requestContext = AdGlobals.appContext;
                                if (requestContext != null) {
                                    // When isAdDisabled is true, no entries are built and the
                                    // request stays empty, but the loader below is still
                                    // configured and started.
                                    boolean isAdDisabled = AdUtils.isAdDisabled(requestContext);
                                    if (!isAdDisabled) {
                                        // The holder's position key is put into each AdMob entry's
                                        // bundle and also selects which config entry holds the
                                        // order.
                                        AdPositionHolder positionHolder = new AdPositionHolder();
                                        String positionKey = positionHolder.positionKey;
                                        Counter requestAction = new Counter();
                                        ArrayList<AdEntry> hashSet = new ArrayList<AdEntry>();
                                        // Each non-empty unit id adds one entry: three AdMob
                                        // entries tagged h, m and r, then one VK entry tagged r
                                        // that carries no position key.
                                        if (!TextUtils.isEmpty("YOUR_ADMOB_INTERSTITIAL_UNIT_ID_H")) {
                                            AdBuilder hBuilder = new AdBuilder("YOUR_ADMOB_INTERSTITIAL_UNIT_ID_H");
                                            hBuilder.bundle.putString("ad_position_key", positionKey);
                                            hashSet.add(new AdEntry(AdSource.ADMOB, "h", hBuilder));
                                        }
                                        if (!TextUtils.isEmpty("YOUR_ADMOB_INTERSTITIAL_UNIT_ID_M")) {
                                            AdBuilder mBuilder = new AdBuilder("YOUR_ADMOB_INTERSTITIAL_UNIT_ID_M");
                                            mBuilder.bundle.putString("ad_position_key", positionKey);
                                            hashSet.add(new AdEntry(AdSource.ADMOB, "m", mBuilder));
                                        }
                                        if (!TextUtils.isEmpty("YOUR_ADMOB_INTERSTITIAL_UNIT_ID_R")) {
                                            AdBuilder rBuilder = new AdBuilder("YOUR_ADMOB_INTERSTITIAL_UNIT_ID_R");
                                            rBuilder.bundle.putString("ad_position_key", positionKey);
                                            hashSet.add(new AdEntry(AdSource.ADMOB, "r", rBuilder));
                                        }

                                        if (!TextUtils.isEmpty("YOUR_VK_SLOT_ID")) {
                                            AdBuilder vkBuilder = new AdBuilder("YOUR_VK_SLOT_ID");
                                            hashSet.add(new AdEntry(VkAdapters.interstitialAdapterName, "r", vkBuilder));
                                        }
                                        String serverOrder = null;
                                        // The config JSON maps position keys to order strings, and
                                        // each order string is the text of a JSON array of source
                                        // names.
                                        String configJson = JsonUtil.getJson(requestContext);
                                        if (!configJson.equals("")) {
                                            try {
                                                JSONObject configObject = new JSONObject(configJson);
                                                // A null, empty or unknown position key falls back
                                                // to AD_INTERSTITIAL. If that key is also absent,
                                                // serverOrder stays null and the default order is
                                                // used.
                                                if (positionKey == null || positionKey.equals("") || !configObject.has(positionKey)) {
                                                    positionKey = "AD_INTERSTITIAL";
                                                }
                                                if (configObject.has(positionKey)) {
                                                    String orderString = configObject.getString(positionKey);
                                                    JSONArray orderArray = new JSONArray(orderString);
                                                    JSONArray resultArray = new JSONArray();
                                                    // Items keep their listed order. An item that
                                                    // throws, such as one with a non-numeric percentage,
                                                    // is printed and skipped without stopping the rest.
                                                    for (int i = 0; i < orderArray.length(); i++) {
                                                        try {
                                                            String item = orderArray.getString(i);
                                                            if (item.contains(":")) {
                                                                // "名称:百分比" 形式按概率加入
                                                                String[] split = TextUtils.split(item, ":");
                                                                // nextInt(100) + 1 is uniform over 1..100, so a
                                                                // percentage p keeps the name with chance p/100:
                                                                // "x:30" passes on rolls 1 to 30. A value of 0 or
                                                                // less never passes, and 100 or more always passes.
                                                                if (new Random().nextInt(100) + 1<= Integer.parseInt(split[1].trim())) {
                                                                    resultArray.put(split[0].trim());
                                                                }
                                                            } else if ( adorder.AdOrderFilter.isAllowed(requestContext, positionKey, item)) {
                                                                resultArray.put(item);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    // If every item is dropped, serverOrder becomes the
                                                    // text of an empty array rather than null, so the
                                                    // default list below is not used.
                                                    serverOrder = resultArray.toString();
                                                }
                                            } catch (Exception e) {
                                                // Malformed config or order JSON leaves serverOrder
                                                // null, which falls through to the default order.
                                                e.printStackTrace();
                                            }
                                        }
                                        // 未取得服务端顺序时使用默认顺序
                                        if (serverOrder == null) {
                                            if (!TextUtils.isEmpty(null)) {
                                                serverOrder = null;
                                            } else {
                                                // The default order puts vk first under a
                                                // Russian-language locale. Under ru it is
                                                // ["vk","a-i-h","f-i-h","a-i-m","a-i-r","f-i-r"];
                                                // otherwise it is the same list without vk.
                                                JSONArray defaultArray = new JSONArray();
                                                try {
                                                    // A failed locale lookup is printed and only leaves
                                                    // out the vk entry.
                                                    if (requestContext.getResources().getConfiguration().locale.getLanguage().equals("ru")) {
                                                        defaultArray.put("vk");
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                defaultArray.put("a-i-h");
                                                defaultArray.put("f-i-h");
                                                defaultArray.put("a-i-m");
                                                defaultArray.put("a-i-r");
                                                defaultArray.put("f-i-r");
                                                serverOrder = defaultArray.toString();
                                            }
                                        }
                                        Intrinsics.checkNotNullParameter(serverOrder, "serverOrder");
                                        // Both loaders get the same entry list and the same order
                                        // text built above.
                                        VkAdLoader.initialize(hashSet, serverOrder, null);
                                        AdLoader.load(hashSet, serverOrder, requestAction, positionHolder);

                                        if (TextUtils.isEmpty("")) {
                                            // When this check returns true, the entry list is
                                            // emptied before the order is applied, so the request
                                            // carries no entries.
                                            if (AdBlockChecker.check(requestContext)) {
                                                hashSet.clear();
                                            }
                                            DebugLog.applyOrder(serverOrder, hashSet);
                                        } else {
                                            DebugLog.applyOrder(OrderUtils.normalize(serverOrder), hashSet);
                                        }
                                        // Entries are copied into the request only after ordering,
                                        // and the request is the one whose listener drives the
                                        // AdRecord.
                                        adRequest.addAll(hashSet);
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("context");
                                    throw null;
                                }
                                // The click-limit flag is re-read on every request, defaulting to
                                // false. The loader takes the activity captured before the entries
                                // were built.
                                boolean isClickLimit = false;
                                Context clickLimitContext = AdGlobals.appContext;
                                if (clickLimitContext != null) {
                                    isClickLimit = JsonUtil.getBoolean(clickLimitContext, "my_ad_config", "AD_isClickLimit", false);
                                    loader.activity = dummyActivity;
                                    Context applicationContext = dummyActivity.getApplicationContext();
                                    loader.clickLimit = isClickLimit;
                                    loader.tag = "";
                                    // The request's listener must be a ContextHandler; a null
                                    // listener or one of another type throws
                                    // IllegalArgumentException out of handleMessage.
                                    BaseHandler listener = adRequest.listener;
                                    if (listener != null) {
                                        if (listener instanceof ContextHandler) {
                                            loader.retryCount = 0;
                                            loader.contextListener = (ContextHandler) listener;
                                            loader.request = adRequest;
                                            // Under low memory the loader is failed with an
                                            // AdError instead of loading, and the record is still
                                            // given this loader below.
                                            if (MemoryMonitor.getInstance().isLowMemory(applicationContext)) {
                                                loader.fail(new AdError("Free RAM Low, can't load ads."));
                                            } else {
                                                loader.load(loader.build());
                                            }
                                        } else {
                                            throw new IllegalArgumentException("InterstitialAD:requestList.getADListener() type error, please check.");
                                        }
                                    } else {
                                        throw new IllegalArgumentException("InterstitialAD:requestList.getADListener() == null, please check.");
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("context");
                                    throw null;
                                }
                                // The loader is attached after loading starts, and onResume and
                                // tryShowAd reach the ad content through it.
                                record.loader = loader;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
            }
        };
    }

    /**
     * Works only on Full1. With no record it queues a request. With a record, it drops the record
     * and re-requests when the content is still not ready after timeout, or when shownTime is set
     * and older than availableTime. A record that passes both checks is kept as it is.
     */
    public static void onResume() {
        AdMode adMode = AdMode.Full1;
        Logger.log("FullAd", "onResume, type = " + adMode);
        isPendingShow = false;
        Handler mainHandler = handler;
        // what is Full1's ordinal, which handleMessage maps back to the mode. The message is sent
        // in at most one branch.
        Message message = mainHandler.obtainMessage(adMode.ordinal());
        Intrinsics.checkNotNullExpressionValue(message, "obtainMessage(...)");
        if (!loadedAds.containsKey(adMode)) {
            // The pending Full1 message is removed before sending, so repeated resumes queue one request.
            mainHandler.removeMessages(adMode.ordinal());
            mainHandler.sendMessage(message);
            return;
        }

        AdRecord record = loadedAds.get(adMode);
        if (record != null) {
            InterstitialLoader interstitialAdLoader = record.loader;
            if (interstitialAdLoader != null) {
                AdContent content = interstitialAdLoader.content;
                // 未就绪且加载超时，丢弃并重新请求
                if ((content != null ? !content.isReady() : true) && System.currentTimeMillis() - record.loadedTime > timeout) {
                    loadedAds.remove(adMode);
                    try {
                        // The key is removed first so handleMessage accepts the new request, and
                        // dismiss failures are ignored so the re-request still goes out.
                        interstitialAdLoader.dismiss(AdGlobals.currentActivity);
                    } catch (Exception ignored) {
                    }
                    mainHandler.removeMessages(adMode.ordinal());
                    mainHandler.sendMessage(message);
                    return;
                }
            }
            // 已缓存的广告超过有效期，丢弃并重新请求
            if (record.shownTime > 0 && System.currentTimeMillis() - record.shownTime > availableTime) {
                loadedAds.remove(adMode);
                try {
                    InterstitialLoader currentLoader = record.loader;
                    if (currentLoader != null) {
                        currentLoader.dismiss(AdGlobals.currentActivity);
                    }
                } catch (Exception ignored) {
                }
                mainHandler.removeMessages(adMode.ordinal());
                mainHandler.sendMessage(message);
            }
        }

    }

    /**
     * Shows the Full1 ad on the given activity only when its content is ready, then removes the
     * record and returns true. It returns false and keeps the record when nothing is loaded, the
     * loader is null or the content is not ready.
     */
    public static boolean tryShowAd(Activity activity) {
        AdMode adMode = AdMode.Full1;
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (loadedAds.containsKey(adMode)) {
            AdRecord record = loadedAds.get(adMode);
            InterstitialLoader loader = null;
            if (record != null) {
                loader = record.loader;
            }
            if (loader != null) {
                AdContent content = loader.content;
                if (content != null ? content.isReady() : false) {
                    AdLoadCallback callback = new AdLoadCallback();
                    AdContent currentContent = loader.content;
                    if (currentContent != null && currentContent.isReady()) {
                        loader.content.getClass();
                        // Each display gets its own new AdLoadCallback.
                        loader.content.show(activity, callback);
                    } else {
                        callback.onAdTypeCheck();
                    }

                    // The record is removed right after show is called, whatever the callback
                    // reports later, so the next onResume requests a fresh ad.
                    loadedAds.remove(adMode);
                    AdMode nextMode = AdMode.OnlyH;
                    AdMode nextModeAlt = AdMode.OnlyH;
                    return true;
                }
            }

        }

        return false;
    }

    /**
     * Per-mode state: loadedTime is the request start, loader is set once loading has started, and
     * shownTime gates the lifetime check in onResume, where 0 skips it.
     */
    public static final class AdRecord {
        public long loadedTime;
        public InterstitialLoader loader;
        public long shownTime;
    }
}
