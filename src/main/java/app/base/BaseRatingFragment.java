/*
 * Plain Fragment base with the same presenter and reflected-binding setup as BaseMvpFragment, plus
 * rating prompts. showFeedbackDialog opens a bottom-anchored dialog listing four help rows.
 * Dismissing that dialog reads the share count and passes it to maybeShowRating, which either
 * shows the rate dialog or, when a flow is ending, tries an interstitial ad. For ErrorBottomSheet
 * instances hosted outside MainActivity, the status bar turns white in onCreate and is reset in
 * onDestroyView.
 */
package app.base;

import ads.banner.InterstitialAdManager;

import app.cutout.ErrorBottomSheet;
import app.drawing.RateItem;
import app.image.DisplayUtils;
import app.ratedialog.RateManager;
import app.ratelistener.RateListener;
import tracking.EventTracker;
import app.settings.AppPrefs;
import app.sticker.home.ConfirmDialogFragment;
import app.sticker.ui.TitledImageAdapter;
import app.ui.base.StickerPackManager;

import zaltavik.ui.ActivityUiKt;
import zaltavik.ui.FontManager;
import zaltavik.ui.PreferenceUtils;
import zaltavik.ui.StickerPrefs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.feedback.FeedbackActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.MainActivity;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRatingFragment<B extends ViewBinding, T extends BasePresenter> extends Fragment {

    public T presenter;
    public B binding;

    public AppCompatActivity activity;
    public Context context;
    public ConfirmDialogFragment loadingDialog;

    public abstract T createPresenter();

    public String getTagName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Log.e(getTagName(), "onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws if the host is not an AppCompatActivity. activity is used later for the
        // status bar, the dialogs and the rating prefs.
        activity = (AppCompatActivity) getActivity();
        context = StickerApplication.getAppContext();
        presenter = createPresenter();
        ((BasePresenter) presenter).view = this;
        presenter.handleSavedState(savedInstanceState);
        // Paired with the reset in onDestroyView under the same condition, so the status bar is
        // restored for exactly the fragments that changed it.
        if (isMainTab() && !(activity instanceof MainActivity)) {
            ActivityUiKt.setStatusBarColor(activity, R.color.white);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Type mSuperclass = getClass().getGenericSuperclass();
        Class<?> mClass = getClass();
        try {
            // Same hierarchy walk as BaseMvpFragment: it stops at the first parameterized generic
            // superclass, or when getSuperclass runs out and returns null.
            while (!(mSuperclass instanceof ParameterizedType)) {
                mClass = mClass.getSuperclass();
                if (mClass == null) {
                    break;
                }
                mSuperclass = mClass.getGenericSuperclass();
            }
            if (mSuperclass instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) mSuperclass).getActualTypeArguments();
                for (Type type : types) {
                    if (ViewBinding.class.isAssignableFrom((Class<?>) type) && type != ViewBinding.class) {//获取泛型中的ViewBding对象
                        Class clz = (Class) type;//获取Class对象
                        Method m = clz.getDeclaredMethod("inflate", LayoutInflater.class);
                        // Calls the binding class's static inflate(LayoutInflater). The container
                        // is not passed, so the returned root has no parent.
                        binding = (B) m.invoke(null, inflater);//此处调用了binding的初始化方法
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(getTagName(), "mBinding-Exception: " + e);
            Log.e(getTagName(), "e.getLocalizedMessage(): " + e.getLocalizedMessage());
        }
        // A failed lookup or inflate ends here as a RuntimeException instead of returning a null
        // view.
        if (binding == null) {
            throw new RuntimeException("init error");
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(getTagName(), "onViewCreated---savedInstanceState : " + savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(getTagName(), "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(getTagName(), "onResume");
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(getTagName(), "onPause");
    }

    @Override
    public final void onStop() {
        super.onStop();
        Log.e(getTagName(), "onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(getTagName(), "onDestroyView");
        if (presenter != null) {
            presenter.release();
        }
        if (loadingDialog != null) {
            loadingDialog.callback = null;
        }
        // Same condition as in onCreate, so only the fragment that set the white status bar resets
        // it.
        if (isMainTab() && !(activity instanceof MainActivity)) {
            ActivityUiKt.resetStatusBarColor(activity);
        }
    }

    public final void showFeedbackDialog() {
        // Local copy used for the sizing below and captured by the dismiss listener.
        AppCompatActivity host = activity;
        Dialog feedbackDialog = new Dialog(activity, R.style.BaseDialog);
        feedbackDialog.setContentView(R.layout.dialog_whatsapp_help);
        final TextView title = feedbackDialog.findViewById(R.id.tv_dialog_title);
        final TextView close = feedbackDialog.findViewById(R.id.tv_dialog_close);
        FontManager.applyFont(title, "Montserrat-Bold-3.otf");
        FontManager.applyFont(close, "Montserrat-Bold-3.otf");

        RecyclerView recyclerView = feedbackDialog.findViewById(R.id.rv_rate);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        List<RateItem> list = new ArrayList<>();
        // Each row holds a numbered background, an icon, a description string and a dp value
        // converted to pixels here. The adapter shows the rows in the order they are added.
        list.add(new RateItem(R.drawable.back_num_1, R.drawable.ic_rate_dialog_heart, R.string.rate_dialog_item_desc_1, DisplayUtils.dpToPx(host, 13.0F)));
        list.add(new RateItem(R.drawable.back_num_2, R.drawable.ic_rate_dialog_feedback, R.string.rate_dialog_item_desc_2, DisplayUtils.dpToPx(host, 16.0F)));

        list.add(new RateItem(R.drawable.back_num_3, R.drawable.ic_rate_dialog_share, R.string.rate_dialog_item_desc_3, DisplayUtils.dpToPx(host, 11.0F)));
        list.add(new RateItem(R.drawable.back_num_4, R.drawable.ic_rate_dialog_create, R.string.rate_dialog_item_desc_4, DisplayUtils.dpToPx(host, 16.0F)));
        TitledImageAdapter adapter = new TitledImageAdapter(list);
        recyclerView.setAdapter(adapter);

        close.setOnClickListener(new DismissClickListener(feedbackDialog));

        // The window spans the full screen width. Its height is the screen height minus the pixel
        // value dpToPx gives for 92, and the gravity below anchors it to the bottom.
        feedbackDialog.getWindow().setLayout(
                DisplayUtils.getDisplayMetrics(host.getApplicationContext()).widthPixels,
                DisplayUtils.getDisplayMetrics(host.getApplicationContext()).heightPixels - DisplayUtils.dpToPx(host, 92.0F)
        );
        feedbackDialog.getWindow().setGravity(Gravity.BOTTOM);
        feedbackDialog.getWindow().setWindowAnimations(R.style.DialogAnimationBottom);
        feedbackDialog.show();
        // Attached after show(), yet it still runs on any later dismissal, including the close
        // button. It passes isEnd false, so no ad can follow from here.
        feedbackDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                long num = AppPrefs.getShareCount(host);
                maybeShowRating(num, false);

            }
        });
    }

    /**
     * Shows the rate dialog when shareCount is 1 or a multiple of 3 and "isRated" is unset: 0, 1,
     * 3 and 6 qualify, while 2, 4 and 5 do not. Otherwise, only when isEnd is true and the user is
     * not a pro user, it tries to show an interstitial ad.
     */
    public final void maybeShowRating(long shareCount, boolean isEnd) {
        if ((shareCount % 3L == 0 || shareCount == 1) && !AppPrefs.getPrefs(activity).getBoolean("isRated", false)) {
            RateManager rateManager = new RateManager(activity);
            // A fresh manager is built on each call, and its config is enabled before the dialog
            // is requested.
            rateManager.config.enabled = true;
            rateManager.showRateDialog(getContext(), new RateListener() {
                @Override
                public void onCancel() {
                    EventTracker.track(getContext(), "cancelDialog");
                }

                @Override
                public void onRate() {
                    // Setting the rated flag makes later calls skip the dialog branch, because the
                    // "isRated" check above then fails.
                    AppPrefs.setRated(getContext());
                    StickerPackManager.getInstance(getContext());
                    Context context = getContext();
                    // Stores -1 in the static field and also persists it under
                    // pref_key_rate_us_type. SharedPreferences.apply() writes it asynchronously.
                    StickerPackManager.rateUsType = -1;
                    StickerPrefs stickerPrefs = StickerPrefs.getInstance(context);
                    SharedPreferences.Editor editor = stickerPrefs.prefs.edit();
                    editor.putInt("pref_key_rate_us_type", StickerPackManager.rateUsType);
                    editor.apply();
                    EventTracker.track(getContext(), "rateUs");
                }

                @Override
                public void onFeedback() {
                    // Feedback counts as rated too, so the prompt is not offered again.
                    AppPrefs.setRated(getContext());
                    // Request code 18 delivers the feedback screen's result to this fragment's
                    // onActivityResult.
                    startActivityForResult(new Intent(getContext(), FeedbackActivity.class), 18);
                    EventTracker.track(getContext(), "haveSendFeedback");
                }

                @Override
                public void onEvent(String key) {
                    // Appends the key to a fixed prefix; for example, key "show" becomes
                    // "AppRate_new show".
                    EventTracker.track(getContext(), "AppRate_new ".concat(key));
                }

                @Override
                public void onError(Exception e) {
                    // Records the exception's toString after a fixed prefix.
                    EventTracker.trackError(getContext(), "用户评分 " + e.toString());
                }
            });
        } else {
            if (isEnd) {
                if (!PreferenceUtils.isProUser()) {
                    InterstitialAdManager.tryShowAd(activity);
                }
            }
        }
    }

    /**
     * True only for ErrorBottomSheet instances. It controls the status bar handling in onCreate
     * and onDestroyView.
     */
    public boolean isMainTab() {
        return this instanceof ErrorBottomSheet;
    }
}
