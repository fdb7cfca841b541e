/*
 * Base fragment that builds its view binding and view model from the subclass's generic type
 * arguments and logs lifecycle steps under getScreenName. onAttach stores the host activity,
 * onCreateView fills binding and viewModel by reflection, and onViewCreated then relies on binding
 * being set. A CreateStickerPackSheet hosted outside MainActivity gets a black status bar on
 * attach and a reset in onDestroyView. Each view creation with a context also logs a
 * select_content analytics event naming the screen.
 */
package app.ui.base

import zaltavik.ui.resetStatusBarColor
import zaltavik.ui.setStatusBarColor
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.backup.BaseLoadingDialog
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication
import app.image.DisplayUtils
import app.image.Logger
import com.google.firebase.analytics.FirebaseAnalytics
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import app.cutout.CreateStickerPackSheet
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.MainActivity
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Subclasses must pass concrete classes as both type arguments, because onCreateView reads them by
 * reflection to build binding and viewModel. A type variable in their place makes the Class cast fail at
 * runtime.
 */
abstract class BaseFragment<T : ViewBinding, M : BaseLoadingDialog> : Fragment() {
    /**
     * Set in onAttach; the cast throws unless the host is an AppCompatActivity.
     */
    lateinit var appActivity: AppCompatActivity

    lateinit var binding: T

    /**
     * Taken from this fragment's own viewModelStore, so it is scoped to the fragment rather than
     * the activity.
     */
    lateinit var viewModel: M

    /**
     * Read from StickerApplication when the fragment object is constructed, before any attach.
     */
    val appContext: Context = StickerApplication.appContext

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        appActivity = activity as AppCompatActivity
        // The same condition is checked in onDestroyView, which undoes this colour change.
        if (this is CreateStickerPackSheet && appActivity !is MainActivity) {
            setStatusBarColor(appActivity, R.color.full_opacity_black)
        }

        Logger.log("BaseFragment", "attach to ${getScreenName()}")
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        var currentClass: Class<*> = javaClass
        var type: Type? = currentClass.genericSuperclass

        // Traverse up until we find a ParameterizedType
        while (type !is ParameterizedType) {
            // For a subclass of a subclass, this climbs to the first class whose superclass is
            // written with type arguments.
            currentClass = currentClass.superclass
            type = currentClass.genericSuperclass
        }

        if (type is ParameterizedType) {
            for (arg in type.actualTypeArguments) {
                val clazz = arg as Class<*>

                // Arguments are sorted by what they extend, not by position, so the order of T and
                // M does not decide which field they fill.
                if (ViewBinding::class.java.isAssignableFrom(clazz) && clazz != ViewBinding::class.java) {
                    // Generated binding classes expose a static inflate with these three
                    // parameters; passing false leaves attaching the view to the fragment
                    // machinery.
                    val inflateMethod = clazz.getDeclaredMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
                    )
                    @Suppress("UNCHECKED_CAST") binding =
                        inflateMethod.invoke(null, inflater, container, false) as T
                } else if (BaseLoadingDialog::class.java.isAssignableFrom(clazz)) {
                    // The view model must be constructible by the default factory; later view
                    // creations get the same stored instance.
                    @Suppress("UNCHECKED_CAST") viewModel = ViewModelProvider(
                        viewModelStore, defaultViewModelProviderFactory
                    ).get(clazz as Class<M>)
                }
            }
        }


        // If no ViewBinding type argument was found, binding is still uninitialized and this access
        // throws.
        return binding.root
    }

    /**
     * Provide the screen name for logging and analytics
     */
    abstract fun getScreenName(): String

    override fun onDestroy() {
        super.onDestroy()
        Logger.log(getScreenName(), "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.log(getScreenName(), "onDestroyView")
        if (this is CreateStickerPackSheet && appActivity !is MainActivity) {
            resetStatusBarColor(appActivity)
        }
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.log(getScreenName(), "onHiddenChanged: hidden=$hidden")
    }

    override fun onPause() {
        super.onPause()
        Logger.log(getScreenName(), "onPause")
    }

    override fun onResume() {
        super.onResume()
        Logger.log(getScreenName(), "onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A clickable root consumes touches on its empty areas, so they do not reach views stacked
        // beneath this fragment.
        view.isClickable = true

        super.onViewCreated(view, savedInstanceState)
        val context = context
        val screenName = getScreenName()

        Logger.log("FbAnalyticsUtils", "Screen/$screenName")
        if (!TextUtils.isEmpty("Screen")) {
            val keys = arrayOf("content_type", "item_id", "item_name")
            val values = arrayOf<Any>("Screen", screenName, screenName)
            if (context != null) {
                val analytics = FirebaseAnalytics.getInstance(context)
                val params = Bundle()
                // A failing entry stops filling the bundle; the event is still logged
                try {
                    // Three matches the length of both arrays; all values here are Strings, so
                    // only putString runs.
                    for (i in 0 until 3) {
                        when (val value = values[i]) {
                            is String -> params.putString(keys[i], value)
                            is Long -> params.putLong(keys[i], value)
                            is Int -> params.putInt(keys[i], value)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                analytics.logEvent("select_content", params)
            }
        }

        Logger.log(getScreenName(), "onViewCreated: savedInstanceState=$savedInstanceState")
        // fl_loading is optional; when a layout has a view with that id, its height is set to the
        // full screen height.
        val loading = binding.root.findViewById<View>(R.id.fl_loading)
        if (loading != null) {
            loading.layoutParams.height = DisplayUtils.getScreenHeight(appContext)
        }
    }
}
