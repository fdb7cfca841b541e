/*
 * Runs the app's main screen. It keeps a home tab and a sticker tab in one container and switches
 * them by hiding one and showing the other, and it wires the bottom-bar buttons, the consent form,
 * an ad preload whose order comes from remote JSON, and a back-press exit dialog held by
 * AlriDorManager. The choice of tab lives in showHome, which is saved with the instance state and
 * restored in onCreate before super.onCreate runs. Ad and interstitial work is skipped or paused
 * whenever PreferenceUtils reports a pro user, and clearAds tears it down again once the user
 * becomes pro.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity

import adblock.AdBlockChecker
import ads.model.AdBuilder
import ads.model.AdEntry
import ads.admob.AdLoader
import ads.admob.AdSource
import adorder.AdOrderFilter
import ads.banner.InterstitialAdManager
import ads.banner.AdUtils
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import backup.BackupCallback
import backup.BackupManager
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import app.image.DisplayUtils
import app.image.Logger
import config.JsonUtil
import consent.ConsentCallback
import consent.ConsentManager
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityMainBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.guide.GuideActivity
import app.ui.base.StickerPackManager
import app.drive.BackupLiveDataStore
import alridor.BackKeyListener
import alridor.CloseListenerAdapter
import alridor.AlriDorManager
import app.fragment.GoAlbumConfirmDialog
import app.fragment.GuideAiCreateFragment
import app.fragment.SettingsFragment
import app.fragment.HomeFragment as TabHomeFragment
import app.fragment.TabStickerFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ktx.launchSafely
import ktx.setOnThrottleClickListener
import app.ai.loading.FcmTokenListener
import app.ai.loading.MainActivityCloseListener
import app.base.BaseMvpActivity
import app.base.BasePresenter
import nav.FragmentChecker
import debug.DebugLog
import app.sticker.MainTagPresenter
import remote.RemoteState
import request.AdRequest
import request.OrderUtils
import selfad.SelfAdSource
import app.settings.AppPrefs
import app.state.Counter
import sync.StickerScanner
import app.analytics.Analytics
import utils.AppState
import zaltavik.ui.AppUtils
import zaltavik.ui.FragmentNavigator
import zaltavik.ui.LanguageHelper
import zaltavik.ui.PermissionHelper
import zaltavik.ui.PreferenceUtils
import utils.font
import utils.isViewVisible
import utils.setClickListener
import utils.setVisibleOrGone
import vk.VkAdLoader
import ads.nativeadapter.VkAdapters
import java.lang.ref.WeakReference
import java.util.Random
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements View.OnClickListener so that one onClick handles every bottom-bar button, and
 * BackupCallback so that a finished restore can refresh both tabs.
 */
class MainActivity : BaseMvpActivity<ActivityMainBinding, BasePresenter<*>>(), View.OnClickListener, BackupCallback {
    /**
     * Assigned only in initData, either reused from the FragmentManager or newly made; reading it
     * before initData has run throws UninitializedPropertyAccessException, and that applies to
     * onActivityResult and onBackupRestored as well.
     */
    lateinit var tabHomeFragment: TabHomeFragment
    lateinit var tabStickerFragment: TabStickerFragment
    /**
     * Created right after super.onCreate in onCreate.
     */
    lateinit var permissionUtils: PermissionHelper

    private val TAG = "MainActivity"
    /**
     * True while the home tab is selected; onClick changes it, onSaveInstanceState writes it under
     * "showHome", and onCreate reads it back so a recreated activity opens the same tab.
     */
    private var showHome = true

    override fun getLayoutId(): Int = 0

    override fun initViews() {
        // The observer is tied to this activity's lifecycle and is also removed explicitly in
        // onDestroy; it is the only way the two helper coroutines get started.
        BackupLiveDataStore.accountInfo.observe(this) {
            when (it.type) {
                1 -> {
                    val params = it.args
                    // Only the argument count is checked, so an args list whose first item is not
                    // a String or whose second is not a Boolean still throws ClassCastException on
                    // the casts below.
                    if (params.size == 2) {
                        val token: String = params[0] as String
                        val isInitOrRefresh = params[1] as Boolean
                        lifecycleScope.launch {
                            mainInitActionSuspend(token, isInitOrRefresh)
                        }
                    }
                }

                2 -> {
                    lifecycleScope.launch {
                        showHomeTabCoroutine()
                    }
                }
            }
        }
    }

    /**
     * Passes lifecycleScope into the action, so work it launches there is cancelled when the
     * activity is destroyed.
     */
    private suspend fun mainInitActionSuspend(token: String, isInitOrRefresh: Boolean) {
        MainInitActionSuspend(this, token, isInitOrRefresh).invoke(lifecycleScope)
    }

    private suspend fun showHomeTabCoroutine() {
    }

    override fun initData() {
        // Registers this activity for restore notifications; onDestroy sets the callback back to
        // null so the manager does not keep a destroyed activity.
        BackupManager.getInstance().callbackHolder.callback = this
        // 已打开应用次数
        var prefs =
            AppPrefs.getPrefs(StickerApplication.getAppContext())
        // Counts app opens; the default of 1 means the first run stores 2, and a stored 5 becomes
        // 6.
        val OpenAppCount = prefs.getInt("OpenAppCount", 1) + 1
        prefs = AppPrefs.getPrefs(StickerApplication.getAppContext())
        //提交保存
        prefs.edit().putInt("OpenAppCount", OpenAppCount).apply()

        // After process death or recreation the FragmentManager may already hold a restored tab
        // fragment, so it is reused rather than adding a second instance to the container.
        if (FragmentNavigator.findFragment(
                this,
                TabHomeFragment::class.java
            ) is TabHomeFragment
        ) {
            tabHomeFragment = FragmentNavigator.findFragment(
                this, TabHomeFragment::class.java
            ) as TabHomeFragment
        } else {
            tabHomeFragment = TabHomeFragment()
        }
        if (FragmentNavigator.findFragment(
                this,
                TabStickerFragment::class.java
            ) is TabStickerFragment
        ) {
            tabStickerFragment = FragmentNavigator.findFragment(
                this, TabStickerFragment::class.java
            ) as TabStickerFragment
        } else {
            tabStickerFragment = TabStickerFragment()
        }
        // Uses showHome, which may already hold the value restored in onCreate.
        switchTab(showHome)

        // Throttled to one click per 300 ms; confirming the dialog finishes this activity.
        binding.btnAdd.setOnThrottleClickListener(300L) {
            Analytics.logEvent(this, EventName.HomeClick, "Create")
            GoAlbumConfirmDialog(this@MainActivity, object : GoAlbumConfirmDialog.Listener {
                override fun onConfirm() {
                    finish()
                }
            }).show()
        }

        binding.btnHome.setClickListener(this)
        binding.btnSticker.setClickListener(this)
        binding.ivSetting.setClickListener(this)
        binding.ivGuide.setClickListener(this)
        binding.btnPro.setClickListener(this)
        binding.tvAddGuide.font("Montserrat-Bold-3.otf")
        // The "new" badge on the store tab follows isFirstClickStore, and while that key has never
        // been written it follows isUpdateUser instead; the first tap on the sticker tab writes
        // false, so the badge stays hidden from then on.
        binding.ivStoreNew.setVisibleOrGone(
            AppPrefs.getPrefs(StickerApplication.getAppContext())
                .getBoolean(
                    "isFirstClickStore",
                    AppPrefs.getPrefs(StickerApplication.getAppContext())
                        .getBoolean("isUpdateUser", false)
                )
        )

        // The form is shown only once the activity reaches the resumed state, so a form that loads
        // while the screen is paused waits instead of showing behind another screen.
        ConsentManager.getInstance()
            .init(this, object : ConsentCallback {
                override fun onFormLoaded() {
                    lifecycleScope.launch {
                        lifecycle.whenResumed {
                            ConsentManager.getInstance().showConsentForm(this@MainActivity)
                        }
                    }
                }

                // On dismissal or error the manager's fields are nulled and the static instance is
                // dropped, so it holds no reference to this activity.
                override fun onDismissed() {
                    val consentManager = ConsentManager.getInstance()
                    consentManager.consentInformation = null
                    consentManager.consentForm = null
                    consentManager.callback = null
                    ConsentManager.instance = null
                }

                override fun onError(error: String) {
                    val consentManager = ConsentManager.getInstance()
                    consentManager.consentInformation = null
                    consentManager.consentForm = null
                    consentManager.callback = null
                    ConsentManager.instance = null
                }

            })

        // Ads are requested only for users who are not pro and do not have ads disabled.
        if (!AdUtils.isAdDisabled(this) && !PreferenceUtils.isProUser()) {
            val applier = AlriDorManager.getInstance()
            val adLoadList = AdRequest()
            if (!AdUtils.isAdDisabled(this)) {
                // count starts at 0 and is not changed before the four builder checks below, so
                // none of those builders gets a layout_id.
                val adContainer = Counter()
                adContainer.count = 0

                val task = ArrayList<AdEntry>()
                // The argument is a non-empty literal, so this entry and the three that follow are
                // always added: three AdMob natives tagged h, m and r with ad_choices_position 1,
                // and one VK native tagged r with position 0.
                if (!TextUtils.isEmpty("ADMOB_NATIVE_UNIT_ID_H")) {
                    val builder = AdBuilder("ADMOB_NATIVE_UNIT_ID_H")
                    if (adContainer.count != 0) {
                        builder.bundle.putInt("layout_id", adContainer.count)
                    }
                    builder.bundle.putInt("ad_choices_position", 1)
                    builder.bundle.putBoolean("ban_video", false)
                    task.add(AdEntry(AdSource.NATIVE, "h", builder))
                }
                if (!TextUtils.isEmpty("ADMOB_NATIVE_UNIT_ID_M")) {
                    val builder = AdBuilder("ADMOB_NATIVE_UNIT_ID_M")
                    if (adContainer.count != 0) {
                        builder.bundle.putInt("layout_id", adContainer.count)
                    }
                    builder.bundle.putInt("ad_choices_position", 1)
                    builder.bundle.putBoolean("ban_video", false)
                    task.add(AdEntry(AdSource.NATIVE, "m", builder))
                }

                if (!TextUtils.isEmpty("ADMOB_NATIVE_UNIT_ID_R")) {
                    val builder = AdBuilder("ADMOB_NATIVE_UNIT_ID_R")
                    if (adContainer.count != 0) {
                        builder.bundle.putInt("layout_id", adContainer.count)
                    }
                    builder.bundle.putInt("ad_choices_position", 1)
                    builder.bundle.putBoolean("ban_video", false)
                    task.add(AdEntry(AdSource.NATIVE, "r", builder))
                }

                if (!TextUtils.isEmpty("VK_NATIVE_SLOT_ID")) {
                    val builder = AdBuilder("VK_NATIVE_SLOT_ID")
                    if (adContainer.count != 0) {
                        builder.bundle.putInt("layout_id", adContainer.count)
                    }
                    builder.bundle.putInt("ad_choices_position", 0)
                    builder.bundle.putBoolean("ban_video", false)
                    task.add(AdEntry(VkAdapters.nativeAdapterName, "r", builder))
                }
                // Remote config read as a JSON string; AD_R_N, when present, is a JSON array
                // giving the order of ad keys.
                val o = JsonUtil.getJson(this)
                var loadOrder: String? = null
                if (o != "") {
                    try {
                        val json = JSONObject(o)
                        // 广告加载顺序，每项为 key 或 key:加载率
                        if (json.has("AD_R_N")) {
                            val loadArr = JSONArray(json.getString("AD_R_N"))
                            val currentLoadArr = JSONArray()
                            // Each entry is either "key" or "key:rate". With a rate, prob is
                            // uniform in 1..100 and the key is kept only when prob <= rate, so
                            // "vk:30" survives about 30% of launches, a rate of 0 never survives
                            // and 100 always does. A rate that is not a number throws
                            // NumberFormatException in the enclosing try, which drops that entry.
                            // A plain key is kept only if AdOrderFilter allows it.
                            for (k in 0..<loadArr.length()) {
                                try {
                                    var adKey = loadArr.getString(k)
                                    if (adKey.contains(":")) {
                                        val loadRates: Array<String?> =
                                            TextUtils.split(adKey, ":")
                                        val rate = loadRates[1]!!.trim { it <= ' ' }.toInt()
                                        // 按加载率随机决定是否加载
                                        try {
                                            val prob = Random().nextInt(100) + 1
                                            if (prob > rate) continue
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            continue
                                        }
                                        adKey = loadRates[0]!!.trim { it <= ' ' }
                                        currentLoadArr.put(adKey)
                                    } else {
                                        if (AdOrderFilter.isAllowed(
                                                this,
                                                "AD_R_N",
                                                adKey
                                            )
                                        ) {
                                            currentLoadArr.put(adKey)
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // Even when every entry is filtered out, the result is the string
                            // "[]", which is not empty, so the default order below is not used in
                            // that case.
                            loadOrder = currentLoadArr.toString()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The default order is used when the config is missing, cannot be parsed or has no
                // AD_R_N; "vk" is inserted third only when the device locale's language is "ru".
                if (TextUtils.isEmpty(loadOrder)) {
                    val defOrder = JSONArray()
                    defOrder.put("a-n-h")
                    defOrder.put("f-n-h")
                    try {
                        val locale = resources.configuration.locale
                        if (locale.language == "ru") {
                            defOrder.put("vk")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    defOrder.put("a-n-m")
                    defOrder.put("a-n-r")
                    defOrder.put("f-n-r")
                    defOrder.put("s")

                    loadOrder = defOrder.toString()
                }
                // Never null here, because when the config left it empty the default branch
                // assigned it.
                val serverOrder: String = loadOrder!!
                // Both loaders receive the task list and order before the self-ad entry is
                // appended below.
                VkAdLoader.initialize(task, serverOrder, adContainer)
                AdLoader.load(task, serverOrder, adContainer, null)
                val builder = AdBuilder("")
                if (adContainer.count != 0) {
                    builder.bundle.putInt("layout_id", adContainer.count)
                }
                task.add(AdEntry(SelfAdSource.NATIVE, "n", builder))

                val orderInput = ""
                if (TextUtils.isEmpty(orderInput)) {
                    // When the ad-block check returns true, every entry is cleared before the
                    // order is applied, so nothing but an empty list reaches the loader.
                    if (AdBlockChecker.check(this)) {
                        task.clear()
                    }
                    DebugLog.applyOrder(serverOrder, task)
                } else {
                    DebugLog.applyOrder(OrderUtils.normalize(serverOrder), task)
                }
                adLoadList.addAll(task)
            }

            // Locks on the singleton manager so this loadAd call does not overlap another
            // synchronized use of the same instance.
            synchronized(applier) {
                applier.loadAd(this, null, adLoadList, false, true)
            }
        }

        // The pro badge and the pro button are always shown in opposite states.
        binding.ivPro.setVisibleOrGone(PreferenceUtils.isProUser())
        binding.btnPro.setVisibleOrGone(!PreferenceUtils.isProUser())
    }

    override fun initListeners() {
        binding.tvTitle.font("Montserrat-Bold-3.otf")
    }

    /**
     * Refreshes the pro badge and button; once the user is pro it also stops the interstitial
     * scheduler, drops its pending handler messages, dismisses each loaded ad's loader and empties
     * the map so none of them can show later.
     */
    override fun clearAds() {
        super.clearAds()
        binding.ivPro.setVisibleOrGone(PreferenceUtils.isProUser())
        binding.btnPro.setVisibleOrGone(!PreferenceUtils.isProUser())
        if (PreferenceUtils.isProUser()) {
            InterstitialAdManager.paused = true
            InterstitialAdManager.handler.removeCallbacksAndMessages(null)
            val holders = InterstitialAdManager.loadedAds
            for (holder in holders.values) {
                holder.loader?.dismiss(this)
            }
            holders.clear()
        }
    }

    override fun createPresenter(): BasePresenter<*> {
        return MainTagPresenter()
    }


    /**
     * Logs which tab was chosen, marks the matching bar icon as selected and hides the other tab
     * only if it is added. When the target fragment is not yet in the manager, any stale fragment
     * under the same class-name tag is removed, the instance is added and the transaction is
     * committed at once; the early return skips show(), because a newly added fragment is already
     * visible.
     */
    fun switchTab(isHome: Boolean) {
        if (isHome) {
            Analytics.logEvent(this, EventName.HomeClick, "My_sticker")
        } else {
            Analytics.logEvent(this, EventName.HomeClick, "Store")
        }

        binding.ivMainHome.setSelected(isHome)
        binding.ivMainSticker.setSelected(!isHome)
        val mFragmentManager = getSupportFragmentManager()
        val transaction = mFragmentManager.beginTransaction()
        if (isHome) {
            if (tabStickerFragment.isAdded()) {
                transaction.hide(tabStickerFragment)
            }
            if (!tabHomeFragment.isAdded()) {
                // 提交事务时先判断一下fragment是否添加，如果没有添加则先添加
                val fragments = getSupportFragmentManager().getFragments()
                if (!fragments.contains(tabHomeFragment)) {
                    if (mFragmentManager.findFragmentByTag(TabHomeFragment::class.java.getName()) != null) {
                        transaction.remove(mFragmentManager.findFragmentByTag(TabHomeFragment::class.java.getName())!!)
                    }
                    // 调用add方法添加fragment
                    transaction.add(R.id.fragmentContainer, tabHomeFragment, TabHomeFragment::class.java.getName())
                    finishTransaction(transaction)
                    return
                }
            }
            transaction.show(tabHomeFragment)
        } else {
            if (tabHomeFragment.isAdded()) {
                transaction.hide(tabHomeFragment)
            }

            if (!tabStickerFragment.isAdded()) {
                val fragments = getSupportFragmentManager().getFragments()
                if (!fragments.contains(tabStickerFragment)) {
                    if (mFragmentManager.findFragmentByTag(TabStickerFragment::class.java.getName()) != null) {
                        transaction.remove(mFragmentManager.findFragmentByTag(TabStickerFragment::class.java.getName())!!)
                    }
                    // 调用add方法添加fragment
                    transaction.add(
                        R.id.fragmentContainer, tabStickerFragment,
                        TabStickerFragment::class.java.getName()
                    )
                    finishTransaction(transaction)
                    return
                }
            }
            transaction.show(tabStickerFragment)
        }
        finishTransaction(transaction)
    }

    /**
     * commitAllowingStateLoss lets the commit go ahead after onSaveInstanceState, at the cost of
     * losing this change if the state is restored; any IllegalStateException is printed rather
     * than crashing.
     */
    private fun finishTransaction(transaction: FragmentTransaction) {
        // 提交事务，允许状态丢失
        try {
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }


    /**
     * Hiding is always applied. Showing is refused while the AI create guide fragment is present,
     * or while firstUseAi is still true; the layout listener in onCreate sets that flag to false
     * before it first shows the guide.
     */
    fun updateAiGuideVisibility(visible: Boolean) {
        var shouldShow = visible
        // 判断Fragment是否显示
        if (shouldShow) {
            if (FragmentChecker.containsActivity(this, GuideAiCreateFragment::class.java)) {
                return
            }
            if (PreferenceUtils.getPreference(true, "firstUseAi") as Boolean) {
                return
            }
        }
        binding.lavImage.setVisibleOrGone(shouldShow)
        binding.ivDown.setVisibleOrGone(shouldShow)
        binding.tvAddGuide.setVisibleOrGone(shouldShow)
    }


    /**
     * Any touch while the guide animation is visible hides the guide, and the event is still
     * passed on, so the tap also reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (binding.lavImage.isViewVisible()) {
            updateAiGuideVisibility(false)
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Forwards the result only to the tab that is currently visible, which is worked out from
     * whether the home tab is hidden.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (tabHomeFragment.isHidden()) {
            tabStickerFragment.onActivityResult(requestCode, resultCode, data)
        } else {
            tabHomeFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Back is handled in a fixed order: an open AI guide exits first, then an open settings page
     * is detached, then users who are not pro get the exit dialog, and only otherwise does the
     * activity's default back handling run.
     */
    override fun onBackPressed() {
        if (FragmentChecker.containsActivity(this, GuideAiCreateFragment::class.java)) {
            (FragmentNavigator.findFragment(
                this, GuideAiCreateFragment::class.java
            ) as GuideAiCreateFragment).exitGuide()
            return
        }
        if (FragmentChecker.containsActivity(this, SettingsFragment::class.java)) {
            FragmentNavigator.detachFragment(
                this, SettingsFragment::class.java
            )
            return
        }

        if (!PreferenceUtils.isProUser()) {
            val mainActivityWeakReference = WeakReference(this)
            try {
                val applier = AlriDorManager.getInstance()
                val activity = mainActivityWeakReference.get()
                val close = MainActivityCloseListener(this)
                // A new exit dialog is built only when none exists or the existing one is not
                // showing; when one is already showing, this block is skipped and the press falls
                // through to the default back handling.
                if (applier.exitDialog == null || !applier.exitDialog!!.isShowing()) {
                    var directShow = false
                    if (applier.adView != null && applier.loadedTime != -1L) {
                        // 已加载的广告未过期时直接展示
                        if (System.currentTimeMillis() - applier.loadedTime < applier.expireTime * 60 * 1000L) {
                            directShow = true
                        } else {
                            applier.loadedTime = -1L
                            val loader = applier.adLoader
                            if (loader != null) {
                                val root = loader.adapter
                                if (root != null) {
                                    root.onAdClosed(activity)
                                }
                                loader.pendingAd = null
                                loader.requestedAd = null
                                applier.adLoader = null
                            }
                            applier.adView = null
                        }
                    }

                    val closeListener = CloseListenerAdapter(close)
                    applier.exitDialog = applier.ExitDialog(
                        activity, directShow,
                        closeListener
                    )
                    applier.exitDialog!!
                        .setOnKeyListener(BackKeyListener(applier, close))
                    applier.exitDialog!!.show()
                    return
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        super.onBackPressed()
    }

    override fun onClick(v: View) {

        // Tapping the tab that is already selected does nothing, which avoids logging the event
        // again and running another transaction.
        if (v == binding.btnHome) {
            if (binding.ivMainHome.isSelected) {
                return
            }

            Logger.info(TAG, "onClick: btnHome")
            showHome = true
            switchTab(showHome)
        } else if (v == binding.btnSticker) {
            if (binding.ivMainSticker.isSelected) {
                return
            }
            Logger.info(TAG, "onClick: btnSticker")
            showHome = false
            switchTab(showHome)
            if (binding.ivStoreNew.isViewVisible()) {
                binding.ivStoreNew.setVisibleOrGone(false)
                AppPrefs.getPrefs(StickerApplication.getAppContext()).edit()
                    .putBoolean("isFirstClickStore", false).apply()
            }
        } else if (v == binding.ivSetting) {
            Logger.info(TAG, "onClick: ivSetting")

            // Settings replace the content of fl_container_main with slide animations mirrored for
            // right-to-left layouts, and the transaction goes on the back stack; onBackPressed
            // detaches the settings fragment itself before any of this back-stack handling is
            // reached.
            val mFragmentManager = getSupportFragmentManager()
            val transaction = mFragmentManager.beginTransaction()
            // 调用事务的setCustomAnimations方法为Fragment切换添加动画
            if (!DisplayUtils.isRtl(this)) {
                transaction.setCustomAnimations(
                    R.anim.slide_in_from_right, R.anim.exit_ltr,
                    R.anim.fade_in, R.anim.slide_out_to_right
                )
            } else {
                transaction.setCustomAnimations(
                    R.anim.slide_in_from_left, R.anim.exit_rtl,
                    R.anim.fade_in, R.anim.slide_out_to_left
                )
            }
            transaction.replace(
                R.id.fl_container_main, SettingsFragment(),
                SettingsFragment::class.java.getName()
            )
            // 调用事务的addToBackStack方法将事务添加到Fragment回退栈的栈顶
            transaction.addToBackStack(null)
            try {
                transaction.commitAllowingStateLoss()
            } catch (e: java.lang.IllegalStateException) {
                e.printStackTrace()
            }
        } else if (v == binding.ivGuide) {
            startActivity(Intent(this, GuideActivity::class.java))
            Analytics.logEvent(this, EventName.HomeClick, "Guide")
        } else if (v == binding.btnPro) {
            val intent = Intent(this@MainActivity, ProActivity::class.java)
            intent.putExtra("enterType", "MainPage")
            // Request code 9999 is also used for the pro screen opened from onCreate.
            startActivityForResult(intent, 9999)
        }
    }

    /**
     * The saved tab and the sticker packs are restored before super.onCreate runs. The delayed
     * getInstance runs after a 2 s delay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            StickerPackManager.load(this)
            showHome = savedInstanceState.getBoolean("showHome")
        }
        launchSafely {
            delay(2000L)
            StickerPackManager.getInstance(applicationContext)
        }
        // On a language change the activity is restarted with the saved language applied;
        // reRestart is set and RETURN2MAINACTIVITY_KEY is passed on. finish() only marks the
        // activity to close, so the rest of onCreate still runs.
        if (intent != null && intent.getBooleanExtra("CHANGE_LANGUAGE", false)) {
            finish()
            val language = LanguageHelper.getSavedLanguage()
            LanguageHelper.applyLanguage(language, this)
            LanguageHelper.updateResources(language, this)
            val restartIntent = Intent(this, MainActivity::class.java)
            restartIntent.putExtra("reRestart", true)
            restartIntent.putExtra(
                "RETURN2MAINACTIVITY_KEY",
                intent.getBooleanExtra("RETURN2MAINACTIVITY_KEY", false)
            )
            startActivity(restartIntent)
            Logger.log(4, TAG, "change language and restart")
        }
        // 透明状态栏，浅色状态栏图标
        val window = window
        // Removes fullscreen, makes the status bar transparent, lets the layout extend under it
        // and uses dark status-bar icons.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.statusBarColor = 0
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener())
        super.onCreate(savedInstanceState)
        permissionUtils = PermissionHelper(this)
        // The sticker scan runs in lifecycleScope and only when the permission is already granted.
        if (PermissionHelper.hasPermission(this)) {
            StickerScanner.instance.scan(lifecycleScope)
        }
        // Only on a fresh start, not on recreation. The launch guide is shown once to new users
        // and its flag is then written as false; otherwise a user who is not pro, after an upgrade
        // or when storeInstalled is set, is sent to the pro screen. Both flags are reset so that
        // screen opens only once for each trigger.
        if (savedInstanceState == null) {
            if (AppPrefs.getPrefs(StickerApplication.getAppContext()).getBoolean("FirstLaunchGuide", true) && AppState.isNewUser) {
                startActivity(Intent(this, LaunchGuideActivity::class.java))
                AppPrefs.getPrefs(StickerApplication.getAppContext()).edit()
                    .putBoolean("FirstLaunchGuide", false).apply()
            } else if ((AppState.isUpgrade || AppUtils.storeInstalled) && !PreferenceUtils.isProUser()) {
                val enterType: String
                if (AppState.isUpgrade) {
                    enterType = "Upgrade_Open"
                    Analytics.logEvent(this, EventName.EnterPro_PV, "Upgrade_Open")
                } else {
                    // Built from the stored OpenProCount minus one: a stored 3 gives "2_Open", and
                    // with no stored value the default of 1 gives "0_Open".
                    enterType = "${
                        AppPrefs.getPrefs(StickerApplication.getAppContext()).getInt("OpenProCount", 1) - 1
                    }_Open"
                    Analytics.logEvent(this, EventName.EnterPro_PV, enterType)
                }
                AppState.isUpgrade = false
                AppUtils.storeInstalled = false
                val intent = Intent(this, ProActivity::class.java)
                intent.putExtra("enterType", enterType)
                startActivityForResult(intent, 9999)
            }
        }
        binding.btnAdd.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed on the first layout pass, so this block runs only once per onCreate,
                    // once btnAdd has been laid out.
                    binding.btnAdd.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val aiDialogClosed = JsonUtil.getBoolean(
                        this@MainActivity, null, "ai_create_dialog_close", false
                    )
                    // 新用户首次进入时引导使用AI创建
                    if (AppState.isNewUser && savedInstanceState == null) {
                        // The guide appears only for a new user on a fresh start, while firstUseAi
                        // is still true and the remote flag ai_create_dialog_close is false.
                        // firstUseAi is cleared before the guide is shown, so it is not offered
                        // again.
                        if (PreferenceUtils.getPreference(true, "firstUseAi") as Boolean && !aiDialogClosed) {
                            PreferenceUtils.putPreference(false, "firstUseAi")
                            (presenter as MainTagPresenter).showAiCreateGuide(this@MainActivity, binding.btnAdd)
                        }
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes both registrations made in initViews and initData so neither source keeps calling
        // into a destroyed activity.
        BackupLiveDataStore.accountInfo.removeObservers(this)
        BackupManager.getInstance().callbackHolder.callback = null
    }

    override fun onPause() {
        super.onPause()
        // Image loads are paused while the screen is in the background and resumed in onResume.
        Glide.with(this).pauseRequests()
        if (!PreferenceUtils.isProUser()) {
            // For users who are not pro, interstitial scheduling stops and pending handler
            // messages are dropped; onResume restarts it through InterstitialAdManager.onResume.
            InterstitialAdManager.paused = true
            InterstitialAdManager.handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onResume() {
        super.onResume()
        Glide.with(this).resumeRequests()
        // Each resume clears the left-app flag and resets the remote check state to unchecked with
        // a count of 0.
        AppState.hasLeftApp = false
        RemoteState.checked = false
        RemoteState.checkCount = 0
        if (!PreferenceUtils.isProUser()) {
            InterstitialAdManager.onResume()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate before super.onCreate.
        outState.putBoolean("showHome", showHome)
    }

    /**
     * After a restore the sticker packs are reloaded, the home tab refetches its remote data and
     * only the sticker adapter item at position 1 is redrawn.
     */
    override fun onBackupRestored() {
        StickerPackManager.load(this)
        tabHomeFragment.refreshRemoteData()
        tabStickerFragment.adapter.notifyItemChanged(1)
    }

    companion object {
        const val ZERO: Int = 0
    }
}
