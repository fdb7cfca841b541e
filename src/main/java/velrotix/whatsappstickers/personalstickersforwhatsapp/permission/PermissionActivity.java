/*
 * Runs at launch and routes the user either to MainActivity or to a resumed sticker-pack task. It
 * first checks two slices of the signing certificate, then loads config, counts launches and
 * records new-user and upgrade flags in preferences. It also starts background setup and cloud
 * loading. Shared-archive VIEW intents are stored in AssetJsonLoader's static fields for later
 * use. Storage permissions are requested with code 6, and the result either opens MainActivity,
 * shows PermissionDialogFragment again, or reveals permissionGroup. Much of the state it touches
 * lives in static fields of other classes, such as StickerPackManager.appOpenTime,
 * GlobalState.currentTask and the AppUtils flags.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.permission;

import app.ads.CoroutineLauncher;

import app.tallemex.RandomTokenProvider;

import cloudstore.CloudStoreManager;
import cloudstore.LoadAllTask;
import utils.AppState;
import cloudstore.StoragePaths;

import zaltavik.ui.ZaltaVikPackSuccessCoroutine;
import zaltavik.ui.AppUtils;
import zaltavik.ui.StickerPrefs;
import zaltavik.ui.UnzipResultLambda;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.image.DisplayUtils;
import app.image.Logger;
import app.image.WorkerTask;

import app.permission.listeners.OpenSettingsClickListener;
import app.permission.listeners.PermissionFallbackTask;
import app.permission.listeners.PermissionGrantedHandler;
import app.permission.listeners.StickerSetupTask;

import app.bean.AiTaskBean;
import app.bean.GlobalState;

import app.settings.AppPrefs;
import app.render.LogUtils;
import app.ui.base.StickerPackManager;

import debug.DebugLog;
import app.sticker.home.AssetJsonLoader;

import tracking.EventTracker;

import webp.WebEncoderHelper;

import config.ConfigLoader;

import config.JsonUtil;

import androidx.core.app.ActivityCompat;

import app.analytics.Analytics;
import toast.ToastUtils;

import integrity.SignatureVerifier;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.MainActivity;

import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.text.Charsets;

public class PermissionActivity extends AppCompatActivity {

    /**
     * Requested as one batch with code 6 by PermissionDialogFragment, and checked one at a time
     * for a rationale in onRequestPermissionsResult.
     */
    public static final String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Assigned only on the onCreate path without a task_id, and made visible when permission is
     * denied and no rationale is due.
     */
    public Group permissionGroup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // A non-root instance finishes at once, so the setup below runs only in the task's root
        // instance.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        ToastUtils.init(getApplication());
        // Compare a slice of the signing certificate with the expected value
        long divisor;
        // Takes the 31 characters at indices 592 to 622 of the signature string. On an even
        // millisecond it compares only a prefix whose last index comes from seed.nextInt(0,
        // actual.length / 2), which is 31 / 2 = 15. Otherwise it compares the whole arrays. A
        // mismatch halts through haltJvm. So does any exception, such as substring failing on a
        // shorter signature.
        try {
            String part = SignatureVerifier.getSignature(this).substring(592, 623);
            Charset charset = Charsets.UTF_8;
            byte[] actual = part.getBytes(charset);
            byte[] expected = "64726f69643110300e0603550403130".getBytes(charset);
            long currentTimeMillis = System.currentTimeMillis();
            // Set inside the first try and reused as the parity test by the second check.
            divisor = 2;
            if (currentTimeMillis % divisor == 0L) {
                int end = SignatureVerifier.seed.nextInt(0, actual.length / 2);
                int i = 0;
                int outcome;
                while (true) {
                    // The loop compares indices 0 through end inclusive. It reaches this exit only
                    // if every compared byte matched.
                    if (i > end) {
                        outcome = 134217728;
                        break;
                    }
                    if (actual[i] != expected[i]) {
                        outcome = 16;
                        break;
                    }
                    i++;
                }
                // 134217728 equals 0x8000000, so the XOR is zero only for the all-matched outcome.
                // The mismatch value 16 leads to a halt.
                if ((outcome ^ 0x8000000) != 0) {
                    SignatureVerifier.haltJvm();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.haltJvm();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.haltJvm();
            throw null;
        }
        // Same check as above, applied to the signature characters at indices 1315 to 1345 against
        // a second expected slice.
        try {
            String part = SignatureVerifier.getSignature(this).substring(1315, 1346);
            Charset charset = Charsets.UTF_8;
            byte[] actual = part.getBytes(charset);
            byte[] expected = "53e25a36ba38f4b855d8d78ed340037".getBytes(charset);
            if (System.currentTimeMillis() % divisor == 0L) {
                int end = SignatureVerifier.seed.nextInt(0, actual.length / 2);
                int i = 0;
                int outcome;
                while (true) {
                    if (i > end) {
                        outcome = 134217728;
                        break;
                    }
                    if (actual[i] != expected[i]) {
                        outcome = 16;
                        break;
                    }
                    i++;
                }
                if ((outcome ^ 0x8000000) != 0) {
                    SignatureVerifier.haltJvm();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.haltJvm();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.haltJvm();
            throw null;
        }
        ConfigLoader.Options options = new ConfigLoader.Options();
        // The text "null" is set here, not a null reference.
        options.value = "null";
        ConfigLoader.load(this, options);
        // getExternalFilesDir can return null when external storage is unavailable. In that case
        // externalFilesPath keeps whatever value it already had.
        if (getExternalFilesDir("") != null) {
            StoragePaths.externalFilesPath = getExternalFilesDir("").getAbsolutePath();
        }
        // count app launches and persist the total
        StickerPackManager.getInstance(this);
        // The counter rises once per root onCreate and is saved under pref_key_app_open_time.
        // Instances that finish at the isTaskRoot check are not counted.
        StickerPackManager.appOpenTime++;
        SharedPreferences.Editor editor = StickerPrefs.getInstance(this).prefs.edit();
        editor.putInt("pref_key_app_open_time", StickerPackManager.appOpenTime);
        editor.apply();
        // 记录版本
        {
            int versionCode = DisplayUtils.getVersionCode(PermissionActivity.this);
            String versionName = DisplayUtils.getVersionName(PermissionActivity.this);
            // loggingEnabled serves as the new-user flag here. It becomes true only when
            // NewUserVersion was never stored (-1), and that branch then stores the current
            // version code, so later launches see the user as existing. For example, a first
            // launch with versionCode 12 stores 12, sets the flag and logs the NewUser event.
            AppUtils.loggingEnabled = false;
            //更新用户
            if (AppPrefs.getPrefs(PermissionActivity.this).getInt("NewUserVersion", -1) == -1) {
                AppUtils.loggingEnabled = true;
                AppPrefs.getPrefs(PermissionActivity.this).edit().putInt("NewUserVersion", versionCode).apply();
            }
            // Flags an upgrade only for existing users. With a stored CollageVersionCode of 10 and
            // a current version of 12, isUpdateUser and rateDialogShown are set. A fresh install
            // skips this because loggingEnabled is true.
            if (AppPrefs.getPrefs(PermissionActivity.this).getInt("CollageVersionCode", 0) < versionCode) {
                if (!AppUtils.loggingEnabled) {
                    AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putBoolean("isUpdateUser", true).apply();
                    AppUtils.rateDialogShown = true;
                }
            }
            // CollageVersionCode is overwritten on every launch, so a given version change is
            // flagged only on the first launch after it.
            AppPrefs.getPrefs(PermissionActivity.this).edit().putInt("CollageVersionCode", versionCode).apply();
            AppPrefs.getPrefs(PermissionActivity.this).edit().putString("VersionName", versionName).apply();
            if (AppUtils.loggingEnabled) {
                Analytics.logEvent(PermissionActivity.this, EventName.NewUser, "Open");
            }
        }
        // The share count is reset to 0 on every launch.
        AppPrefs.setShareCount(this, 0);
        // key_frames_all_open
        boolean isShow = JsonUtil.getBoolean(this, null, "anim_key_frames_all_open", AppPrefs.getPrefs(StickerApplication.getAppContext()).getBoolean("isKey_frames_all_open", true));
        AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putBoolean("isKey_frames_all_open", isShow).apply();
        Logger.log("devlog", "key_frames_all_open = " + isShow);
        WebEncoderHelper.allKeyFrames = isShow;
        if (isShow) {
            LogUtils.logInfo("WebEncoderHelper", "key_frames_all_open:开启每一帧都是关键帧");
        } else {
            LogUtils.logInfo("WebEncoderHelper", "key_frames_all_open:关闭每一帧都是关键帧");
        }
        // StickerSetupTask runs on the general pool and LoadAllTask on the network executor, both
        // alongside the rest of onCreate. AppState.initialized is set once they are submitted, not
        // once they finish.
        WorkerTask.THREAD_POOL_EXECUTOR.execute(new StickerSetupTask(this));
        Logger.log("PermissionActivity", "onCreate PID=" + Process.myPid());
        CloudStoreManager cloudStoreManager = CloudStoreManager.getInstance();
        WorkerTask.NETWORK_EXECUTOR.execute(new LoadAllTask(cloudStoreManager));
        AppState.initialized = true;

        String taskId = getIntent().getStringExtra("task_id");
        int status = getIntent().getIntExtra("status", -1);
        Logger.log("PermissionActivity", "task_id = " + taskId + ",status = " + status);
        // A non-empty task_id skips the permission UI and handleShareIntent, leaving
        // loadStickerPack to decide where to go. The status extra is only logged.
        if (!TextUtils.isEmpty(taskId)) {
            loadStickerPack();
            return;
        }

        permissionGroup = findViewById(R.id.groupOpenSetting);
        // PermissionFallbackTask runs with this activity 800 ms after the view is posted. The same
        // button opens settings through OpenSettingsClickListener.
        findViewById(R.id.btn_refresh).postDelayed(new PermissionFallbackTask(this), 800L);
        findViewById(R.id.btn_refresh).setOnClickListener(new OpenSettingsClickListener(this));

        // Reached only when the launching intent has no task_id.
        handleShareIntent(getIntent());
    }

    /**
     * Rebuilds GlobalState.currentTask from the saved pack preferences when it is null, and goes
     * to MainActivity if no task id was saved. With a non-empty zip it launches
     * ZaltaVikPackSuccessCoroutine on the IO dispatcher, and the result reaches
     * PermissionGrantedHandler through UnzipResultLambda. Without a zip, the handler is invoked
     * directly with FALSE.
     */
    public final void loadStickerPack() {
        // make sure the pack manager is created
        StickerPackManager.getInstance(this);
        // A task already held in memory is reused as is. Only a null task is rebuilt from
        // AppPrefs.
        if (GlobalState.currentTask == null) {
            String label = AppPrefs.getZaltaVikPackId();
            String taskId = AppPrefs.getZaltaVikPackTaskId();
            if (TextUtils.isEmpty(taskId)) {
                // 返回首页
                openMainActivity();
                return;
            }
            String url = AppPrefs.getZaltaVikPackZipUrl();
            String remark = AppPrefs.getZaltaVikPackStyleId();
            boolean isSelectStickerPack = RandomTokenProvider.readBooleanPreference("isFaceZaltaVikPack", false);
            AiTaskBean task = new AiTaskBean(url, taskId);
            task.remark = remark;
            task.label = label;
            task.isSelected = isSelectStickerPack;
            GlobalState.currentTask = task;
        }
        PermissionGrantedHandler onContain = new PermissionGrantedHandler(PermissionActivity.this);
        // A rebuilt task whose zip is null or empty takes the else branch, so the handler receives
        // FALSE without any coroutine.
        if (GlobalState.currentTask != null && !TextUtils.isEmpty(GlobalState.currentTask.zip)) {
            AiTaskBean task = GlobalState.currentTask;
            UnzipResultLambda lambda = new UnzipResultLambda(onContain);
            String uri = task.zip;
            CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new ZaltaVikPackSuccessCoroutine(lambda, uri, null), 3);
        } else {
            onContain.invoke(Boolean.FALSE);
        }
    }

    /**
     * handleShareIntent runs on every new intent, before super. The pack is reloaded only when
     * task_id matches the saved pack task id, so any other id is ignored.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        handleShareIntent(intent);
        super.onNewIntent(intent);
        String taskId = intent.getStringExtra("task_id");
        if (!TextUtils.isEmpty(taskId) && TextUtils.equals(taskId, AppPrefs.getZaltaVikPackTaskId())) {
            loadStickerPack();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Only ACTION_VIEW intents that carry data are handled. The MIME type selects
     * AssetJsonLoader.loadCount: 2 encrypted, 1 unencrypted, 3 WA. A null or unknown type is logged as
     * an error and leaves AssetJsonLoader unchanged.
     */
    public final void handleShareIntent(Intent intent) {
        Uri uri = intent.getData();
        String action = intent.getAction();
        if ("android.intent.action.VIEW".equals(action) && uri != null) {
            DebugLog.log("ReceiveIntent = " + intent.getType());
            DebugLog.log("ReceiveIntent = " + uri);
            if ("application/vnd.velrotix.whatsappstickers.wa_stickers_n_archive".equals(intent.getType())) {
                //加密的分享包
                AssetJsonLoader.loadCount = 2;
                // loadCount and cacheUri are static, so each later matching intent overwrites the
                // earlier one.
                AssetJsonLoader.cacheUri = uri;
                EventTracker.track(PermissionActivity.this, "打开分享包 加密");
            } else if ("application/vnd.velrotix.whatsappstickers.wa_stickers_archive".equals(intent.getType())) {
                //未加密的分享包
                AssetJsonLoader.loadCount = 1;
                AssetJsonLoader.cacheUri = uri;
                EventTracker.track(PermissionActivity.this, "打开分享包 未加密");
            } else if ("application/vnd.com.example.wa-stickers-archive".equals(intent.getType())) {
                //WA的分享包
                AssetJsonLoader.loadCount = 3;
                AssetJsonLoader.cacheUri = uri;
                EventTracker.track(PermissionActivity.this, "打开分享包 其他");
            } else {
                EventTracker.trackError(PermissionActivity.this, "ReceiveIntent " + intent.getType());
            }
        }
    }


    /**
     * Handles only request code 6 and passes other codes to super. A grant needs a non-empty
     * result array with every entry granted, so an empty array (a cancelled request) counts as a
     * denial. On denial, if either permission still wants a rationale the dialog is shown again.
     * If neither does, for example after "don't ask again", permissionGroup is revealed.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, final @NonNull int[] grantResults) {
        if (requestCode == 6) {
            boolean ok = false;
            if (grantResults.length >= 1) {
                ok = true;
                for (final int r : grantResults) {
                    if (r != PackageManager.PERMISSION_GRANTED) {
                        ok = false;
                        break;
                    }
                }
            }
            if (ok) {
                openMainActivity();
            } else {
                boolean shouldShowRationale = false;

                for (final String p : storagePermissions) {
                    // Stops at the first permission that needs a rationale. The flag ends false
                    // only if both report false.
                    shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(PermissionActivity.this, p);
                    if (shouldShowRationale) {
                        break;
                    }
                }

                if (shouldShowRationale) {
                    // The dialog reaches this activity only through PermissionDialogCallback,
                    // which its buttons cast the callback to.
                    final PermissionDialogFragment.Callback2 callback = new PermissionDialogCallback(this);
                    final PermissionDialogFragment dialogFragment = new PermissionDialogFragment();
                    dialogFragment.callback = callback;
                    dialogFragment.showDialogFragment(getSupportFragmentManager());
                } else {
                    permissionGroup.setVisibility(View.VISIBLE);
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * finish removes this screen, so pressing back in MainActivity does not return here.
     */
    public final void openMainActivity() {
        startActivity(new Intent(PermissionActivity.this, MainActivity.class));
        finish();
    }
}
