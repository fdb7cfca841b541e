/*
 * Shows the subscription paywall, where the user picks a monthly, yearly or yearly-with-trial
 * plan, sees prices pushed from a SubscriptionDialog view model, and starts a purchase or a
 * restore. onCreate inflates the binding, creates the view model, asks it to load prices and picks
 * a first plan from the stored trial-day count. It then observes the view model's LiveData, all
 * before super.onCreate runs. Price events arrive in onChanged, which chooses the plan again and
 * fills in the price texts. selectPlan alone records selectedPlan and repaints the plan cards, and
 * onClick reads selectedPlan to decide which buy call to make.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity

import app.ads.ViewRunnable

import app.ai.loading.BuyButtonPulseAnimator
import app.ai.loading.ProPurchaseListener

import app.backup.SubscriptionDialog
import app.backup.UiEvent

import app.billing.AppBillingManager
import app.billing.PurchaseUpdateListener
import app.billing.QuerySubsTask

import zaltavik.ui.LanguageHelper
import zaltavik.ui.PreferenceUtils
import zaltavik.ui.ViewUtils
import zaltavik.ui.isNetworkConnected

import app.image.DisplayUtils
import app.image.Logger

import base.BaseActivity

import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.util.BaseInitializer
import velrotix.whatsappstickers.personalstickersforwhatsapp.util.RestoreHelper
import velrotix.whatsappstickers.personalstickersforwhatsapp.util.ThemeInitializer
import toast.ToastUtils
import velrotix.whatsappstickers.personalstickersforwhatsapp.util.WindowInitializer

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.analytics.Analytics
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityProBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.DialogProLoadingBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.setting.PolicyActivity

/**
 * The activity observes itself for UiEvent, so the view model's events land in onChanged, and a
 * single onClick serves every clickable view.
 */
class ProActivity : BaseActivity(), View.OnClickListener, Observer<UiEvent> {

  /**
   * Both are assigned in onCreate before super.onCreate; reading them earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var vb: ActivityProBinding
  lateinit var vm: SubscriptionDialog
  /**
   * Set true when a restore query starts and cleared in the purchase listener callback, so taps on
   * restore made while a query is pending are dropped.
   */
  var restoring = false

  /**
   * Comes from the "enterType" extra and is sent with the page-view and buy-click analytics
   * events; it is empty when the extra is missing.
   */
  var enterType = ""

  /**
   * Holds one of the Plan constants and is normally changed through selectPlan, so the cards and
   * this value stay in step.
   */
  var selectedPlan = Plan.MONTH

  /**
   * Only events whose type equals vm.requestCode are handled. Their args are read by position:
   * year price, month price, yearly-per-month price and trial days, and a different type at any
   * slot throws ClassCastException. With 7 trial days the trial card shows and YEAR_TRIAL is
   * selected; with 0 the card is gone and MONTH is selected. Either way, any plan the user tapped
   * before prices arrived is replaced.
   */
  override fun onChanged(value: UiEvent) {
    if (value.type == vm.requestCode) {
      val args = value.args
      val year = args[0] as String
      val month = args[1] as String
      var yearly_per_month = args[2] as String
      val yearTrialDays = args[3] as Int
      // The yearly-per-month value falls back to a fixed price text when empty, and it is only
      // used in the log line below.
      if (TextUtils.isEmpty(yearly_per_month)) {
        yearly_per_month = "$2.99"
      }
      ViewUtils.setVisibleOrGone(vb.clYearTrial, yearTrialDays > 0)

      // With the trial card gone, the buy button gets a 16dp bottom margin, converted to pixels
      // for the layout params.
      if (yearTrialDays == 0) {
        val layoutParams = vb.btnBuy.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = DisplayUtils.dpToPx(this, 16f)
        vb.btnBuy.layoutParams = layoutParams
      }

      if (yearTrialDays > 0) {
        selectedPlan = Plan.YEAR_TRIAL
      } else {
        selectedPlan = Plan.MONTH
      }
      selectPlan(selectedPlan)
      Logger.d(tagName,
          "yearPrice: $year, monthPrice: $month  yearlyPerMonthPrice: $yearly_per_month")
      vb.tvMonthPrice.text = month
      vb.tvYearPrice.text = year
      vb.tvYearTrialTitle.text = getString(R.string.btn_days_free_trial, yearTrialDays.toString())
      vb.tvYearTrialDesc.text = getString(R.string.only_per_year, year)
    }
  }

  /**
   * The layout is set from ActivityProBinding in onCreate, so no resource id is given here.
   */
  override fun getLayoutId(): Int {
    return 0
  }

  override fun initViews() {
    // Reading prefListener here creates the lazy instance; onDestroy unregisters that same
    // instance.
    PreferenceUtils.getPreferences().registerOnSharedPreferenceChangeListener(prefListener)
    vb.lavBuy.addAnimatorListener(BuyButtonPulseAnimator(this))
  }

  override fun initData() {
    val intent = intent
    enterType = intent.getStringExtra("enterType") ?: ""

    vb.tvTerm.paintFlags = vb.tvTerm.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    vb.tvRestore.paintFlags = vb.tvTerm.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    Analytics.logEvent(appContext, EventName.EnterPro_PV, enterType)
    Logger.d("dbg", "语言: ${LanguageHelper.currentLanguage()}")

    // Title size is chosen by the exact display name of the current language: the listed languages
    // get 14sp, Ukrainian gets 13sp and all others get 18sp.
    when (LanguageHelper.currentLanguage()) {
      "Bahasa Melayu",
      "Русский",
      "Deutsch",
      "Svenska",
      "ไทย",
      "Dansk",
      "Čeština",
      "हिन्दी",
      "Tiếng Việt" -> {
        vb.tvYearTrialTitle.textSize = 14f
      }

      "Українська" -> {
        vb.tvYearTrialTitle.textSize = 13f
      }

      else -> {
        vb.tvYearTrialTitle.textSize = 18f
      }
    }

    // The compact layout puts the title back to 18sp and shows the monthly-bill tip filled from
    // the stored "monthlyPrice" preference, which defaults to an empty string.
    if (LanguageHelper.isCompact()) {
      vb.tvYearTrialTitle.textSize = 18f
      vb.tvYearTrialDesc.textSize = 12f;
      vb.tvTip.text = getString(R.string.general_pro_tip_see_your_monthly_bill,
          PreferenceUtils.getPreference("", "monthlyPrice"))
    } else {
      // The leading space is replaced by the tip icon
      val string = SpannableString("  \u200B" + getString(R.string.general_pro_tip1))
      val drawable = resources.getDrawable(R.drawable.ic_pro_tip)
      drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
      // The ImageSpan covers only index 0, so the icon replaces the first space and the second
      // space leaves a gap before the tip text.
      string.setSpan(ImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
      vb.tvTip.text = string
    }

  }

  override fun initListeners() {
    // All seven views go to onClick below, which tells them apart by identity.
    ViewUtils.setClickListenerAll(this, vb.ivBack, vb.clYear, vb.clYearTrial, vb.clMonth, vb.btnBuy,
        vb.tvTerm,
        vb.tvRestore)
  }

  /**
   * Repaints all three cards so exactly one has the selected background and green text. The
   * discount badge is only visible for YEAR_TRIAL; it uses INVISIBLE, not GONE, so the layout
   * keeps its space. An unknown plan value only hides the badge and leaves the cards as they were.
   */
  fun selectPlan(plan: Int) {
    selectedPlan = plan
    vb.tvSaveDiscount.visibility = if (plan == Plan.YEAR_TRIAL) View.VISIBLE else View.INVISIBLE

    when (plan) {
      Plan.MONTH -> {
        vb.clYearTrial.setBackgroundResource(R.drawable.bg_pro_plan_unselect)
        vb.clYear.setBackgroundResource(R.drawable.bg_pro_plan_unselect)
        vb.clMonth.setBackgroundResource(R.drawable.bg_pro_plan_select)
        vb.tvYearTitle.setTextColor(Color.parseColor("#1D1E20"))
        vb.tvYearTrialTitle.setTextColor(Color.parseColor("#1D1E20"))
        vb.tvYearPrice.setTextColor(Color.parseColor("#1D1E20"))
        vb.tvMonthTitle.setTextColor(Color.parseColor("#00c979"))
        vb.tvMonthPrice.setTextColor(Color.parseColor("#00c979"))
        if (LanguageHelper.isCompact()) {
          vb.tvTip.text = getString(R.string.general_pro_tip_see_your_monthly_bill,
              PreferenceUtils.getPreference("", "monthlyPrice"))
        }
      }

      Plan.YEAR -> {
        vb.clYearTrial.setBackgroundResource(R.drawable.bg_pro_plan_unselect)
        vb.clYear.setBackgroundResource(R.drawable.bg_pro_plan_select)
        vb.clMonth.setBackgroundResource(R.drawable.bg_pro_plan_unselect)
        vb.tvYearTitle.setTextColor(Color.parseColor("#00c979"))
        vb.tvYearTrialTitle.setTextColor(Color.parseColor("#1D1E20"))
        vb.tvYearPrice.setTextColor(Color.parseColor("#00c979"))
        vb.tvMonthTitle.setTextColor(Color.parseColor("#1D1E20"))
        vb.tvMonthPrice.setTextColor(Color.parseColor("#1D1E20"))
        if (LanguageHelper.isCompact()) {
          vb.tvTip.text = getString(R.string.general_pro_tip_see_your_yearly_bill,
              PreferenceUtils.getPreference("", "yearlyPrice"))
        }
      }

      Plan.YEAR_TRIAL -> {
        vb.clYearTrial.setBackgroundResource(R.drawable.bg_pro_plan_select)
        vb.clYear.setBackgroundResource(R.drawable.bg_pro_plan_unselect)
        vb.clMonth.setBackgroundResource(R.drawable.bg_pro_plan_unselect)
        vb.tvYearTitle.setTextColor(Color.parseColor("#1D1E20"))
        vb.tvYearTrialTitle.setTextColor(Color.parseColor("#00c979"))
        vb.tvYearPrice.setTextColor(Color.parseColor("#1D1E20"))
        vb.tvMonthTitle.setTextColor(Color.parseColor("#1D1E20"))
        vb.tvMonthPrice.setTextColor(Color.parseColor("#1D1E20"))
        if (LanguageHelper.isCompact()) {
          vb.tvTip.text = getString(R.string.general_pro_tip_see_your_yearly_bill,
              PreferenceUtils.getPreference("", "yearlyPrice"))
        }
      }
    }
  }

  override fun onClick(v: View) {
    // Debounce: a missing tag counts as allowed. An allowed click sets the tag to false and posts
    // ViewRunnable after 500 ms, and any click that finds false returns early.
    var ignoreClick: Boolean = v.getTag(R.id.tag_click) as? Boolean ?: true
    if (ignoreClick) {
      v.setTag(R.id.tag_click, false)
      v.postDelayed(ViewRunnable(v, 3), 500)
    }

    if (!ignoreClick) {
      Logger.d(tagName, "onClick: 快速点击")
      return
    }
    when (v) {
      vb.ivBack -> {
        finish()
      }

      vb.clYearTrial -> {
        selectPlan(Plan.YEAR_TRIAL)
      }

      vb.clYear -> {
        selectPlan(Plan.YEAR)
      }

      vb.clMonth -> {
        selectPlan(Plan.MONTH)
      }

      vb.btnBuy -> {
        // The network check comes before the click is logged, so offline taps are not counted.
        if (!isNetworkConnected(this)) {
          ToastUtils.show(R.string.no_network)
          return
        }
        Analytics.logEvent(appContext, EventName.EnterPro_Click, enterType)
        when (selectedPlan) {
          Plan.YEAR_TRIAL -> {
            // Runs in lifecycleScope, so if the activity is destroyed during the delay, the
            // purchase call below never runs.
            lifecycleScope.launch {

              // 显示年度免费试用支付结果Dialog
              if (vm.dialog2 == null || !vm.dialog2!!.isShowing) {
                // The dialog is kept on vm, and a new one is only built when none is showing, so
                // repeated taps do not stack dialogs.
                vm.dialog2 = Dialog(this@ProActivity, R.style.DialogTheme)
                val inflate = DialogProLoadingBinding.inflate(layoutInflater)
                vm.dialog2?.setContentView(inflate.root)
                vm.dialog2?.setCancelable(false)
                vm.dialog2?.setCanceledOnTouchOutside(false)

                val days: String = vm.yearlyFreeBilling?.freeTrialDays.toString()
                val str = SpannableString(getString(R.string.pay_success_msg, days))
                val highlightText = getString(R.string.btn_days_free_trial_highlight, days)
                // The highlight text must occur inside the message in every translation; otherwise
                // indexOf returns -1 and setSpan throws.
                val index = str.indexOf(highlightText)
                val highlightColor = TextAppearanceSpan(this@ProActivity, R.style.my_highlight_text)
                str.setSpan(highlightColor, index, index + highlightText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                inflate.tvDesc.text = str

                val dialogWindow = vm.dialog2?.window
                dialogWindow?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT)
                dialogWindow?.setGravity(Gravity.CENTER)

                vm.dialog2?.show()
              }

              // The confirmation stays on screen for two seconds and is dismissed before the
              // purchase flow starts.
              delay(2000)
              // 定时关闭Dialog
              vm.dialog2?.run {
                if (isShowing) {
                  dismiss()
                }
              }

              // The flag pairs passed to vm.buy are (true, true) for the trial plan, (true, false)
              // for the yearly plan and (false, false) for everything else.
              vm.buy(this@ProActivity, true, true)
            }
          }

          Plan.YEAR -> {
            vm.buy(this, true, false)
          }

          else -> {
            vm.buy(this, false, false)
          }
        }
      }

      vb.tvTerm -> {
        val intent1 = Intent(this, PolicyActivity::class.java)
        // PolicyActivity gets a web type of 0, black as its colour and the terms-of-use title.
        intent1.putExtra("webType", 0)
        intent1.putExtra("color", Color.BLACK)
        intent1.putExtra("title", getString(R.string.term_of_use))
        startActivity(intent1)
      }

      vb.tvRestore -> {
        // These two run before the restoring check, so they run on every tap, even one that is
        // then ignored.
        WindowInitializer.init(this)
        RestoreHelper.attach(this)

        if (restoring) return

        restoring = true
        // This replaces any earlier global purchase listener; the callback clears restoring and
        // shows a success or error toast.
        AppBillingManager.purchaseListener = PurchaseUpdateListener { success: Boolean ->
          restoring = false
          if (success) {
            ToastUtils.show(R.string.status_verified)
          } else {
            ToastUtils.showText(
                getString(R.string.restore_error_msg, getString(R.string.app_name)))
          }
        }
        val billingManager = AppBillingManager.billingManager
        // The subscription query is handed to runWhenReady instead of being run at once.
        billingManager.runWhenReady(QuerySubsTask(billingManager))
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    BaseInitializer.init(this)
    ThemeInitializer.init(this)
    vb = ActivityProBinding.inflate(layoutInflater)
    setContentView(vb.root)

    vm = SubscriptionDialog()
    vm.loadPrices(true)
    // The stored "yearlyTrialDays" defaults to 0 and is read as a Number, so both Int and Long
    // values work; it sets the first plan before live prices arrive.
    selectedPlan = if ((PreferenceUtils.getPreference(0, "yearlyTrialDays") as Number).toInt() > 0) {
      Plan.YEAR_TRIAL
    } else {
      Plan.MONTH
    }
    selectPlan(selectedPlan)
    // liveData2.value must already hold a LiveData of UiEvent, or the cast throws; the observer is
    // bound to this activity's lifecycle.
    @Suppress("UNCHECKED_CAST")
    (vm.liveData2.value as LiveData<UiEvent>).observe(this, this)

    val window = window
    // Clears fullscreen, makes the status bar transparent with dark icons and lets the layout draw
    // behind it.
    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    window.statusBarColor = Color.TRANSPARENT
    val decorView = window.decorView
    val vis = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    decorView.systemUiVisibility = vis

    // super.onCreate runs last, after vb, vm and selectedPlan are all set.
    super.onCreate(savedInstanceState)
  }

  override fun onDestroy() {
    super.onDestroy()
    PreferenceUtils.getPreferences().unregisterOnSharedPreferenceChangeListener(prefListener)
  }

  /**
   * Lazy, so registration and unregistration use the same listener instance.
   */
  private val prefListener by lazy {
    ProPurchaseListener(this)
  }

  /**
   * Integer plan ids that are compared in selectPlan, onChanged and the buy branch.
   */
  object Plan {
    const val MONTH = 1
    const val YEAR = 2
    const val YEAR_TRIAL = 3
  }

  companion object Starter {
    const val DEFAULT_TYPE = 0

    /**
     * Opens the paywall with request code 9999; a null enterType becomes an empty string in
     * initData.
     */
    fun start(context: FragmentActivity, enterType: String?) {
      val intent = Intent(context, ProActivity::class.java)
      intent.putExtra("enterType", enterType)
      context.startActivityForResult(intent, 9999)
    }
  }
}
