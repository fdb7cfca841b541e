/*
 * Shows the settings overlay: on creation it fades the menu in, fills five setting rows and routes
 * row taps by comparing the tapped title with the same string resources. A tap on the backdrop
 * closes the overlay, the pro banner opens the upgrade screen, and onResume hides both pro views
 * for pro users. Feedback and privacy go through the MainTagPresenter that createPresenter
 * supplies, and each row action also logs an analytics event.
 */
package app.fragment

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentSettingBinding
import zaltavik.ui.FragmentNavigator
import zaltavik.ui.PreferenceUtils
import zaltavik.ui.ViewUtils
import app.adapter.SettingAdapter
import app.analytics.Analytics
import app.base.BasePresenter
import app.base.BaseRatingFragment
import app.bean.SettingBean
import app.image.DisplayUtils
import app.image.Logger
import app.sticker.MainTagPresenter
import app.ui.panel.KeyboardUtils
import debug.DebugLog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.BackupActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.ProActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingsFragment : BaseRatingFragment<FragmentSettingBinding, BasePresenter<*>>(), View.OnClickListener {


    /**
     * Row data for SettingAdapter, cleared before refilling so a recreated view does not double
     * the rows.
     */
    private val items: ArrayList<SettingBean> = ArrayList()

    /**
     * The click handler casts presenter to MainTagPresenter, which holds only because this returns
     * that type.
     */
    override fun createPresenter(): BasePresenter<*> = MainTagPresenter()

    /**
     * settingRoot is the whole overlay, so a tap on it hides the menu at once and then detaches
     * this fragment; ivProBg opens the pro screen with "Settings" as the source label.
     */
    override fun onClick(v: View?) {
        if (v == binding.settingRoot) {
            binding.settingRoot.visibility = View.GONE
            FragmentNavigator.detachFragment(activity, SettingsFragment::class.java)
        } else if (v == binding.ivProBg) {
            ProActivity.Starter.start(activity, "Settings")
        }
    }

    /**
     * Checked on every resume, so a change in pro status made on another screen shows on return.
     */
    override fun onResume() {
        super.onResume()
        ViewUtils.setVisibleOrGone(binding.ivProBg, !PreferenceUtils.isProUser())
        ViewUtils.setVisibleOrGone(binding.clPro, !PreferenceUtils.isProUser())

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides any soft keyboard still open from the previous screen before the menu appears.
        activity.currentFocus?.let { KeyboardUtils.hideKeyboard(it) }

        // Only a fresh open animates: the menu appears after 250 ms and fades from alpha 0 to 1
        // over 150 ms, so it is fully shown about 400 ms after opening. After a restore it shows
        // at once. The coroutine runs in lifecycleScope, so it is cancelled if the fragment is
        // destroyed during the delay.
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                delay(250L)
                //显示设置菜单
                binding.settingRoot.visibility = View.VISIBLE
                val alpha = AlphaAnimation(0.0f, 1.0f)
                alpha.setDuration(150L)
                binding.settingRoot.startAnimation(alpha)
            }
        } else {
            binding.settingRoot.visibility = View.VISIBLE
        }

        items.clear()


        //备份
        items.add(SettingBean(R.drawable.ic_backup, getString(R.string.backup)))
        //多语言切换
        items.add(SettingBean(R.drawable.ic_language, getString(R.string.language)))

        // 反馈
        items.add(SettingBean(R.drawable.ic_feedback_help, getString(R.string.feedback)))

        // 分享
        items.add(SettingBean(R.drawable.ic_share, getString(R.string.share_app)))
        // 隐私
        items.add(SettingBean(R.drawable.ic_privacy, getString(R.string.privacy)))

        // When the yearlyTrialDays preference reads 0, the call to action switches to the
        // free-year text; otherwise the layout's own text stays.
        if (PreferenceUtils.getPreference(0, "yearlyTrialDays") == 0) {
            binding.tvGo.setText(R.string.get_a_year_free_now)
        }

        // The version label is the app version with a v prefix, so version 2.1 shows as v2.1.
        binding.tvVersion.setText("v" + DisplayUtils.getAppVersion(activity))
        binding.rvContent.setLayoutManager(LinearLayoutManager(activity))
        // Rows are told apart by their localized title, so these comparisons and the list above
        // must use the same string resources. A title that matches none of them does nothing.
        binding.rvContent.setAdapter(SettingAdapter(items)
            .apply { this@apply.listener = object : SettingAdapter.SettingClickListener {
                override fun onItemClick(str: String) {
                    if (str == getString(R.string.language)) {
                        Logger.log(tagName, "切换语言")
                        Analytics.logEvent(activity, EventName.SettingsClick, "LanguageSettingClick")
                        // The language page is added into setting_container on top of this menu,
                        // so detaching it returns to the settings list.
                        FragmentNavigator.createFragment(
                            activity,
                            LanguageFragment::class.java, null, R.id.setting_container, true, true
                        )
                    } else if (str == getString(R.string.backup)) {
                        Logger.log(tagName, "备份")
                        Analytics.logEvent(activity, EventName.SettingsClick, "BackupRestoreClick")
                        BackupActivity.goActivity(activity)
                    } else if (str == getString(R.string.feedback)) {
                        (presenter as MainTagPresenter).feedback(activity)
                        Logger.log(tagName, "反馈")

                        Analytics.logEvent(context, EventName.SettingsClick, "FeedbackClick")
                    } else if (str == getString(R.string.share_app)) {
                        // Share text is the formatted share message followed by the store link on
                        // a new line.
                        val text = getString(R.string.share_content_format) +
                            "\nhttps://play.google.com/store/apps/details?id=velrotix.whatsappstickers.personalstickersforwhatsapp"
                        val intent = Intent("android.intent.action.SEND")
                        intent.type = "text/plain"
                        intent.putExtra("android.intent.extra.TEXT", text)
                        // Launched with request code 225. A launch failure, such as no app
                        // handling the send action, is caught and only logged, so the menu stays
                        // open.
                        try {
                            activity.startActivityForResult(intent, 225)
                        } catch (e: Exception) {
                            DebugLog.log("Exception $e")
                        }
                        Logger.log(tagName, "分享")

                        Analytics.logEvent(context, EventName.SettingsClick, "ShareLinkClick")
                    } else if (str == getString(R.string.privacy)) {
                        (presenter as MainTagPresenter).privacyPolicy(activity)
                        Logger.log(tagName, "隐私政策")

                        Analytics.logEvent(context, EventName.SettingsClick, "PrivacyPolicyClick")
                    }
                }
            } })
        // The backdrop and the pro banner share this fragment as their click handler, and onClick
        // tells them apart by view.
        ViewUtils.setClickListenerAll(this, binding.settingRoot, binding.ivProBg)

        // Logs a page view each time the view is created, including recreation after a restore.
        Analytics.logEvent(activity,EventName.PV_UV,"SettingsPage")
    }
}
