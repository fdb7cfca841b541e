/*
 * Shows the Google account state and runs Google Drive backup and restore of sticker packs from
 * one screen. On start, initData reads a saved account from preferences and checks it against the
 * device accounts or a Drive credential. It then either shows the signed-in card and queries the
 * backup status, or falls back to the signed-out layout. Clicks set pendingAction (0 login, 1
 * backup, 2 restore) before calling startLogin, startBackup or startRestore, and when sign-in
 * completes pendingAction picks the operation to resume. Results arrive through callbacks handed
 * to the view model and its two LiveData streams, and are written to both the views and the shared
 * preferences.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.edit
import backup.BackupCallback
import backup.BackupManager
import base.BaseActivity
import app.ai.loading.CloudFolderData
import cloud.loadCloudFolderData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityBackupBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutBackupGuideBinding
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutGoogleDataBinding
import app.drive.GoogleAccountData
import app.drive.GoogleSignInHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.image.Logger
import app.cutout.ErrorBottomSheet
import app.settings.AppPrefs
import app.ui.base.StickerPackManager
import toast.ToastUtils
import app.analytics.Analytics
import zaltavik.ui.AppUtils
import zaltavik.ui.FontManager
import zaltavik.ui.FragmentNavigator
import zaltavik.ui.isNetworkConnected
import zaltavik.ui.ViewUtils
import app.backup.BackupError
import app.backup.BackupViewModel
import app.backup.backup
import app.backup.restore
import app.backup.signInWithGoogle
import java.text.Format
import java.text.SimpleDateFormat

/**
 * The class-wide suppression covers the deprecated APIs used below, such as the onActivityResult
 * override.
 */
@Suppress("DEPRECATION")
class BackupActivity : BaseActivity(), View.OnClickListener, BackupCallback {
    private val logTag = "BackupActivity"
    /**
     * Inflated in onCreate before super.onCreate runs; every other method reaches its views
     * through this binding.
     */
    lateinit var vb: ActivityBackupBinding
    /**
     * Scoped to this activity, so backupInfo, driveClient and the busy and timing fields survive
     * only as long as it does.
     */
    val viewModel by viewModels<BackupViewModel>()
    /**
     * Null means signed out: startBackup and startRestore send a null email to startLogin, and
     * later code dereferences it with !! only after that check or a successful sign-in.
     */
    var googleEmail: String? = null
    var googleName: String? = null
    var googlePhotoUri: Uri? = null
    /**
     * 0 means a plain login, 1 a backup and 2 a restore. onClick sets it, and it is read after
     * sign-in, on a request code 256 result and by sendCancelEvent to choose analytics labels.
     */
    var pendingAction = 0
    /**
     * Created only when accountLiveData emits null. loginLauncher uses it to parse the sign-in
     * result, and logout uses it to sign out; if it was never created, both calls are skipped
     * through the safe call.
     */
    var signInHelper: GoogleSignInHolder? = null
    /**
     * A 10-second watchdog started by startLogin and cancelled on sign-in success, on failure and
     * in onDestroy, because its scope is not tied to the activity lifecycle.
     */
    private var loginTimeoutJob: Job? = null
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. Both handlers first cancel the watchdog, hide the loading view and
     * re-enable the buttons, so the screen never stays locked after an answer.
     */
    val loginLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            signInHelper?.handleSignInResult(
                result.data,
                { account: GoogleSignInAccount ->
                    loginTimeoutJob?.cancel()
                    viewModel.dismissLoading()
                    setActionsEnabled(true)
                    val email = account.email
                    // Setting this value fires the observer in initViews, which stores name, email
                    // and photo in preferences and switches the layout to the signed-in card.
                    viewModel.accountLiveData.value =
                        GoogleAccountData(account.photoUrl, account.displayName, account.idToken, email)
                    // The pending backup or restore is resumed, and the status queried, only when
                    // the account carries an email; otherwise only the UI is restored.
                    if (email != null) {
                        googleEmail = email
                        when (pendingAction) {
                            1 -> startBackup()
                            2 -> startRestore()
                        }
                        checkBackupStatus()
                    }
                    // Marks the login as made by this launcher flow, so the next initData checks
                    // the saved email against AccountManager instead of building a Drive
                    // credential.
                    AppPrefs.setOldGoogleLogin(true)
                    Logger.d(logTag, "\u767b\u5f55\u6210\u529f: $email")
                },
                { e: Exception ->
                    loginTimeoutJob?.cancel()
                    viewModel.dismissLoading()
                    Logger.d(logTag, "\u767b\u5f55\u5931\u8d25: ${e.message}")
                    setActionsEnabled(true)
                    // On failure, a fixed toast is shown and pendingAction is left unchanged, so a
                    // later successful sign-in still resumes it.
                    ToastUtils.show(2131951893)
                },
            )
        }

    override fun initData() {
        // Registers this activity as the BackupManager callback so onBackupRestored arrives
        // here; onDestroy sets it back to null so the manager keeps no reference to a destroyed
        // screen.
        BackupManager.getInstance().callbackHolder.callback = this
        vb.topBar.tvTitle.setText(2131952121)
        // The result panel stays hidden until checkBackupStatus decides whether to show it.
        vb.llResult.visibility = View.GONE
        // An empty string here means no saved account, and the whole signed-in branch is skipped.
        val email =
            AppPrefs
                .getPrefs(
                    StickerApplication.getAppContext(),
                ).getString("GoogleEmail", "")!!
        if (email.isNotEmpty() &&
            run {
                if (AppPrefs.isOldGoogleLogin()) {
                    val accounts = AccountManager.get(this).getAccountsByType("com.google")
                    // an empty list (no account access) is treated as still signed in
                    accounts.isEmpty() || accounts.any { it.name.equals(email, ignoreCase = true) }
                } else {
                    GoogleAccountCredential
                        .usingOAuth2(this, listOf("https://www.googleapis.com/auth/drive.file"))
                        .also {
                            it.selectedAccountName = email
                            if (it.selectedAccount == null) {
                                it.selectedAccount = Account(email, "com.google")
                            }
                        }.selectedAccount != null
                }
            }
        ) {
            // Restores the cached profile. The avatar string becomes a Uri only when it is
            // non-empty; otherwise Glide receives null and shows the placeholder.
            googleEmail = email
            googleName =
                AppPrefs
                    .getPrefs(
                        StickerApplication.getAppContext(),
                    ).getString("GoogleName", "")
            val head =
                AppPrefs
                    .getPrefs(
                        StickerApplication.getAppContext(),
                    ).getString("GoogleHead", "")
            googlePhotoUri = if (TextUtils.isEmpty(head)) null else Uri.parse(head)
            vb.tvName.text = googleName
            vb.clLogin.visibility = View.GONE
            vb.clLoginData.visibility = View.VISIBLE
            Glide
                .with(this)
                .load(googlePhotoUri)
                .placeholder(2131231240)
                .apply(RequestOptions.circleCropTransform())
                .error(2131231240)
                .into(vb.ivHead)
            // googleEmail is assigned just above, which satisfies the !! inside checkBackupStatus.
            checkBackupStatus()
        } else {
            // A saved email that fails validation is wiped together with the backup size, date and
            // count, so the screen and later launches start signed out.
            if (email.isNotEmpty()) {
                clearLoginInfo()
            }
            showSignedOutState()
        }
        vb.topBar.ivGuide.visibility = View.VISIBLE
    }

    override fun initViews() {
        vb.run {
            // One listener serves every clickable view, and onClick tells them apart by identity.
            ViewUtils.setClickListenerAll(
                this@BackupActivity,
                btnBackUp,
                btnRestore,
                tvName,
                topBar.icBack,
                topBar.ivGuide,
                clLogin,
                lltData,
            )
            // A non-null account is persisted with three separate preference edits and shown on
            // the card. A null emission is treated as a request to sign in, so a new
            // GoogleSignInHolder is created and its sign-in intent is sent through loginLauncher.
            viewModel.accountLiveData.observe(this@BackupActivity) { account ->
                if (account != null) {
                    googleEmail = account.email
                    googleName = account.name
                    googlePhotoUri = account.head
                    AppPrefs
                        .getPrefs(
                            StickerApplication.getAppContext(),
                        ).edit { putString("GoogleEmail", googleEmail) }
                    AppPrefs
                        .getPrefs(
                            StickerApplication.getAppContext(),
                        ).edit { putString("GoogleName", googleName) }
                    AppPrefs
                        .getPrefs(
                            StickerApplication.getAppContext(),
                        ).edit { putString("GoogleHead", googlePhotoUri.toString()) }

                    tvName.text = googleName
                    clLogin.visibility = View.GONE
                    clLoginData.visibility = View.VISIBLE
                    Glide
                        .with(this@BackupActivity)
                        .load(googlePhotoUri)
                        .placeholder(2131231240)
                        .apply(RequestOptions.circleCropTransform())
                        .error(2131231240)
                        .into(ivHead)
                } else {
                    val helper = GoogleSignInHolder(this@BackupActivity)
                    signInHelper = helper
                    loginLauncher.launch(helper.googleSignInClient.signInIntent)
                }
            }
            // On a cancel, records the cancel timing, redraws the result panel from the cached
            // backupInfo, which may be null, and resets the progress bar to 0.
            viewModel.liveData.observe(this@BackupActivity) { progress ->
                // 257: the running backup or restore was cancelled
                if (progress.type == 257) {
                    sendCancelEvent()
                    updateBackupResult(viewModel.backupInfo)
                    viewModel.updateProgressBar(0)
                }
            }
        }
    }

    override fun initListeners() {
        // Only applies one bold font asset to six title and label views; no listeners are attached
        // here.
        arrayOf(
            vb.topBar.tvTitle,
            vb.tvBackup,
            vb.tvRestore,
            vb.tvName,
            vb.tvResultTitle,
            vb.tvLogin,
        ).forEach { FontManager.applyFont(it, "Montserrat-Bold-3.otf") }
    }

    /**
     * The order matters: the loading view and watchdog come first, the buttons are disabled, and
     * only then does sign-in begin, so a double tap cannot start a second login.
     */
    fun startLogin() {
        Analytics.logEvent(this, EventName.Backup_Restore_Click, "Log in")
        viewModel.showLoading(this)
        // hide the loading again if the sign-in has not answered within 10 seconds
        loginTimeoutJob?.cancel()
        // The watchdog waits 10000 ms on the IO dispatcher and then switches to Main to touch
        // views. It only restores the UI and does not abort the sign-in, whose callback can still
        // arrive later.
        loginTimeoutJob = CoroutineScope(Dispatchers.IO).launch {
            delay(10000L)
            withContext(Dispatchers.Main) {
                viewModel.dismissLoading()
                setActionsEnabled(true)
            }
        }
        setActionsEnabled(false)
        // On a non-null email, the pending action resumes and the status is refreshed. Clearing
        // the old-login flag makes initData validate through the Drive credential next time. A
        // null email only restores the UI.
        viewModel.signInWithGoogle(this) { email: String? ->
            loginTimeoutJob?.cancel()
            viewModel.dismissLoading()
            setActionsEnabled(true)
            if (email != null) {
                googleEmail = email
                when (pendingAction) {
                    1 -> startBackup()
                    2 -> startRestore()
                }
                checkBackupStatus()
                AppPrefs.setOldGoogleLogin(false)
            }
        }
    }

    /**
     * Locks the three entry points during sign-in and, through startRestore's callbacks, during a
     * restore.
     */
    fun setActionsEnabled(isEnable: Boolean) {
        vb.run {
            btnBackUp.isEnabled = isEnable
            btnRestore.isEnabled = isEnable
            clLogin.isEnabled = isEnable
        }
    }

    /**
     * Hides both the account card and the result panel; the in-memory and stored account fields
     * are left to the caller.
     */
    fun showSignedOutState() {
        vb.clLoginData.visibility = View.GONE
        vb.clLogin.visibility = View.VISIBLE
        vb.llResult.visibility = View.GONE
    }

    /**
     * Invoked through the BackupManager callback registered in initData. It refreshes the status
     * only when nothing is cached yet and an account is signed in, which avoids a second Drive
     * query.
     */
    override fun onBackupRestored() {
        if (viewModel.backupInfo == null && googleEmail != null) {
            checkBackupStatus()
        }
    }

    /**
     * Requires googleEmail to be non-null. It passes false for the flag where startBackup and
     * startRestore pass true. The result panel is hidden when permission is denied or the device
     * is offline.
     */
    fun checkBackupStatus() {
        viewModel.hasGoogleDrivePermission(this, googleEmail!!, false) { granted ->
            if (!granted) {
                vb.llResult.visibility = View.GONE
            } else if (isNetworkConnected(this)) {
                val email = googleEmail!!
                // The Drive client is created at most once per view model; logout sets it back to
                // null so the next account gets its own client.
                if (viewModel.driveClient == null) {
                    viewModel.driveClient = BackupViewModel.createDriveClient(this, email)
                }
                // Shows the loading animation and hides the data row while loadCloudFolderData
                // fetches; the panel itself stays hidden while the view model reports a running
                // operation.
                vb.lavData.visibility = View.VISIBLE
                vb.lltBackupData.visibility = View.GONE
                vb.llResult.visibility = if (googleEmail != null && !viewModel.isBusy) View.VISIBLE else View.GONE
                vb.tvResultTitle.setText(2131951873)
                vb.tvResultDesc.visibility = View.GONE
                vb.ivResultImage.setImageResource(2131231241)
                loadCloudFolderData(this)
            } else {
                vb.llResult.visibility = View.GONE
            }
        }
    }

    fun startBackup() {
        // pendingAction is already 1 when this comes from onClick, so the login started here
        // resumes the backup once it succeeds.
        if (googleEmail == null) {
            startLogin()
            return
        }
        // Clears any leftover error sheet and loading dialog before a new attempt.
        resetBackupState()
        viewModel.hasGoogleDrivePermission(this, googleEmail!!, true) {
            if (!it) return@hasGoogleDrivePermission
            Analytics.logEvent(this, EventName.Backup_Restore_Click, "Backup_Click")
            // A missing or empty local pack list fails before any upload, with the same error the
            // upload itself can report.
            if (StickerPackManager.stickerPacks.isNullOrEmpty()) {
                viewModel.showError(this, BackupError.NoStickerPack)
                return@hasGoogleDrivePermission
            }

            // Remembers whether the result panel was visible, so the NoStickerPack path can show
            // it again rather than leave the screen blank.
            val isResult = vb.llResult.visibility == View.VISIBLE
            vb.llResult.visibility = View.GONE
            // The first callback stores the backup size and timestamp and the second stores the
            // pack count. These keys feed updateBackupResult's fallbacks, except the count, which
            // has no preference fallback there.
            viewModel.backup(this, googleEmail!!, { size: String, timestamp: Long ->
                AppPrefs.getPrefs(StickerApplication.getAppContext()).edit {
                    putString("BackupSize", size)
                    putLong("BackupDate", timestamp)
                }
            }, { count: Int ->
                AppPrefs.getPrefs(StickerApplication.getAppContext()).edit { putInt("BackupCount", count) }
            }, object : (Pair<Boolean, Long>, BackupError) -> Unit {
                override fun invoke(
                    p0: Pair<Boolean, Long>,
                    p1: BackupError,
                ) {
                    // Pair.first true means success; the Long is not read here. NoStickerPack and
                    // NoStorage are shown as they are, and any other error is reported as Other.
                    resetBackupState()
                    if (p0.first) {
                        showResult(false)
                    } else {
                        if (p1 == BackupError.NoStickerPack) {
                            if (isResult) {
                                vb.llResult.visibility = View.VISIBLE
                            }
                            viewModel.showError(this@BackupActivity, p1)
                        } else if (p1 == BackupError.NoStorage) {
                            viewModel.showError(this@BackupActivity, p1)
                        } else {
                            viewModel.showError(this@BackupActivity, BackupError.Other)
                        }
                    }
                }
            })
        }
    }

    @SuppressLint("DefaultLocale", "SimpleDateFormat")
    fun startRestore() {
        if (googleEmail == null) {
            startLogin()
            return
        }
        // Follows startBackup's shape but has no local pack check, since a restore fills the pack
        // list rather than reading it.
        resetBackupState()
        viewModel.hasGoogleDrivePermission(this, googleEmail!!, true) {
            if (!it) return@hasGoogleDrivePermission
            Analytics.logEvent(this, EventName.Backup_Restore_Click, "Restore_Click")
            val isResult = vb.llResult.visibility == View.VISIBLE
            vb.llResult.visibility = View.GONE
            // The first two callbacks disable and re-enable the buttons around the restore, so no
            // backup or login can start mid-restore.
            viewModel.restore(this, googleEmail!!, {
                setActionsEnabled(false)
            }, {
                setActionsEnabled(true)
            }, object : (Pair<Boolean, Long>, BackupError) -> Unit {
                override fun invoke(
                    p0: Pair<Boolean, Long>,
                    p1: BackupError,
                ) {
                    resetBackupState()
                    if (p0.first) {
                        showResult(true)
                    } else {
                        if (p1 == BackupError.NoStickerPack) {
                            if (isResult) {
                                vb.llResult.visibility = View.VISIBLE
                            }
                            viewModel.showError(this@BackupActivity, p1)
                        } else if (p1 == BackupError.NoStorage) {
                            viewModel.showError(this@BackupActivity, p1)
                        } else {
                            viewModel.showError(this@BackupActivity, BackupError.Other)
                        }
                    }
                }
            })
        }
    }

    fun showResult(isRestore: Boolean) {
        Logger.d(logTag, "updateResult: $isRestore")
        // Analytics are sent first so the elapsed time is measured before resetBackupState runs.
        sendBackupSuccessEvent(isRestore)
        vb.run {
            tvResultTitle.setText(if (isRestore) 2131951704 else 2131951708)
            ivResultImage.setImageResource(2131231243)
            llResult.visibility = View.VISIBLE
            tvResultDesc.visibility = View.VISIBLE
            // After a backup the data row is shown; after a restore it is hidden and only the
            // description text remains.
            lltBackupData.visibility = if (isRestore) View.GONE else View.VISIBLE
            lavData.visibility = View.GONE
            if (isRestore) {
                tvResultDesc.text = getString(2131951705)
            } else {
                tvResultDesc.text = getString(2131951709)
            }
        }
        resetBackupState()
    }

    fun resetBackupState() {
        // Removes the error sheet only when one is attached, then closes the view model's loading
        // dialog.
        if (FragmentNavigator.findFragment(this, ErrorBottomSheet::class.java) != null) {
            FragmentNavigator.removeFragment(this, ErrorBottomSheet::class.java)
        }
        viewModel.dismissLoadingDialog()
    }

    /**
     * Each key is written through its own edit call. A date of 0L and a count of 0 stand for "no
     * backup recorded".
     */
    private fun clearLoginInfo() {
        AppPrefs.getPrefs(StickerApplication.getAppContext()).edit { putString("GoogleEmail", "") }
        AppPrefs.getPrefs(StickerApplication.getAppContext()).edit { putString("GoogleName", "") }
        AppPrefs.getPrefs(StickerApplication.getAppContext()).edit { putString("GoogleHead", "") }
        AppPrefs.getPrefs(StickerApplication.getAppContext()).edit { putString("BackupSize", "") }
        AppPrefs.getPrefs(StickerApplication.getAppContext()).edit { putLong("BackupDate", 0L) }
        AppPrefs.getPrefs(StickerApplication.getAppContext()).edit { putInt("BackupCount", 0) }
    }

    fun updateBackupResult(backupInfo: CloudFolderData?) {
        vb.lavData.visibility = View.GONE
        vb.lltBackupData.visibility = View.VISIBLE
        // When backupInfo is null, date and size fall back to the values stored by startBackup.
        // The count has no such fallback and becomes 0, so a null backupInfo always takes the
        // loading branch below.
        val lastBackupTime =
            backupInfo?.date ?: AppPrefs.getPrefs(StickerApplication.getAppContext()).getLong("BackupDate", 0L)
        val backupSize =
            backupInfo?.size ?: AppPrefs.getPrefs(StickerApplication.getAppContext()).getString("BackupSize", "")
        val backupCount = backupInfo?.count ?: 0
        vb.run {
            llResult.visibility = if (googleEmail != null && !viewModel.isBusy) View.VISIBLE else View.GONE
            // With a count of 3, for example, the date is formatted as yyyy-MM-dd in the device's
            // default time zone, and the size and count fill their formatted strings.
            if (backupCount > 0) {
                val format: Format = SimpleDateFormat("yyyy-MM-dd")
                tvResultBackupDate.text =
                    getString(
                        2131951700,
                        format.format(lastBackupTime),
                    )
                tvResultBackupSize.text = getString(2131951706, backupSize)
                tvResultBackupStickerPacks.text = getString(2131951707, backupCount)
                tvResultTitle.setText(2131951873)
                tvResultDesc.visibility = View.GONE
                ivResultImage.setImageResource(2131231241)
            } else {
                if (backupInfo == null) {
                    lavData.visibility = View.VISIBLE
                    lltBackupData.visibility = View.GONE
                    llResult.visibility = if (googleEmail != null && !viewModel.isBusy) View.VISIBLE else View.GONE
                    tvResultTitle.setText(2131951873)
                    tvResultDesc.visibility = View.GONE
                    ivResultImage.setImageResource(2131231241)
                } else {
                    ivResultImage.setImageResource(2131231241)
                    tvResultTitle.setText(2131951873)
                    lltBackupData.visibility = View.GONE
                    lavData.visibility = View.GONE
                    tvResultDesc.text = getString(2131952013)
                    tvResultDesc.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun isTransparentStatusBar(): Boolean? = true

    /**
     * Returns 0 because the content view is set from the binding in onCreate.
     */
    override fun getLayoutId() = 0

    private fun sendCancelEvent() {
        // A start time of 0 means no operation was timed, so nothing is logged.
        if (viewModel.backupStartedTime == 0L) {
            Logger.d(logTag, "sendCancelEvent: backupStartedTime is 0")
            return
        }
        // Integer division truncates, so 29.9 s counts as 29. An elapsed time under one second is
        // also reported as a non-fatal exception, but the events are still sent.
        val sec = (System.currentTimeMillis() - viewModel.backupStartedTime) / 1_000L
        if (sec == 0L) {
            Logger.d(
                logTag,
                "cancel: backup started time is ${viewModel.backupStartedTime}   now time is ${System.currentTimeMillis()}",
            )
            AppUtils.recordCrash(Exception("cancel time is 0"))
        }
        // Backup buckets use strict bounds: 45 s gives Time2 and exactly 30 s gives Time2 as well.
        if (pendingAction == 1) {
            Analytics.logEvent(this, EventName.Cancel_Yes, "Backup_Yes")
            when {
                sec < 30 -> {
                    Analytics.logEvent(this, EventName.Cancel_Yes, "Backup_Yes_Time1")
                }

                sec < 60 -> {
                    Analytics.logEvent(this, EventName.Cancel_Yes, "Backup_Yes_Time2")
                }

                sec < 120 -> {
                    Analytics.logEvent(this, EventName.Cancel_Yes, "Backup_Yes_Time3")
                }

                sec < 240 -> {
                    Analytics.logEvent(this, EventName.Cancel_Yes, "Backup_Yes_Time4")
                }

                else -> {
                    Analytics.logEvent(this, EventName.Cancel_Yes, "Backup_Yes_Time5")
                }
            }
        } else if (pendingAction == 2) {
            Analytics.logEvent(this, EventName.Cancel_Yes, "Restore_Yes")
            when {
                sec <= 30 -> {
                    Analytics.logEvent(this, EventName.Cancel_Yes, "Restore_Yes_Time1")
                }

                sec < 61 -> {
                    Analytics.logEvent(this, EventName.Cancel_Yes, "Restore_Yes_Time2")
                }

                sec < 121 -> {
                    Analytics.logEvent(this, EventName.Cancel_Yes, "Restore_Yes_Time3")
                }

                sec < 241 -> {
                    Analytics.logEvent(this, EventName.Cancel_Yes, "Restore_Yes_Time4")
                }

                else -> {
                    Analytics.logEvent(this, EventName.Cancel_Yes, "Restore_Yes_Time5")
                }
            }
        }
    }

    private fun sendBackupSuccessEvent(isRestore: Boolean) {
        if (viewModel.backupStartedTime == 0L) {
            Logger.d(logTag, "sendBackupSuccessEvent: backupStartedTime is 0")
            return
        }
        // Same elapsed-seconds rule as sendCancelEvent.
        val sec = (System.currentTimeMillis() - viewModel.backupStartedTime) / 1_000L
        if (sec == 0L) {
            Logger.d(
                logTag,
                "success: backup started time is ${viewModel.backupStartedTime}   now time is ${System.currentTimeMillis()}",
            )
            AppUtils.recordCrash(Exception("success time is 0"))
        }
        Analytics.logEvent(this, EventName.BackupRestore_Success, if (!isRestore) "Backup_Success" else "Restore_Success")
        val name = if (!isRestore) EventName.Backup_Success_Time else EventName.Restore_Success_Time
        // Six buckets: 300 s gives Time5, 600 s gives Time5 and 601 s gives Time6.
        when {
            sec <= 30 -> {
                Analytics.logEvent(this, name, "Time1")
            }

            sec < 61 -> {
                Analytics.logEvent(this, name, "Time2")
            }

            sec < 121 -> {
                Analytics.logEvent(this, name, "Time3")
            }

            sec < 241 -> {
                Analytics.logEvent(this, name, "Time4")
            }

            sec < 601 -> {
                Analytics.logEvent(this, name, "Time5")
            }

            else -> {
                Analytics.logEvent(this, name, "Time6")
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 256 reruns the pending backup or restore; other codes
        // and cancelled results are ignored.
        if (requestCode == 256) {
            if (resultCode == RESULT_OK) {
                when (pendingAction) {
                    1 -> startBackup()
                    2 -> startRestore()
                }
            }
        }
    }

    override fun onClick(v: View) {
        // ignore repeated clicks on the same view within 200 ms
        val isEnableClick = v.getTag(R.id.is_enable_click_id) as? Boolean ?: true
        // The tag reads as true when it was never set. The re-enable is posted on the view itself.
        if (isEnableClick) {
            v.setTag(R.id.is_enable_click_id, false)
            v.postDelayed({ v.setTag(R.id.is_enable_click_id, true) }, 200L)
        }
        if (!isEnableClick) {
            return
        }
        // The account dialog captures the current profile values. googleEmail must be non-null
        // here, which holds while the card is visible.
        if (v == vb.lltData) {
            val uri = googlePhotoUri
            val name = googleName
            val email = googleEmail!!
            // Logout also drops the cached backupInfo and driveClient, so the next account gets a
            // fresh status check and a new Drive client.
            val onLogout = {
                googleEmail = null
                googleName = null
                googlePhotoUri = null
                Analytics.logEvent(this, EventName.Backup_Restore_Click, "Log_out")
                signInHelper?.signOut()
                AppPrefs.setOldGoogleLogin(false)
                viewModel.backupInfo = null
                viewModel.driveClient = null
                showSignedOutState()
            }
            val dialog = Dialog(this, 2132017449)
            val dialogBinding = LayoutGoogleDataBinding.inflate(layoutInflater)
            dialog.setContentView(dialogBinding.root)
            dialogBinding.run {
                btnCancel.setOnClickListener { dialog.dismiss() }
                ivClose.setOnClickListener { dialog.dismiss() }
                btnLogOut.setOnClickListener {
                    // Stored values are cleared before the in-memory fields, so a restart after
                    // logout finds no saved email.
                    clearLoginInfo()
                    onLogout()
                    dialog.dismiss()
                }
                Glide
                    .with(ivHead)
                    .load(uri)
                    .placeholder(2131231240)
                    .apply(RequestOptions.circleCropTransform())
                    .into(ivHead)
                tvName.text = name
                tvSynchronize1.text = email
            }
            // Both dialogs share one style: anchored to the bottom, full width, with wrap-content
            // height.
            dialog.window?.run {
                setGravity(Gravity.BOTTOM)
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                setWindowAnimations(2132018289)
            }
            dialog.show()
        } else if (v == vb.topBar.icBack) {
            finish()
        } else if (v == vb.topBar.ivGuide) {
            Analytics.logEvent(this, EventName.Backup_Restore_Click, "Guide_icon")
            val dialog = Dialog(this, 2132017449)
            val guideBinding = LayoutBackupGuideBinding.inflate(layoutInflater)
            dialog.setContentView(guideBinding.root)
            guideBinding.tvGotIt.setOnClickListener { dialog.dismiss() }
            dialog.window?.run {
                setGravity(Gravity.BOTTOM)
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                setWindowAnimations(2132018289)
            }
            dialog.show()
        } else if (v == vb.btnBackUp) {
            // The network check comes before pendingAction is set, so an offline tap leaves the
            // previous value unchanged.
            if (!isNetworkConnected(this)) {
                ToastUtils.show(2131952008)
                return
            }
            pendingAction = 1
            startBackup()
        } else if (v == vb.btnRestore) {
            if (!isNetworkConnected(this)) {
                ToastUtils.show(2131952008)
                return
            }
            pendingAction = 2
            startRestore()
        } else if (v == vb.clLogin) {
            if (!isNetworkConnected(this)) {
                ToastUtils.show(2131952008)
                return
            }
            // Sets 0 so a successful sign-in only refreshes the status and resumes no operation.
            pendingAction = 0
            startLogin()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate so vb is ready for anything the base class
        // runs.
        vb = ActivityBackupBinding.inflate(layoutInflater)
        setContentView(vb.root)
        // Keeps the screen on while this screen exists; onDestroy clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the cached backupInfo forces the next visit to fetch the Drive status again.
        viewModel.backupInfo = null
        viewModel.accountLiveData.removeObservers(this)
        viewModel.liveData.removeObservers(this)
        // Unregisters the callback so the manager holds no reference to the destroyed screen.
        BackupManager.getInstance().callbackHolder.callback = null
        loginTimeoutJob?.cancel()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        // Only set to true here; no method shown in this class sets it back to false.
        viewModel.isActivityResumed = true
    }

    companion object {
        @JvmStatic
        fun goActivity(activity: Activity) {
            // Starts the screen with a plain intent and no extras; all state is read from
            // preferences in initData.
            activity.startActivity(Intent(activity, BackupActivity::class.java))
        }
    }
}
