/*
 * Handles the confirm tap on the language page. If the chosen index equals the current language
 * index, it only detaches LanguageFragment. Otherwise it applies and saves the chosen locale,
 * finishes the activity and starts MainActivity with two true flags, so the main screen is rebuilt
 * in the new language.
 */
package app.fragment

import zaltavik.ui.FragmentNavigator
import zaltavik.ui.LanguageHelper
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.MainActivity

private class LanguageConfirmClickListener(private val fragment: LanguageFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireActivity throws if the fragment is no longer attached, so a late tap fails here
        // rather than passing null on.
        val activity = fragment.requireActivity() as AppCompatActivity

        // 选择的是当前语言时直接关闭语言页
        if (LanguageHelper.getCurrentLanguageIndex() == fragment.selectedIndex) {
            FragmentNavigator.detachFragment(activity, LanguageFragment::class.java)
        } else {
            val language = fragment.selectedIndex

            // 将应用语言设置为所选项目代表的语言环境。
            LanguageHelper.setLanguage(language, activity)

            // 保存选定语言的索引
            LanguageHelper.saveLanguageIndex(language, activity)

            // 重新打开主页并标记语言已更改
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("RETURN2MAINACTIVITY_KEY", true)
            intent.putExtra("CHANGE_LANGUAGE", true)

            // 结束当前activity
            activity.finish()

            fragment.startActivity(intent)
        }
    }
}
