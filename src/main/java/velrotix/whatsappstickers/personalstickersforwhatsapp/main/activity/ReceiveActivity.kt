/*
 * Receives shared sticker archives and finished AI pack tasks, then sends the user to the sticker
 * manager or back to the main screen. onCreate and onNewIntent pass the intent to handleIntent,
 * which records the archive Uri and format in AssetJsonLoader and starts the matching import task.
 * initData runs one-time startup, guarded by AppState. When no archive is pending, it either exits
 * to MainActivity or rebuilds the AI task from preferences and unzips it on an IO coroutine.
 * Import tasks report back through onImportResult, and the steps share state through static
 * holders such as AssetJsonLoader, GlobalState, StickerPackManager and CloudStoreManager.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity

import app.bean.AiTaskBean
import app.bean.GlobalState
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.ai.loading.ReceiveActivityCallback
import cloudstore.CloudStoreManager
import cloudstore.LoadAllTask
import cloudstore.StoragePaths
import config.ConfigLoader
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityPermissionBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity
import debug.DebugLog
import app.backup.UiEvent
import app.stickers.tasks.ImportCallback
import app.stickers.tasks.PngPackImportTask
import app.stickers.tasks.StickerPackImportTask
import app.stickers.tasks.ZipImportTask
import integrity.SignatureVerifier
import java.lang.ref.WeakReference
import java.util.Arrays
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.drive.BackupLiveDataStore
import app.image.Logger
import app.image.WorkerTask
import app.model.IndexedPack
import app.model.StickerPack
import app.ui.base.StickerPackManager
import app.tallemex.RandomTokenProvider
import app.settings.AppPrefs
import tracking.EventTracker
import setup.FeatureSetup
import app.sticker.home.AssetJsonLoader

import startup.AppInitializer
import utils.AppState
import zaltavik.ui.AppUtils
import toast.ToastUtils
import zaltavik.ui.StickerPrefs
import app.ads.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import zaltavik.ui.UnzipResultLambda
import zaltavik.ui.ZaltaVikPackSuccessCoroutine

class ReceiveActivity : BaseActivity(), ImportCallback {
    private val tag = "ReceiveActivity"
    /**
     * Set from the "task_id" intent extra, or empty when the extra is absent. It is empty when no
     * AI task started this activity, and then initData exits to MainActivity unless an archive is
     * pending.
     */
    private var taskId: String = ""
    /**
     * Returns 0 because onCreate sets the content view itself through ActivityPermissionBinding.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initViews() {

    }

    override fun initData() {
        taskId = intent.getStringExtra("task_id") ?: ""
        Logger.log(tag,"task_id = $taskId")

        // Startup runs only while AppState reports the app as not yet initialized. The block ends
        // by setting AppState.initialized, so a later initData call, such as one from onNewIntent,
        // skips it.
        if (!AppState.isInitialized(this)) {

            // Integrity check: the expected bytes must match, otherwise the app is stopped
            try {
                // Compares a fixed slice of the app signature with stored bytes and halts the
                // process on any mismatch. If the signature is shorter than the slice, substring
                // throws, and the catch below halts the process as well.
                val signaturePart = SignatureVerifier.getSignature(this).substring(353, 384)
                val actual = signaturePart.toByteArray()
                val expected = "231393032353032365a170d34383132".toByteArray()
                // On an even millisecond only a random-length prefix is compared; otherwise both
                // arrays are compared whole. Because end is below size/2, the inclusive loop
                // 0..end stays inside both arrays.
                if (System.currentTimeMillis() % 2 == 0L) {
                    val end = SignatureVerifier.seed.nextInt(0, actual.size / 2)
                    for (i in 0..end) {
                        if (actual[i] != expected[i]) {
                            SignatureVerifier.haltJvm()
                        }
                    }
                } else if (!Arrays.equals(expected, actual)) {
                    SignatureVerifier.haltJvm()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                SignatureVerifier.haltJvm()
            }

            //应用启动
            AppInitializer.init(this)
            val options = ConfigLoader.Options()
            options.value = "null"
            ConfigLoader.load(this, options)
            // getExternalFilesDir can return null when shared storage is unavailable, and then
            // StoragePaths.externalFilesPath keeps its earlier value.
            if (getExternalFilesDir("") != null) {
                StoragePaths.externalFilesPath = getExternalFilesDir("")!!.absolutePath
            }
            ToastUtils.init(this)
            StickerPackManager.getInstance(this)
            // The open counter is incremented in memory and then written under
            // "pref_key_app_open_time", so the stored count matches the in-memory one after each
            // cold start.
            StickerPackManager.appOpenTime++
            /** 将打开计数持久化 */
            val editor = StickerPrefs.getInstance(this).prefs.edit()
            editor.putInt("pref_key_app_open_time", StickerPackManager.appOpenTime)
            editor.apply()

            // The share count is reset to 0 each time this startup block runs.
            AppPrefs.setShareCount(this, 0L)

            Logger.logFilePath = AppUtils.getLogFilePath(this)
            Logger.logSource = "ownSticker"
            val logger = Logger.getInstance()
            // The log writer starts only when Logger.enabled is set. Logger.log is still called
            // below either way.
            if (Logger.enabled) {
                logger.start()
            }
            Logger.log(tag, "onCreate PID=${Process.myPid()}")
            val mAppUpdateViewModelNew = CloudStoreManager.getInstance()
            // LoadAllTask runs on the serial executor, off the main thread and in order with other
            // tasks on that executor.
            WorkerTask.SERIAL_EXECUTOR.execute(LoadAllTask(mAppUpdateViewModelNew))
            AppState.initialized = true
        }

        // A non-null cacheUri means handleIntent has already started an archive import. In that
        // case initData does nothing more here, and onImportResult takes over.
        if (AssetJsonLoader.cacheUri == null) {
            // With no archive and no AI task id there is nothing to receive, so the activity
            // closes and opens the main screen.
            if (TextUtils.isEmpty(taskId)) {
                finish()
                openMainActivity()
                return
            }

            FeatureSetup.init(this)

            // Integrity check: the expected bytes must match, otherwise the app is stopped
            try {
                // Same signature check as the startup block, applied to a different slice. It runs
                // each time initData reaches the AI-result path.
                val signaturePart = SignatureVerifier.getSignature(this).substring(2687, 2718)
                val actual = signaturePart.toByteArray()
                val expected = "338b69d577b9c6d0aa680919b85b0c5".toByteArray()
                if (System.currentTimeMillis() % 2 == 0L) {
                    val end = SignatureVerifier.seed.nextInt(0, actual.size / 2)
                    for (i in 0..end) {
                        if (actual[i] != expected[i]) {
                            SignatureVerifier.haltJvm()
                        }
                    }
                } else if (!Arrays.equals(expected, actual)) {
                    SignatureVerifier.haltJvm()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                SignatureVerifier.haltJvm()
            }

            //AI返回数据
            if (GlobalState.currentTask==null) {
                val manager = StickerPackManager.getInstance(this)
                val stickName = AppPrefs.getZaltaVikPackId()
                val taskId: String = AppPrefs.getZaltaVikPackTaskId()
                // With no saved task id, initData returns without unzipping anything and without
                // calling the callback.
                if (TextUtils.isEmpty(taskId)) return
                val taskUrl: String = AppPrefs.getZaltaVikPackZipUrl()
                val remark: String = AppPrefs.getZaltaVikPackStyleId()
                // The saved face/style flag is read with a default of false and stored in the
                // task's isSelected.
                val isFaceOrStyle: Boolean =
                    RandomTokenProvider.readBooleanPreference("isFaceZaltaVikPack", false)
                GlobalState.currentTask = AiTaskBean(taskUrl, taskId).also {
                    it.remark = remark
                    it.label = stickName
                    it.isSelected = isFaceOrStyle
                }
            }
            val callback = ReceiveActivityCallback(this)
            // A missing task or an empty zip value reports failure through callback.invoke(false).
            // Otherwise the unzip runs on a new IO scope that is not tied to this activity's
            // lifecycle, and its result reaches the same callback.
            if (GlobalState.currentTask==null || GlobalState.currentTask!!.zip.isEmpty()) {
                callback.invoke(false)
            } else {
                val taskBeanZip = GlobalState.currentTask!!.zip
                CoroutineLauncher.launch(CoroutineScope(Dispatchers.IO), null, ZaltaVikPackSuccessCoroutine(UnzipResultLambda(callback), taskBeanZip, null), 3)
            }
        }
    }

    override fun initListeners() {

    }

    override fun isTransparentStatusBar(): Boolean? {
        return true
    }
    fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Shows the load-error toast, then goes to the main screen.
     */
    private fun showErrorAndExit() {
        Toast.makeText(this, R.string.store_load_error, Toast.LENGTH_SHORT).show()
        openMainActivity()
    }
    private fun  handleIntent(intent :Intent) {
        val uri: Uri? = intent.data
        // Only ACTION_VIEW intents that carry data are classified. The MIME type picks loadCount:
        // 2, 1 or 3, one for each of the three archive types. An unknown type is logged as an
        // error and leaves cacheUri unchanged.
        if (Intent.ACTION_VIEW == intent.action && uri != null) {
            DebugLog.log("ReceiveIntent = ${intent.type}")
            DebugLog.log("ReceiveIntent = $uri")
            if ("application/vnd.velrotix.whatsappstickers.wa_stickers_n_archive" == intent.type) {
                AssetJsonLoader.loadCount = 2
                AssetJsonLoader.cacheUri = uri
                EventTracker.track(this,"打开分享包 加密")
            } else if ("application/vnd.velrotix.whatsappstickers.wa_stickers_archive" == intent.type) {
                AssetJsonLoader.loadCount = 1
                AssetJsonLoader.cacheUri = uri
                EventTracker.track(this,"打开分享包 未加密")
            } else if ("application/vnd.com.dstukalov.wa-stickers-archive" == intent.type) {
                AssetJsonLoader.loadCount = 3
                AssetJsonLoader.cacheUri = uri
                EventTracker.track(this,"打开分享包 其他")
            } else {
                // Log unexpected intent type for debugging
                EventTracker.trackError(this, "ReceiveIntent " + intent.type)
            }
        }
        // This runs even when the current intent had no data, so a cacheUri left over from an
        // earlier intent is imported again with its stored loadCount. Any loadCount other than 1,
        // 2 or 3 starts no task. Each task holds this activity through a WeakReference, so a
        // running import does not keep a finished activity alive.
        if (AssetJsonLoader.cacheUri != null) {
            val loadCount = AssetJsonLoader.loadCount
            if (loadCount == 2) {
                val secretUnzipTask: StickerPackImportTask = StickerPackImportTask()
                secretUnzipTask.listener = WeakReference(this)
                secretUnzipTask.execute                     (AssetJsonLoader.cacheUri)
            } else if (loadCount == 1) {
                val zipTask: ZipImportTask = ZipImportTask()
                zipTask.listener = WeakReference(this)
                zipTask.execute(AssetJsonLoader.cacheUri)
            } else if (loadCount == 3) {
                val pngPackTask :PngPackImportTask = PngPackImportTask()
                pngPackTask.listener = WeakReference<ImportCallback>(this)
                pngPackTask.execute(AssetJsonLoader.cacheUri)
            }
        }
    }
    /**
     * handleIntent runs before super.onCreate, so cacheUri and loadCount are already set when the
     * base class setup runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val viewBinding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        val intent = getIntent()
        handleIntent(intent)
        super.onCreate(savedInstanceState)
    }

    /**
     * A relaunch that reuses this instance repeats intent handling and then calls initData
     * directly.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
        initData()
    }

    /**
     * Clears cacheUri first, so a later initData no longer treats the import as pending. An index
     * of 1 means a new pack to register and open; 2 means a pack to find in an existing list;
     * anything else shows the error.
     */
    override fun onImportResult(result: IndexedPack) {
        val index = result.index
        val pack = result.pack
        DebugLog.log("receiveStickerPackTaskEnd = $index $pack")
        AssetJsonLoader.cacheUri = null
        AppUtils.storeInstalled = false
        // The new pack is added, persisted, sorted and registered with the Uri matcher. UiEvent(2,
        // id) is then posted, and the manager screen opens with request code 153.
        if (index == 1 && pack != null) {
            StickerPackManager.getInstance(this)
            StickerPackManager.stickerPacks.add(pack)
            StickerPackManager.getInstance(this).persist(this)
            StickerPackManager.sortPacks()
            StickerPackManager.registerUriMatcher(this)
            BackupLiveDataStore.accountInfo.setValue(UiEvent(2, pack.identifier))
            StickerManageActivity.start(this, 153, pack)
            finish()
        } else if (index == 2) {
            lifecycleScope.launch {
                val targetPack: StickerPack?
                if (!pack.isLoaded){
                    StickerPackManager.getInstance(this@ReceiveActivity)
                    targetPack = StickerPackManager.stickerPacks.firstOrNull(){
                        it.identifier == pack.identifier
                    }
                }else {
                    var max = 10
                    // Polls up to 10 times at 300 ms, about 3 s in all, for the cloud list to
                    // fill. If it is still empty, UiEvent(1) is posted and the error is shown.
                    while (CloudStoreManager.getInstance().stickerPackItems.isEmpty() && max > 0){
                        max--
                        delay(300)
                    }
                    if (CloudStoreManager.getInstance().stickerPackItems.isEmpty()){
                        BackupLiveDataStore.accountInfo.setValue(UiEvent(1))
                        showErrorAndExit()
                        return@launch
                    }else{
                        targetPack = CloudStoreManager.getInstance().stickerPackItems.firstOrNull{
                            it.identifier == pack.identifier
                        }
                    }
                }
                if (targetPack != null) {
                    // A loaded pack with no stickers opens the main screen and posts UiEvent(1,
                    // id, true) instead of opening the manager.
                    if (targetPack.stickers.isEmpty()
                        && targetPack.isLoaded) {
                        BackupLiveDataStore.accountInfo.setValue(UiEvent(1, targetPack.identifier, true))
                        openMainActivity()
                    }else {
                        StickerManageActivity.start(
                            this@ReceiveActivity,
                            153,
                            targetPack
                        )
                        // An unloaded pack shows a loading toast; a loaded one posts UiEvent(1,
                        // id, false) before the activity finishes.
                        if (!targetPack.isLoaded) {
                            Toast.makeText(
                                this@ReceiveActivity,
                                R.string.sticker_loading,
                                Toast.LENGTH_SHORT
                            ).show()
                        }else{
                            BackupLiveDataStore.accountInfo.setValue(UiEvent(1, targetPack.identifier, false))
                        }
                        finish()
                    }
                } else {
                    showErrorAndExit()
                }
            }
        } else {
            showErrorAndExit()
        }
    }

    /**
     * Gives the import tasks, through ImportCallback, this activity as their Context.
     */
    override fun getContext(): Context = this
}
