/*
 * Keeps one banner ad per AdType. loadAd builds a ranked list of ad entries and hands it to that
 * type's AdRequest, and showAd later places the loaded view into the container registered in
 * bannerContainers. bannerStates holds the current BannerState per type. refreshHandler receives
 * messages whose what is an AdType ordinal: it runs the old request's callbacks, installs a fresh
 * BannerState and calls loadAd again. showAd with isLoad true queues that message after
 * refreshIntervalMs, so load, show and refresh form a loop on the main looper.
 */
package ads.banner

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import config.JsonUtil
import debug.DebugLog
import app.image.DisplayUtils
import app.image.Logger
import adorder.AdOrderFilter
import ads.memory.MemoryMonitor
import app.ui.listener.ViewBindingHandler
import ads.admob.AdLoader
import ads.admob.AdSource
import adblock.AdBlockChecker
import ads.callback.Callback
import ads.model.AdBuilder
import ads.model.AdEntry
import ads.model.AdError
import ads.nativeadapter.AdLoaderZ
import ads.nativeadapter.VkAdapters
import request.AdRequest as AdRequestList
import request.OrderUtils
import adloader.AdLoader as AdRequest
import selfad.SelfAdSource
import app.state.Counter
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Random
import org.json.JSONArray
import org.json.JSONObject

@SuppressLint("StaticFieldLeak")
object BannerAd {
    private const val TAG = "BannerAd"

    /**
     * Keyed by AdType; refreshHandler replaces the entry with a new BannerState on each refresh
     * that passes its pause and activity checks, so anyone holding an older state sees stale data.
     */
    val bannerStates: HashMap<AdType, BannerState> = HashMap()
    /**
     * showAd looks up the target container here and returns without showing anything for a type
     * with no entry.
     */
    val bannerContainers: HashMap<AdType, ViewGroup> = HashMap()
    val animateShow = true
    /**
     * When true, refresh messages are consumed without reloading, and the handler queues no
     * further refresh for that type.
     */
    var hasPaused = false
    /**
     * These settings come from my_ad_config and are read once, when BannerAd is first touched, so
     * later config changes do not reach them; the default is 45000 ms, i.e. 45 s between showing a
     * banner and reloading it.
     */
    val refreshIntervalMs =
        JsonUtil.getInt(AdGlobals.appContext, "my_ad_config",
            "AD_bannerRefreshInterval", 45000).toLong()
    val failRefreshIntervalMs =
        JsonUtil.getInt(AdGlobals.appContext, "my_ad_config",
            "AD_bannerFailRefreshInterval", 10000).toLong()
    val autoRequestAfterFail =
        JsonUtil.getBoolean(AdGlobals.appContext, "my_ad_config",
            "AD_bannerAutoRequestAfterFail", false)
    /**
     * The config value is in minutes; the default 30 becomes 30 * 60 * 1000 = 1,800,000 ms.
     */
    val availableTimeMs =
        JsonUtil.getInt(AdGlobals.appContext, "my_ad_config",
            "AD_bannerAvailableTime", 30) * 60 * 1000L
    /**
     * Also in minutes; the default 3 becomes 180,000 ms.
     */
    val timeoutMs =
        JsonUtil.getInt(AdGlobals.appContext, "my_ad_config",
            "AD_bannerTimeout", 3) * 60 * 1000L
    val enableCheckShowTime =
        JsonUtil.getBoolean(AdGlobals.appContext, "my_ad_config",
            "AD_enableCheckShowTime", true)

    /**
     * Per-type load state; a fresh instance is made on each refresh, so its timestamps start at 0
     * and it gets a new AdRequest.
     */
    class BannerState(val adType: AdType) {
        var showTime = 0L
        var refreshTime = 0L
        var displayTime = 0L
        var view: View? = null // loaded ad view
        var listener = 0L
        // Each state owns its AdRequest, wired to an InnerCallback built around that same request.
        val adRequest: AdRequest = AdRequest().also { it.innerCallback = AdRequest.InnerCallback(it) }
        // Set when loadAd starts a request; a positive value makes further loadAd calls on this
        // state return early.
        var loadStartTime = 0L
    }

    /**
     * Runs on the main looper. msg.what must be a valid AdType ordinal, as sent by showAd;
     * otherwise values()[what] throws, and the error is only printed and reported to Crashlytics.
     */
    val refreshHandler: Handler = @SuppressLint("HandlerLeak") object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            try {
                val context = AdGlobals.appContext
                // With low storage the message is dropped, and nothing here queues it again.
                if (!AdUtils.hasEnoughStorage(context)) return
                val state: BannerState?
                val adType: AdType = AdType.values()[msg.what]
                if (hasPaused) {
                    Logger.log(TAG, "handleMessage hasPaused type = $adType")
                    return
                }
                if (AdGlobals.currentActivity == null) {
                    Logger.log(TAG, "handleMessage dummyActivity = null, type = $adType")
                    return
                }
                state = bannerStates[adType]
                if (state != null) {
                    val oldRequest: AdRequest = state.adRequest
                    if (oldRequest != null) {
                        val activity: Activity? = AdGlobals.currentActivity

                        // The old request's hide callback runs against the current activity, then
                        // its show callback; the show callback is skipped when it is the same
                        // object, so a shared callback runs only once.
                        val hideCallback: ads.callback.Callback? = oldRequest.hideCallback
                        if (hideCallback != null) {
                            hideCallback.call(activity)
                        }
                        val showCallback: ads.callback.Callback? = oldRequest.showCallback
                        if (showCallback != null && oldRequest.hideCallback !== showCallback) {
                            showCallback.call(activity)
                        }
                        // After this the old request holds no listener or activity; the new state
                        // below gets its own request.
                        oldRequest.bannerListener = null
                        oldRequest.activity = null
                    }
                }
                // A new BannerState has no view and a loadStartTime of 0, so loadAd neither reuses
                // the old view nor returns as if a load were in progress.
                val newState = BannerState(adType)
                bannerStates[adType] = newState

                loadAd(newState)
            } catch (t: Throwable) {
                t.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        }
    }

    /**
     * An already loaded view is shown without queuing a refresh (isLoad false); a load in progress
     * makes this return; otherwise the entry list is built and the request started.
     * AdGlobals.currentActivity must be non-null.
     */
    fun loadAd(state: BannerState) {
        if (state.view != null) {
            showAd(state, false)
            return
        }
        if (state.loadStartTime > 0) {
            Logger.log(TAG, "已经在加载中")
            return
        }
        val requestList = AdRequestList()
        requestList.listener = BannerAdListener(state)
        state.loadStartTime = System.currentTimeMillis()

        val activity = AdGlobals.currentActivity
        val context: Context = AdGlobals.appContext
        var cd = 0L
        try {
            // cd comes from an integer resource scaled by 10000; if the lookup fails, cd stays 0.
            cd = context.resources.getInteger(R.integer.b_t) * 10000L
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Entries are added only once the current time in ms has reached cd; before that
        // requestList stays empty.
        if (cd <= System.currentTimeMillis()) {
            // count is 0 here, so the layout_id puts before the loader calls are skipped; the one
            // for the last entry depends on what those calls leave in count.
            val layoutId = Counter()
            layoutId.count = 0
            val list = ArrayList<AdEntry>()
            run {
                if (!TextUtils.isEmpty("YOUR_AD_UNIT_ID_1")) {
                    val builder = AdBuilder("YOUR_AD_UNIT_ID_1")
                    if (layoutId.count != 0) builder.bundle.putInt(
                        "layout_id",
                        layoutId.count
                    )
                    builder.bundle.putInt("ad_choices_position", 1)
                    // Each entry pairs a source, a one-letter key and a builder; the PRIMARY ones
                    // set ad_choices_position to 1, the VK one sets it to 0, and the SECONDARY
                    // ones set neither.
                    list.add(AdEntry(AdSource.PRIMARY, "h", builder))
                }
                if (!TextUtils.isEmpty("YOUR_AD_UNIT_ID_2")) {
                    val builder = AdBuilder("YOUR_AD_UNIT_ID_2")
                    if (layoutId.count != 0) builder.bundle.putInt(
                        "layout_id",
                        layoutId.count
                    )
                    builder.bundle.putInt("ad_choices_position", 1)
                    list.add(AdEntry(AdSource.PRIMARY, "m", builder))
                }
                if (!TextUtils.isEmpty("YOUR_AD_UNIT_ID_3")) {
                    val builder = AdBuilder("YOUR_AD_UNIT_ID_3")
                    if (layoutId.count != 0) builder.bundle.putInt(
                        "layout_id",
                        layoutId.count
                    )
                    builder.bundle.putInt("ad_choices_position", 1)
                    list.add(AdEntry(AdSource.PRIMARY, "r", builder))
                }
                if (!TextUtils.isEmpty("YOUR_AD_UNIT_ID_4")) {
                    val builder = AdBuilder("YOUR_AD_UNIT_ID_4")
                    list.add(AdEntry(AdSource.SECONDARY, "h", builder))
                }
                if (!TextUtils.isEmpty("YOUR_AD_UNIT_ID_5")) {
                    val builder = AdBuilder("YOUR_AD_UNIT_ID_5")
                    list.add(AdEntry(AdSource.SECONDARY, "m", builder))
                }
                if (!TextUtils.isEmpty("YOUR_AD_UNIT_ID_6")) {
                    val builder = AdBuilder("YOUR_AD_UNIT_ID_6")
                    list.add(AdEntry(AdSource.SECONDARY, "r", builder))
                }
                if (!TextUtils.isEmpty("YOUR_VK_SLOT_ID")) {
                    val builder = AdBuilder("YOUR_VK_SLOT_ID")
                    if (layoutId.count != 0) builder.bundle.putInt(
                        "layout_id",
                        layoutId.count
                    )
                    builder.bundle.putInt("ad_choices_position", 0)
                    list.add(AdEntry(VkAdapters.nativeAdapterName, "r", builder))
                }

                // Load order
                val adConfigString: String = JsonUtil.getJson(context)
                // Null when the config is empty, lacks AD_B or fails to parse, which falls back to
                // the default order below.
                val jsonArrayString: String? = run {
                    if (adConfigString != "")
                        try {
                            val jsonConfig = JSONObject(adConfigString)
                            if (jsonConfig.has("AD_B")) {
                                jsonConfig.has("AD_B")
                                val array = JSONArray(jsonConfig.getString("AD_B"))
                                val scnArr = JSONArray()
                                // entries are either "name" or "name:percent"
                                for (i in 0 until array.length()) {
                                    try {
                                        val scn = array.getString(i)
                                        // Plain names must pass AdOrderFilter; name:percent
                                        // entries skip that filter and are kept at random with the
                                        // given percent chance.
                                        if (!scn.contains(":")) {
                                            if (AdOrderFilter.isAllowed(context, "AD_B", scn)) scnArr.put(scn)
                                        } else {
                                            val scns: Array<String?> = TextUtils.split(scn, ":")
                                            val order = scns[1]!!.trim().toInt()
                                            // nextInt(100) gives 0..99, so an entry like vk:30 is
                                            // kept when current is 0..29, 30 times in 100; a
                                            // percent of 0 drops the entry and 100 keeps it.
                                            val current: Int = Random().nextInt(100)
                                            if (current + 1 <= order) {
                                                scnArr.put(scns[0]!!.trim())
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // Only the bad entry, such as one with a non-numeric
                                        // percent, is dropped; the rest of the array is still
                                        // read.
                                        e.printStackTrace()
                                    }
                                }
                                scnArr.toString()
                            } else null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        } else null
                }

                // Default order, used only when jsonArrayString is null; with a Russian locale the
                // three vk keys go right after the first two entries.
                val mGAO: JSONArray = JSONArray().apply {
                    put("a-n-h")
                    put("f-n-h")
                    try {
                    if (context.resources.configuration.locale.language == "ru") {
                        put("vk")
                        put("vk-nbn")
                        put("vk-b")
                    }
                    } catch (e: Exception) {
                    e.printStackTrace()
                    }
                    put("a-n-m")
                    put("a-n-r")
                    put("f-n-r")
                    put("a-b-h")
                    put("a-b-m")
                    put("a-b-r")
                    put("s")
                }

                // An AD_B whose entries are all filtered out gives "[]" rather than null, so the
                // default order is not used in that case.
                val mLGO = jsonArrayString ?: mGAO.toString()

                AdLoaderZ.load(list, mLGO, layoutId)
                AdLoaderZ.load(list, mLGO, null)
                AdLoader.load(list, mLGO, layoutId, null)

                AdLoader.load(list, mLGO, layoutId, null)

                // last
                val builder = AdBuilder("")
                if (layoutId.count != 0) builder.bundle.putInt(
                    "layout_id",
                    layoutId.count
                )
                // The self-served native entry is appended after the loader calls, so it comes
                // last in the list before ordering.
                list.add(AdEntry(SelfAdSource.NATIVE, "n", builder))

                if (TextUtils.isEmpty("")) {
                    // When AdBlockChecker.check reports true, the list is emptied, so requestList
                    // gets no entries.
                    if (AdBlockChecker.check(context)) {
                        list.clear()
                    }
                    // requestList is filled from the list only after applyOrder has received it
                    // together with the order string.
                    DebugLog.applyOrder(mLGO, list)
                } else {
                    DebugLog.applyOrder(OrderUtils.normalize(mLGO), list)
                }
                requestList.addAll(list)
            }
        }

        // load ads
        // first check the ad click limit from the ad config
        val clickLimit =
            JsonUtil.getBoolean(AdGlobals.appContext, null, "AD_isClickLimit", false)
        // The state's own AdRequest is reused; its activity and click limit are set before the
        // listener checks.
        val request: AdRequest = state.adRequest
        request.activity = activity
        // Throws NullPointerException when no activity is current; refreshHandler checks this
        // before calling, and other callers need to do the same.
        val applicationContext = activity!!.applicationContext
        request.clickLimit = clickLimit
        request.tag = ""
        // The listener must be non-null and a ViewBindingHandler, or loadAd throws
        // IllegalArgumentException after the request already holds the activity.
        requestList.listener.let {
            if (it == null) throw IllegalArgumentException("BannerAD:requestList.getADListener() == null, please check.")
            if (it !is ViewBindingHandler)
                throw IllegalArgumentException("BannerAD:requestList.getADListener() type error, please check.")
            request.state = 0
            request.bannerListener = it
            request.requestList = requestList
            // check low memory
            val res = MemoryMonitor.getInstance().isLowMemory(applicationContext)
            // Under low memory the request reports an AdError through onError instead of loading.
            if (res) request.onError(AdError("Free RAM Low, can't load ads.")) else request.load(
                request.createLoader()
            )
        }
    }

    /**
     * Places state.view into the container for its type, styles it from config, slides it in, and
     * with isLoad true queues the next refresh; returns doing nothing if the container or the view
     * is missing.
     */
    fun showAd(state: BannerState, isLoad: Boolean) {
        Logger.log(TAG, "showAd")
        // show ad
        val containView: ViewGroup = bannerContainers[state.adType] ?: return
        val bannerView: View = state.view ?: return

        val context = bannerView.context

        // ad layout colors and text sizes
        try {
            val bgColor =
                JsonUtil.getString(context, "my_ad_config", "AD_nativeBannerBgColor",
                    null)
            // Color.parseColor throws on a malformed string; the catch below then skips the rest
            // of the styling, but the view is still shown.
            if (bgColor != null && bgColor.isNotEmpty()) bannerView.setBackgroundColor(Color.parseColor(
                bgColor))
            val titleView: TextView? = bannerView.findViewById(R.id.tv_title)
            if (titleView != null) {
                val titleColor =
                    JsonUtil.getString(context, "my_ad_config", "AD_nativeBannerTitleColor",
                        null)
                if (titleColor != null && titleColor.isNotEmpty()) {
                    titleView.setTextColor(Color.parseColor(titleColor))
                }
                val titleSize =
                    JsonUtil.getInt(context, "my_ad_config", "AD_nativeBannerTitleSize", 0)
                // Sizes are applied only when positive, in sp, the TextView default unit; the
                // default 0 keeps the layout's size.
                if (titleSize > 0) {
                    titleView.setTextSize(titleSize.toFloat())
                }
            }
            val descView: TextView? = bannerView.findViewById(R.id.tv_desc)
            if (descView != null) {
                val descColor =
                    JsonUtil.getString(context, "my_ad_config", "AD_nativeBannerDescColor",
                        null)
                if (descColor != null && descColor.isNotEmpty()) descView.setTextColor(Color.parseColor(
                    descColor))
                val descSize =
                    JsonUtil.getInt(context, "my_ad_config", "AD_nativeBannerDescSize", 0)
                if (descSize > 0) {
                    descView.setTextSize(descSize.toFloat())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // ad layout animation
        val isButton: Boolean = bannerView.findViewById<View?>(R.id.btn_action) is Button
        // A View can have only one parent, and addView throws IllegalStateException otherwise, so
        // it is detached first.
        if (bannerView.parent != null) {
            val group: ViewGroup = bannerView.parent as ViewGroup
            group.removeView(bannerView)
        }
        // Clears any previous banner so the container holds only this one.
        containView.removeAllViewsInLayout()
        containView.addView(bannerView)
        if (animateShow) {
            // The container starts 50 dp below its place and slides up over 500 ms.
            containView.translationY = DisplayUtils.dpToPx(context, 50f).toFloat()
            containView.animate().translationY(0f).setDuration(500).start()
        }

        // refresh ads
        if (isLoad) {
            val enable: Boolean
            // A Button as btn_action turns refresh on regardless of config; otherwise
            // AD_enableRefreshBanner decides, with a default of false.
            if (isButton) enable = true else {
                // enable refresh banner ads
                enable = JsonUtil.getBoolean(AdGlobals.appContext, "my_ad_config",
                    "AD_enableRefreshBanner", false)
            }
            if (enable) {
                val type = state.adType
                // Removing pending messages first keeps at most one refresh queued per type; what
                // is the ordinal that refreshHandler maps back to the AdType.
                refreshHandler.removeMessages(type.ordinal)
                refreshHandler.sendEmptyMessageDelayed(
                    type.ordinal,
                    refreshIntervalMs
                )
                // refreshTime and displayTime both record when the refresh was queued.
                state.refreshTime = System.currentTimeMillis()
                state.displayTime = System.currentTimeMillis()
            }
        }
    }
}
