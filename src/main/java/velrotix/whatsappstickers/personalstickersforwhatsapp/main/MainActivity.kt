/*
 * Runs the app's main screen: two bottom tabs whose fragments are shown and hidden inside
 * layout_middle, a toolbar menu of debug, feedback, guide, policy and share actions, and a back
 * press that goes through an exit-ad dialog. At start, initData requests consent information and,
 * unless the user is ad-free, builds an ordered list of native ad requests for AdManager. When the
 * consent form has loaded, the callback launches WaitForLifecycleCoroutine, which waits for the
 * resumed state and then has ShowConsentFormCoroutine show the form. The selected state of the two
 * tab icons records the current tab, and onClick reads it to ignore taps on the tab already shown.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope

import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.Event
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityMainBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.feedback.FeedbackActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.guide.GuideActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.setting.PolicyActivity

import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Random

import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

import adlist.AdRequestList
import adsconfig.AdsSwitch
import banner.BannerAdManager
import common.AppUtils
import config.AdConfig
import consent.ConsentCallback
import consent.ConsentErrorListener
import consent.ConsentInfoUpdateListener
import consent.ConsentManager
import core.BaseActivity
import core.BasePresenter
import debug.DebugDialogFragment
import debug.DebugInfoProvider
import errorlog.ErrorReporter
import exitad.AdDismissCallback
import exitad.AdKeyListener
import exitad.AdManager
import extra.ExtraAdProvider
import fallback.FallbackAdapter
import helper.FontUtils
import helper.FragmentUtils
import helper.ShareTarget
import helper.ShareUtils
import helper.ViewExt
import holder.ActivityAware
import holder.ActivityHolder
import logs.AppLog
import mainui.ShowCreateCallback
import mainui.ToolbarMenuListener
import openad.AdTrigger
import openad.AppOpenAdManager
import options.NativeAdOptions
import order.AdOrderHelper
import prefs.AppPrefs
import presenter.MainPresenter
import primary.PrimaryAdapter
import remote.RemoteConfigStore
import request.AdRequestItem
import secondary.SecondaryAdapter
import tabs.CreateFragment
import tabs.TabHomeFragment
import tabs.TabStickerFragment
import toolkit.AdListAppender
import toolkit.EventTracker
import toolkit.Logger

/**
 * Registers itself with ActivityHolder as an ActivityAware listener and handles clicks on the
 * three bottom buttons itself.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), View.OnClickListener, ActivityAware {

    /**
     * Kept so that onDestroy can remove the same instance it added; it stays null if initToolbar
     * never ran.
     */
    private var toolbarMenuListener: ToolbarMenuListener? = null
    /**
     * Both tab fields are lateinit and are set in initData, so switchTab and onActivityResult must
     * not run before initData.
     */
    private lateinit var tabHomeFragment: TabHomeFragment
    private lateinit var tabStickerFragment: TabStickerFragment

    override fun initData() {
        // onDestroy sets this back to null, so the holder's reference lasts only as long as the
        // activity.
        ActivityHolder.getInstance().listenerHolder.listener = this

        // Reuses a fragment that FragmentUtils finds for this activity, such as one the fragment
        // manager restored, and creates a new one only when none is found or the cast fails.
        this.tabHomeFragment = FragmentUtils.find(this, TabHomeFragment::class.java) as? TabHomeFragment ?: TabHomeFragment()
        this.tabStickerFragment = FragmentUtils.find(this, TabStickerFragment::class.java) as? TabStickerFragment ?: TabStickerFragment()
        // This has to come after both assignments, because switchTab reads both lateinit fields
        // and would throw UninitializedPropertyAccessException otherwise.
        switchTab(true)
        ViewExt.setOnClick(binding.btnHome, this)
        ViewExt.setOnClick(binding.btnSticker, this)
        ViewExt.setOnClick(binding.btnAdd, this)
        FontUtils.setFont(binding.tvHome, "Montserrat-Regular.ttf")
        FontUtils.setFont(binding.tvSticker, "Montserrat-Regular.ttf")
        FontUtils.setFont(binding.tvAddGuide, "Montserrat-Bold-3.otf")
        val app = StickerApplication.getInstance()
        val isUpdateUser = AppPrefs.get(app).getBoolean("isUpdateUser", false)
        // The Store badge shows while isFirstClickStore is true. Until that key is written, its
        // default is isUpdateUser, so a fresh install sees no badge and an updating user sees it
        // until the first Store tap.
        ViewExt.setVisible(binding.ivStoreNew, AppPrefs.get(StickerApplication.getInstance()).getBoolean("isFirstClickStore", isUpdateUser))

        val consentManager = ConsentManager.getInstance()
        val consentCallback = object : ConsentCallback {
            // Clears the form, the information and the callback, and drops the singleton
            // reference, so the consent state from this attempt is not reused.
            override fun onError(error: String) {
                val manager = ConsentManager.getInstance()
                manager.consentInformation = null
                manager.consentForm = null
                manager.callback = null
                ConsentManager.instance = null
            }

            // The launch runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed, and the form is shown only once the activity is resumed.
            override fun onFormLoaded() {
                this@MainActivity.lifecycleScope.launch {
                    WaitForLifecycleCoroutine(this@MainActivity).invokeSuspend()
                }
            }

            // Uses the same teardown as onError, so the manager ends up in the same cleared state
            // whether or not consent succeeded.
            override fun onComplete() {
                val manager = ConsentManager.getInstance()
                manager.consentInformation = null
                manager.consentForm = null
                manager.callback = null
                ConsentManager.instance = null
            }

            override fun onFormShow() {
            }
        }
        val appContext = applicationContext
        // The callback is set before the request because the listeners and
        // ShowConsentFormCoroutine reach it through manager.callback, not through a direct
        // reference.
        consentManager.callback = consentCallback
        try {
            Logger.getInstance().log("ConsentManager init...")
            val requestParametersBuilder = ConsentRequestParameters.Builder()
            requestParametersBuilder.setTagForUnderAgeOfConsent(false)
            consentManager.consentInformation = UserMessagingPlatform.getConsentInformation(appContext)
            val consentInfoUpdateListener =
                ConsentInfoUpdateListener(consentManager, appContext, consentCallback)
            val consentErrorListener = ConsentErrorListener(appContext, consentCallback)
            val build = requestParametersBuilder.build()
            // The non-null assertion holds because consentInformation was assigned two statements
            // above. The outcome comes back through the listener objects, which get the same
            // callback.
            consentManager.consentInformation!!.requestConsentInfoUpdate(
                this,
                build,
                consentInfoUpdateListener,
                consentErrorListener
            )
        } catch (th: Throwable) {
            // Any failure while setting up consent is turned into onError, so the manager state is
            // cleared exactly as for a reported error.
            Logger.getInstance().logError(th)
            val sb = StringBuilder()
            sb.append("init exception ")
            sb.append(th.message)
            consentCallback.onError(sb.toString())
        }

        if (!AdsSwitch.isAdFree(this)) {
            val adManager = AdManager.getInstance()
            val requestList = AdRequestList()
            AppUtils.resolve("")
            AppUtils.resolve("")
            if (!AdsSwitch.isAdFree(this)) {
                // With layoutId left at 0, every block below skips the layout_id extra.
                val options = NativeAdOptions()
                options.layoutId = 0
                val list = ArrayList<AdRequestItem>()
                if (!TextUtils.isEmpty("")) {
                    val adConfig = AdConfig("")
                    val layoutId: Int = options.layoutId
                    val extras = adConfig.extras
                    if (layoutId != 0) {
                        (extras as Bundle).putInt("layout_id", layoutId)
                    }
                    val bundle = extras as Bundle
                    bundle.putInt("ad_choices_position", 1)
                    bundle.putBoolean("ban_video", false)
                    list.add(AdRequestItem(PrimaryAdapter.NATIVE, "h", adConfig))
                }

                if (!TextUtils.isEmpty("")) {
                    val adConfig = AdConfig("")
                    val layoutId: Int = options.layoutId
                    val extras = adConfig.extras
                    if (layoutId != 0) {
                        (extras as Bundle).putInt("layout_id", layoutId)
                    }
                    val bundle = extras as Bundle
                    bundle.putInt("ad_choices_position", 1)
                    bundle.putBoolean("ban_video", false)
                    list.add(AdRequestItem(PrimaryAdapter.NATIVE, "m", adConfig))
                }

                if (!TextUtils.isEmpty("")) {
                    val adConfig = AdConfig("")
                    val layoutId: Int = options.layoutId
                    val extras = adConfig.extras
                    if (layoutId != 0) {
                        (extras as Bundle).putInt("layout_id", layoutId)
                    }
                    val bundle = extras as Bundle
                    bundle.putInt("ad_choices_position", 1)
                    bundle.putBoolean("ban_video", false)
                    list.add(AdRequestItem(PrimaryAdapter.NATIVE, "r", adConfig))
                }

                // A native request for the secondary network, tagged "r". Unlike the primary
                // requests, it puts ad_choices_position 0.
                if (!TextUtils.isEmpty("YOUR_AD_SLOT_ID")) {
                    val adConfig = AdConfig("YOUR_AD_SLOT_ID")
                    val layoutId: Int = options.layoutId
                    val extras = adConfig.extras
                    if (layoutId != 0) {
                        (extras as Bundle).putInt("layout_id", layoutId)
                    }
                    val bundle = extras as Bundle
                    bundle.putInt("ad_choices_position", 0)
                    bundle.putBoolean("ban_video", false)
                    list.add(AdRequestItem(SecondaryAdapter.NATIVE, "r", adConfig))
                }

                // Ad order from the server config; "name:percent" entries are kept with that probability
                val serverConfig: String = RemoteConfigStore.getAdConfig(this)
                var adOrder: String? = null
                if (serverConfig != "") {
                    try {
                        val json = JSONObject(serverConfig)
                        json.has("")
                        if (json.has("")) {
                            val string = json.getString("")
                            val jsonArray = JSONArray(string)
                            val resultArray = JSONArray()
                            // Example: the entry "a-n-h:30" splits into "a-n-h" and "30".
                            // nextInt(100)+1 gives 1 to 100, so "a-n-h" is kept when the draw is
                            // at most 30, which is about 30% of launches. A percent of 100 or more
                            // always keeps the entry, and 0 or less always drops it. An entry with
                            // no colon is always kept.
                            for (i in 0 until jsonArray.length()) {
                                try {
                                    val entry = jsonArray.getString(i)
                                    if (entry.contains(":")) {
                                        val split = TextUtils.split(entry, ":")
                                        // A percent that is not a number throws here. The inner
                                        // catch drops only that entry, and the loop goes on with
                                        // the rest.
                                        val percent = split[1].trim { it <= ' ' }.toInt()
                                        val random = Random()
                                        if (random.nextInt(100) + 1 <= percent) {
                                            resultArray.put(split[0].trim { it <= ' ' })
                                        }
                                    } else {
                                        resultArray.put(entry)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // This is only reached when the key exists and the outer parse
                            // succeeded. In every other case adOrder stays null and the default
                            // order below is used.
                            adOrder = resultArray.toString()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (adOrder == null) {
                    // Default order when the server config gives none
                    if (!TextUtils.isEmpty(null)) {
                        adOrder = null
                    } else {
                        // The default order is a-n-h, f-n-h, then vk only when the device language
                        // is Russian, then a-n-m, a-n-r, f-n-r and s.
                        val defaultOrder = JSONArray()
                        defaultOrder.put("a-n-h")
                        defaultOrder.put("f-n-h")
                        try {
                            if (resources.configuration.locale.language == "ru") {
                                defaultOrder.put("vk")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        defaultOrder.put("a-n-m")
                        defaultOrder.put("a-n-r")
                        defaultOrder.put("f-n-r")
                        defaultOrder.put("s")
                        adOrder = defaultOrder.toString()
                    }
                }
                val serverOrder: String = adOrder!!
                ExtraAdProvider.append(list, serverOrder, options)
                AdListAppender.append(null, options, serverOrder, list)

                val fallbackConfig = AdConfig("")
                val fallbackLayoutId = options.layoutId
                if (fallbackLayoutId != 0) {
                    (fallbackConfig.extras as Bundle).putInt("layout_id", fallbackLayoutId)
                }
                // The fallback request is appended after both appenders have run, so it is the
                // last item before ordering.
                list.add(AdRequestItem(FallbackAdapter.NATIVE, "n", fallbackConfig))

                if (TextUtils.isEmpty("")) {
                    if (androidx.activity.r_2.o(this)) {
                        list.clear()
                    }
                    AdOrderHelper.applyOrder(serverOrder, list)
                } else {
                    AdOrderHelper.applyOrder(AdOrderHelper.adjustOrder(serverOrder), list)
                }
                requestList.addAll(list)
            }
            // Locks on the AdManager singleton so that this loadAd call does not run at the same
            // time as other code that holds the same lock.
            synchronized(adManager) {
                adManager.loadAd(this, null, requestList, false, true)
            }
        }
    }

    override fun initToolbar() {
        ViewExt.setTitleFont(binding.toolbar, "Montserrat-Bold-3.otf")
        setSupportActionBar(binding.toolbar)
        // The listener is stored through also, so onDestroy removes the exact instance registered
        // here.
        supportActionBar!!.addOnMenuVisibilityListener(ToolbarMenuListener(this).also { toolbarMenuListener = it })
    }

    /**
     * Hides the other tab and then shows or adds the requested one, all in a single transaction.
     * The early commits in the add branches return at once, so the same transaction is never
     * committed twice, which would throw IllegalStateException.
     */
    fun switchTab(switchHome: Boolean) {

        if (switchHome) {
            // The event is logged on every call, including the first switch to Home made from
            // initData.
            AppUtils.logEvent(this, Event.HomeClick, "My_sticker")
        } else {
            AppUtils.logEvent(this, Event.HomeClick, "Store")
        }

        binding.ivMainHome.isSelected = switchHome
        binding.ivMainSticker.isSelected = !switchHome
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        if (switchHome) {
            binding.tvHome.setTextColor(Color.parseColor("#00C979"))
            binding.tvSticker.setTextColor(Color.parseColor("#A4B1BE"))
            if (tabStickerFragment.isAdded) {
                transaction.hide(tabStickerFragment)
            }
            // The fragment is shown when it is already added or already tracked by the manager.
            // Otherwise, any fragment still registered under the class-name tag is removed first,
            // so that only one instance with that tag is added to layout_middle.
            if (tabHomeFragment.isAdded || fragmentManager.fragments.contains(tabHomeFragment)) {
                transaction.show(tabHomeFragment)
            } else {
                if (fragmentManager.findFragmentByTag(TabHomeFragment::class.java.getName()) != null) {
                    val fragmentByTag = fragmentManager.findFragmentByTag(
                        TabHomeFragment::class.java.getName()
                    )
                    if (fragmentByTag != null) {
                        transaction.remove(fragmentByTag)
                    }
                }
                transaction.add(
                    R.id.layout_middle,
                    tabHomeFragment, TabHomeFragment::class.java.getName()
                )
                commitTransaction(transaction)
                return
            }
        } else {
            binding.tvSticker.setTextColor(Color.parseColor("#00C979"))
            binding.tvHome.setTextColor(Color.parseColor("#A4B1BE"))
            if (tabHomeFragment.isAdded) {
                transaction.hide(tabHomeFragment)
            }
            if (tabStickerFragment.isAdded || fragmentManager.fragments.contains(
                    tabStickerFragment
                )
            ) {
                transaction.show(tabStickerFragment)
            } else {
                if (fragmentManager.findFragmentByTag(TabStickerFragment::class.java.getName()) != null) {
                    val fragmentByTag = fragmentManager.findFragmentByTag(
                        TabStickerFragment::class.java.getName()
                    )
                    if (fragmentByTag != null) {
                        transaction.remove(fragmentByTag)
                    }
                }
                transaction.add(
                    R.id.layout_middle,
                    tabStickerFragment, TabStickerFragment::class.java.getName()
                )
                commitTransaction(transaction)
                return
            }
        }
        commitTransaction(transaction)
    }

    /**
     * commit throws IllegalStateException once the activity state has been saved. Catching it
     * drops that tab change instead of crashing.
     */
    private fun commitTransaction(transaction: FragmentTransaction) {
        try {
            transaction.commit()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * The animation, the arrow and the text of the add guide are always shown or hidden together.
     */
    fun setGuideVisible(isVisible: Boolean) {
        ViewExt.setVisible(binding.lavImage, isVisible)
        ViewExt.setVisible(binding.ivDown, isVisible)
        ViewExt.setVisible(binding.tvAddGuide, isVisible)
    }

    /**
     * The first touch anywhere hides a visible guide, and the event is still passed on, so the tap
     * also reaches its target.
     */
    public override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ViewExt.isVisible(binding.lavImage)) {
            setGuideVisible(false)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A hidden Home tab means the Sticker tab is on screen, so each result goes to whichever tab
     * is currently visible.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (tabHomeFragment.isHidden) {
            tabStickerFragment.onActivityResult(requestCode, resultCode, data)
        } else {
            tabHomeFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The back press is replaced by an exit dialog. The activity closes only when onExit runs from
     * the dialog's dismiss or key callbacks, or when no dialog was shown.
     */
    public override fun onBackPressed() {
        val contextWeakReference: Reference<MainActivity> = WeakReference(this)
        var exitDialogShown = false
        try {
            val adManager = AdManager.getInstance()
            val activity = contextWeakReference.get() as Activity?
            val onExit = { super.onBackPressed() }
            val exitDialog = adManager.exitDialog
            // If an exit dialog is already showing, no second one is created, and the method falls
            // through to the default back behavior.
            if (exitDialog == null || !exitDialog.isShowing) {
                // A loaded ad is only used while it has not expired
                val hasValidAd: Boolean
                if (adManager.loadedAd != null && adManager.loadedTime != -1L) {
                    // Example: with expireMinutes at 60, the limit is 3,600,000 ms. An ad loaded
                    // 61 minutes ago fails this check, so loadedTime goes back to -1, the loader's
                    // adapter is destroyed, the loader is detached and loadedAd is cleared.
                    if (System.currentTimeMillis() - adManager.loadedTime < adManager.expireMinutes * 60 * 1000L) {
                        hasValidAd = true
                    } else {
                        adManager.loadedTime = -1L
                        val adLoader = adManager.adLoader
                        if (adLoader != null) {
                            val adapter = adLoader.adapter
                            if (adapter != null) {
                                adapter.destroy(activity)
                            }
                            adLoader.listener = null
                            adLoader.request = null
                            adManager.adLoader = null
                        }
                        adManager.loadedAd = null
                        hasValidAd = false
                    }
                } else {
                    hasValidAd = false
                }
                val dismissCallback = AdDismissCallback(onExit)
                // The dialog is told whether a fresh ad is available, and it is stored on
                // AdManager so that later back presses can see it is showing.
                val dialog = adManager.ExitDialog(activity, hasValidAd, dismissCallback)
                adManager.exitDialog = dialog
                dialog.setOnKeyListener(AdKeyListener(adManager, onExit))
                dialog.show()
                // The flag is set only after show returns. If anything above throws, the flag
                // stays false and the default back press runs.
                exitDialogShown = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (exitDialogShown) return
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        if (v === binding.btnHome) {
            // A tap on the tab already shown returns early, so no duplicate event or fragment
            // transaction happens.
            if (binding.ivMainHome.isSelected) return
            AppLog.println(6, "TAG", "onClick: btnHome")
            switchTab(true)
        } else if (v === binding.btnSticker) {
            if (binding.ivMainSticker.isSelected) return
            AppLog.println(6, "TAG", "onClick: btnSticker")
            switchTab(false)
            // The first visit to Store hides the badge and stores false, so initData keeps it
            // hidden on later launches.
            if (ViewExt.isVisible(binding.ivStoreNew)) {
                ViewExt.setVisible(binding.ivStoreNew, false)
                AppPrefs.get(StickerApplication.getInstance()).edit()
                    .putBoolean("isFirstClickStore", false).apply()
            }
        } else if (v === binding.btnAdd) {
            AppUtils.logEvent(this, Event.HomeClick, "Create")
            FragmentUtils.showDialog(this, CreateFragment::class.java, null, ShowCreateCallback(this))
        }
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sticker_list, menu)
        return super.onCreateOptionsMenu(menu)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // The listener is removed only if initToolbar stored one, and the ActivityHolder reference
        // is cleared after that.
        if (toolbarMenuListener != null) supportActionBar!!.removeOnMenuVisibilityListener(toolbarMenuListener!!)
        ActivityHolder.getInstance().listenerHolder.listener = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item, including ids not listed here, returns true, so the selection is always
        // reported as handled.
        when (item.itemId) {
            R.id.item_debug -> {
                val debugInfoProvider = DebugInfoProvider(this)
                val dialogFragment = DebugDialogFragment()
                dialogFragment.provider = debugInfoProvider
                dialogFragment.showDialog(supportFragmentManager)
            }

            R.id.item_feedback -> {
                AppUtils.resolve("")
                val intent = Intent()
                intent.setClass(this, FeedbackActivity::class.java)
                // The result of this launch arrives in onActivityResult, which forwards it to the
                // visible tab.
                startActivityForResult(intent, 18)
                EventTracker.track(this, "\u53cd\u9988")
                AppUtils.logEvent(this, Event.HomeClick, "Setting")
            }

            R.id.item_guide -> {
                startActivity(Intent(this, GuideActivity::class.java))
                AppUtils.logEvent(this, Event.HomeClick, "Guide")
            }

            R.id.item_privacy_policy -> {
                AppUtils.resolve("")
                val intent = Intent(this, PolicyActivity::class.java)
                intent.putExtra(AppUtils.resolve(""), 0)
                intent.putExtra(AppUtils.resolve(""), -16777216)
                intent.putExtra(AppUtils.resolve(""), getString(R.string.privacy_policy))
                startActivity(intent)
                EventTracker.track(this, "\u9690\u79c1\u653f\u7b56")
            }

            R.id.item_share -> {
                // The shared text is the share_text string followed, on a new line, by the app's
                // store link.
                val shareText = (getString(R.string.share_text)
                        + "\n"
                        + "https://play.google.com/store/apps/details?id=velrotix.whatsappstickers.personalstickersforwhatsapp")
                val shareTag = ShareUtils.TAG
                val intent = Intent(AppUtils.resolve(""))
                intent.type = AppUtils.resolve("")
                intent.putExtra(AppUtils.resolve(""), shareText)
                // When ShareTarget names a package, the intent is limited to that app; otherwise
                // the system picks the handler.
                if (ShareTarget.getTargetPackage() != null) {
                    intent.setPackage(ShareTarget.getTargetPackage())
                }
                // If no activity can handle the intent, the exception is reported through
                // ErrorReporter instead of crashing the menu action.
                try {
                    startActivityForResult(intent, 225)
                } catch (e: Exception) {
                    ErrorReporter.report(AppUtils.resolve("") + e)
                }
                EventTracker.track(this, "\u5206\u4eab")
                AppUtils.logEvent(this, Event.HomeClick, "Setting")
            }

            else -> {}
        }
        return true
    }

    override val layoutId: Int
        get() = 0

    override fun initListeners() {
    }

    override fun createPresenter(): BasePresenter = MainPresenter()

    override fun releaseAds() {
        // Releases the BannerAdManager singleton.
        BannerAdManager.getInstance().release()
    }

    public override fun onPause() {
        super.onPause()
        // Marks the app-open ad as paused and removes every pending callback and message on its
        // handler, so nothing queued there runs while the activity is paused.
        AppOpenAdManager.isPaused = true
        AppOpenAdManager.handler.removeCallbacksAndMessages(null)
    }

    public override fun onResume() {
        super.onResume()
        val trigger = AdTrigger.ON_RESUME
        // Hands control back to the app-open ad manager with the ON_RESUME trigger, after the
        // pause flag was set in onPause.
        AppOpenAdManager.resume(trigger)
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    override fun onLoadComplete() {
    }
}
