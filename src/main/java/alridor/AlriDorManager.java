/*
 * Loads one ad for a bottom-sheet exit dialog through a single shared manager, and places the
 * loaded view into that dialog. loadAd stores its arguments, skips loading when the remote
 * config's minimum gap or daily cap is not met, and tears down the previous loader. It then starts
 * a new AdLoader whose handler records the result in the shared fields. ExitDialog either attaches
 * the already loaded view at once, or shows a loading animation and registers itself as
 * pendingDialog so bindView can fill it later. Each attach rewrites the show history, a JSON
 * string stored in preferences under "exit_card_config", which the limit checks read back.
 */
package alridor;

import android.app.Activity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.listener.ViewHandler;

import ads.model.AdError;
import ads.model.LoadedAd;
import adloader.AdLoader;

import androidx.core.content.ContextCompat;
import org.json.JSONException;
import org.json.JSONObject;

import request.AdRequest;

import config.JsonUtil;
/**
 * 退出意图弹窗管理类（单例）
 */
public final class AlriDorManager {

    /**
     * Created lazily by createInstance; every ExitDialog and BackKeyListener works on this one
     * object's fields.
     */
    public static AlriDorManager instance;

    /**
     * placementKey, noCache, autoShow and adListener are kept from the last loadAd so ExitDialog
     * can reissue the same request when no load is running.
     */
    public String placementKey;
    /**
     * True from the start of a load until the handler's register, bindView or process callback
     * runs.
     */
    public boolean loading;
    public boolean noCache;
    public boolean autoShow;
    public AdLoader adLoader;
    public AdRequest adListener;
    /** 广告缓存过期时间 */
    public int expireTime;
    /** 广告加载完成的时间戳 */
    public long loadedTime;
    /** 上次后退按钮被按下的时间 */
    public long lastBackPressTime;
    /** 后退按钮状态，用于跟踪返回键的按下与抬起 */
    public int backPressState;
    /**
     * BackKeyListener dismisses whatever dialog is held here on a short back press.
     */
    public ExitDialog exitDialog;

    /** 广告视图 */
    public View adView;
    /** 等待广告加载完成的弹窗 */
    public PendingDialog pendingDialog;

    /**
     * Delegates to createInstance, so both entry points share the same lazy initialisation.
     */
    public static synchronized AlriDorManager getInstance() {
        return createInstance();
    }

    /**
     * The -1 values mean "none yet" for the time and state fields; expireTime 30 is replaced by
     * the config's expire_time when a config is read.
     */
    public static synchronized AlriDorManager createInstance() {
        if (instance == null) {
            instance = new AlriDorManager();
            instance.loading = false;
            instance.expireTime = 30;
            instance.loadedTime = -1;
            instance.lastBackPressTime = -1;
            instance.backPressState = -1;
            instance.autoShow = false;
        }
        return instance;
    }

    /**
     * 关闭弹窗方法的接口
     */
    public interface CloseListener {
        void close();
    }

    /**
     * 加载广告
     *
     * @param placementKey 广告配置键
     * @param noCache      是否跳过展示间隔与次数限制
     * @param adListener   广告加载完成回调
     */
    public final synchronized void loadAd(Activity activity, String placementKey, AdRequest adListener, boolean noCache, boolean autoShow) {
        // A null activity returns before any field is touched, so earlier parameters stay in
        // place.
        if (activity == null) {
            return;
        }

        // The fields are stored before the limit checks, so a request blocked by the limits still
        // leaves them set for ExitDialog to retry with.
        this.placementKey = placementKey;
        this.adListener = adListener;
        this.noCache = noCache;
        this.autoShow = autoShow;

        try {
            // 不忽略缓存，还要检查缓存中间隔时间是否满足需求
            String json;
            // Only the local parameter falls back to "exit_card_ad_config"; the field keeps the
            // empty value, so a retry from ExitDialog falls back again here.
            if (TextUtils.isEmpty(placementKey)) {
                placementKey = "exit_card_ad_config";
            }
            json = JsonUtil.getConfigString(placementKey, "");

            // Limits apply only when a config exists and noCache is false. Example: interval 60000
            // and a show 20000 ms ago gives 20000 < 60000, so nothing loads. With no record, the
            // last show time is 0 and the gap is the whole epoch time, so the check passes.
            if (!TextUtils.isEmpty(json) && !noCache) {
                JSONObject jsonObject = new JSONObject(json);
                expireTime = jsonObject.optInt("expire_time", 30);
                int interval = jsonObject.optInt("interval", 0);
                long currentTimeMillis = System.currentTimeMillis();
                long lastShowTime = getLastShowTime(activity);
                if ((currentTimeMillis - lastShowTime) < interval) {
                    return;
                }
                // The default of -1 turns the cap off, and 0 blocks every load. Example:
                // total_times 3 with 3 shows today returns early.
                int totalTimes = jsonObject.optInt("total_times", -1);
                if (totalTimes >= 0) {
                    int showTimesToday = getShowTimesToday(activity);
                    if (showTimesToday >= totalTimes) {
                        return;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadedTime = -1;

        // Destroys the previous loader's callback and drops its request and activity references
        // before a new loader replaces it.
        if (adLoader != null) {
            if (adLoader.adCallback != null) {
                adLoader.adCallback.destroy(activity);
            }
            adLoader.adRequest = null;
            adLoader.activity = null;
            adLoader = null;
        }
        // Clearing the view means attachAdView adds nothing until this load binds a new one.
        adView = null;
        loading = true;
        AdRequest adRequest = new AdRequest(new ViewHandler() {
            @Override
            public void register(AdError error) {
                loadedTime = -1;
                loading = false;
                if (adListener != null && adListener.listener != null) {
                    adListener.listener.register(error);
                }
                adView = null;
            }

            @Override
            public void bindView(final Context context, final View adView, LoadedAd loadedAd) {
                // The load time is taken from the moment the view arrives.
                loadedTime = System.currentTimeMillis();
                loading = false;

                // A null view leaves the field as it is, which after the reset above means still
                // null.
                if (adView != null) {
                    AlriDorManager.this.adView = adView;
                }

                // If a dialog opened while the load was running, it swaps its loading animation
                // for the ad card now. The dialog's activity is used as the context. pendingDialog
                // is not cleared here; only the dialog's dismiss clears it.
                final PendingDialog pendingDialog = AlriDorManager.this.pendingDialog;
                if (pendingDialog != null) {
                    final ExitDialog dialog = pendingDialog.dialog;
                    try {
                        if (dialog.adCard != null && dialog.loadingContainer != null && dialog.adContainer != null) {
                            dialog.adCard.setVisibility(View.VISIBLE);
                            dialog.loadingContainer.setVisibility(View.GONE);

                            // attachAdView also counts this as a show through recordShow.
                            AlriDorManager.getInstance().attachAdView(pendingDialog.activity, dialog.adContainer);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void process(Context context, LoadedAd loadedAd) {
                loading = false;
                if (adListener != null && adListener.listener != null) {
                    adListener.listener.process(context, loadedAd);
                }
            }
        });
        adRequest.addAll(adListener);

        adLoader = new AdLoader();
        adLoader.handler = new AdLoader.AdLoaderHandler(adLoader);
        adLoader.load(activity, adRequest, autoShow);
    }

    /**
     * The container is emptied first, and the view is detached from any earlier parent, because
     * Android rejects adding a view that still has a parent. This clears all of that parent's
     * children, not only the ad. recordShow runs after addView, so an exception while adding
     * records no show.
     */
    public final void attachAdView(final Context activity, final ViewGroup adContainer) {
        try {
            final View adView = this.adView;
            if (adView != null) {
                adContainer.removeAllViews();
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }

                adContainer.addView(adView);
                recordShow(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when there is no record, no last_show_time or unreadable JSON, which makes any
     * interval check pass.
     */
    public static long getLastShowTime(Context activity) {
        String json = JsonUtil.getPreferences(activity).getString("exit_card_config", "");
        long time = 0;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("last_show_time")) {
                    time = jsonObject.optLong("last_show_time", 0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return time;
    }

    /**
     * Returns today's count only when the stored date matches the device's current local date. For
     * a record from an earlier day it returns 0 and wipes the whole record, last_show_time
     * included, so the next interval check also sees 0. Locale.ENGLISH keeps the formatted digits
     * comparable.
     */
    public static int getShowTimesToday(Context activity) {
        String json = JsonUtil.getPreferences(activity).getString("exit_card_config", "");
        int time = 0;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String date = jsonObject.optString("date", "");
                long currentTimeMillis = System.currentTimeMillis();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date ymd = new Date();
                ymd.setTime(currentTimeMillis);
                String today = simpleDateFormat.format(ymd);
                if (today.equals(date)) {
                    time = jsonObject.optInt("show_times", 0);
                } else {
                    SharedPreferences.Editor edit = JsonUtil.getPreferences(activity).edit();
                    edit.putString("exit_card_config", "");
                    edit.apply();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return time;
    }

    /**
     * Record show
     *
     * @param activity activity
     */
    public static void recordShow(Context activity) {
        // Reads the count first, which may clear a stale record, then writes a whole new record of
        // now, today and count + 1. Example: 2 shows today are stored as show_times 3. If building
        // the JSON throws, an empty string is written, which resets the history.
        int showTimesToday = getShowTimesToday(activity);

        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();

            long currentTimeMillis = System.currentTimeMillis();
            jsonObject.put("last_show_time", currentTimeMillis);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date ymd = new Date();
            ymd.setTime(currentTimeMillis);
            String today = simpleDateFormat.format(ymd);
            jsonObject.put("date", today);
            jsonObject.put("show_times", showTimesToday + 1);
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences.Editor edit = JsonUtil.getPreferences(activity).edit();
        edit.putString("exit_card_config", json);
        edit.apply();
    }

    /**
     * 退出意图弹窗
     */
    public final class ExitDialog extends androidx.appcompat.app.AlertDialog implements View.OnClickListener, DialogInterface.OnDismissListener {

        /**
         * Called after the close button dismisses the dialog.
         */
        public final CloseListener closeListener;
        /**
         * 关闭按钮对象
         *
         * 用于监听关闭点击操作
         */
        public final TextView closeButton;
        /**
         * 广告布局卡片
         */
        public final CardView adCard;
        /**
         * 广告容器对象
         *
         * 用于填充广告视图
         */
        public final ViewGroup adContainer;
        /**
         * 广告等待容器
         *
         * 用于在广告展示之前显示一段过渡动画
         */
        public final ViewGroup loadingContainer;
        /**
         * 加载动画视图
         */
        public final LottieAnimationView loadingAnimation;

        /**
         * hasAd comes from the caller. When it is true, the current adView is attached at once,
         * and nothing is attached if that view is null. When it is false and no load is running,
         * the stored request is reissued. That request still passes the limit checks and may
         * return without loading. The dialog then shows the animation and registers as
         * pendingDialog, replacing any earlier pending dialog.
         */
        public ExitDialog(final Activity activity, boolean hasAd, CloseListenerAdapter adapter) {
            super(activity, 0);

            this.closeListener = adapter;
            final LayoutInflater inflater = LayoutInflater.from(activity);
            final View dialogView = inflater.inflate(R.layout.dialog_exit_card, null);
            closeButton = (TextView) dialogView.findViewById(R.id.closeButton);
            adCard = (CardView) dialogView.findViewById(R.id.adCard);
            adContainer = (ViewGroup) dialogView.findViewById(R.id.adContainer);
            loadingContainer = (ViewGroup) dialogView.findViewById(R.id.adLoadingContainer);
            loadingAnimation = (LottieAnimationView) dialogView.findViewById(R.id.adLoadingAnimation);
            closeButton.setOnClickListener(this);

            // 广告加载完成了，直接绑定视图
            if (hasAd) {
                adCard.setVisibility(View.VISIBLE);
                loadingContainer.setVisibility(View.GONE);
                AlriDorManager.getInstance().attachAdView(activity, adContainer);
            }
            // 广告未加载，显示加载动画
            else {
                if (!loading) {
                    final AdRequest adListener = AlriDorManager.this.adListener;
                    if (adListener != null) {
                        loadAd(activity, placementKey, adListener, noCache, autoShow);
                    }
                }

                adCard.setVisibility(View.GONE);
                loadingContainer.setVisibility(View.VISIBLE);

                // Loads the animation from the app's assets by file name.
                loadingAnimation.setAnimation("ad_exit_card_loading.json");

                pendingDialog = new PendingDialog(this, activity);
            }
            // The zero spacing lets the inflated layout fill the dialog edge to edge.
            setView(dialogView, 0, 0, 0, 0);

            setOnDismissListener(this);
        }

        /**
         * dismiss runs first, which fires onDismiss, and the caller's close callback runs after
         * it.
         */
        @Override
        public void onClick(View v) {
            dismiss();
            if (this.closeListener != null) {
                this.closeListener.close();
            }
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Resets the back-key state so BackKeyListener starts fresh next time. pendingDialog
            // is cleared only when it still points at this dialog, so bindView skips a dismissed
            // dialog while a newer dialog's registration survives.
            setOnDismissListener(null);
            backPressState = -1;
            if (AlriDorManager.this.pendingDialog != null && AlriDorManager.this.pendingDialog.dialog == this) {
                AlriDorManager.this.pendingDialog = null;
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            final Window window = getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
            }
        }

    }

}
