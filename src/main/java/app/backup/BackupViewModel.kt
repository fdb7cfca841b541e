/*
 * Drives the backup and restore screen around a Google Drive client: sign-in, checking Drive
 * permission, reading the backup folder's size and date, and showing a progress dialog and error
 * sheets. createDriveClient builds the client that loadBackupInfo and cancelJob use;
 * showLoadingDialog creates the dialog and records its identity, and the success and failure
 * callbacks act only while that same dialog is current. Progress reaches the dialog through
 * restartDriveJob, updateProgress and updateProgressBar. cancelJob clears the dialog and its view
 * references, stops both jobs and deletes the partly written folder. Error sheets hide the dialog
 * rather than dismiss it, so declining a cancel can show it again.
 */
package app.backup

import android.accounts.Account
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.credentials.GetCredentialResponse
import androidx.lifecycle.viewModelScope
import zaltavik.ui.FragmentNavigator
import zaltavik.ui.ViewUtils
import zaltavik.ui.isNetworkConnected
import app.ai.loading.CloudFolderData
import app.analytics.Analytics
import app.coroutine.launchMain
import app.coroutine.withMain
import app.cutout.AiErrorType
import app.drive.BackupLiveDataStore
import app.drive.DriveBackupHelper
import app.drive.GoogleAccountData
import app.drive.SingleEventLiveData
import app.image.DisplayUtils
import app.image.Logger
import app.ui.base.StickerPackManager
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutBackupLoadingBinding
import app.cutout.ErrorBottomSheet
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.BackupActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BackupViewModel : BaseLoadingDialog() {
    val TAG = "BackupViewModel"
    /**
     * Filled by onGoogleSignInResult with the parsed account; it is left unchanged when parsing
     * fails.
     */
    val accountLiveData = SingleEventLiveData<GoogleAccountData>()
    /** The running sign-in, backup or restore. */
    var signInJob: Job? = null

    /**
     * Runs the StartProgressCoroutine that animates the dialog's progress; restartDriveJob
     * replaces it and cancelJob cancels it.
     */
    private var driveJob: Job? = null
    /**
     * Must be set before loadBackupInfo is called, which dereferences it with !!; cancelJob skips
     * the remote delete when it is null.
     */
    var driveClient: DriveBackupHelper? = null

    /**
     * Last result of loadBackupInfo.
     */
    var backupInfo: CloudFolderData? = null

    var loadingDialog: Dialog? = null

    var isBusy = false

    private var lastModifiedTime = 0L

    /**
     * Hash code of the dialog that showLoadingDialog last showed; isDialogReplaced compares the
     * current dialog against it.
     */
    private var dialogHash = 0

    /**
     * Drive folder id of an unfinished backup; cancelJob deletes that folder and clears the id
     * only when the delete succeeds.
     */
    var folderId = ""

    /** When the running backup or restore started (ms), for how long it took. */
    var backupStartedTime = 0L

    var isActivityResumed = false

    /**
     * View references bound in showLoadingDialog and nulled in cancelJob; the updaters use safe
     * calls, so after a cancel they do nothing.
     */
    private var progressText: TextView? = null

    private var progressBar: ProgressBar? = null

    private var descText: TextView? = null

    private var blankView: View? = null

    fun onBackupFailed(
        error: BackupError,
        onSyncBackup: (Pair<Boolean, Long>, BackupError?) -> Unit
    ) {
        // Returns if the dialog was cancelled or replaced, so a late result from an abandoned run
        // neither dismisses a newer dialog nor reports to the caller.
        if (isDialogReplaced()) {
            return
        }
        dismissLoadingDialog()
        Logger.d(TAG, "backup failed")
        onSyncBackup(Pair(false, 0L), error)
    }

    fun onBackupSuccess(
        time: Long,
        onSyncBackup: (Pair<Boolean, Long>, BackupError?) -> Unit
    ) {
        if (isDialogReplaced()) {
            return
        }
        Logger.d(TAG, "backup success")
        dismissLoadingDialog()

        // Reports success as (true, time); the failure paths report (false, 0L) together with the
        // error.
        onSyncBackup(Pair(true, time), null)
        val liveData = BackupLiveDataStore.signedIn
        // Posts only while something observes it; postValue delivers the value on the main thread
        // later.
        if (liveData.hasActiveObservers()) {
            liveData.postValue(true)
        }
    }

    fun onRestoreFailed(
        error: BackupError,
        onSyncRestore: (Pair<Boolean, Long>, BackupError?) -> Unit
    ) {
        if (isDialogReplaced()) {
            return
        }
        dismissLoadingDialog()
        Logger.d(TAG, "restore failed")
        onSyncRestore(Pair(false, 0L), error)
    }

    fun onRestoreSuccess(
        activity: Activity,
        time: Long,
        onSyncRestore: (Pair<Boolean, Long>, BackupError?) -> Unit
    ) {
        if (isDialogReplaced()) {
            return
        }
        Logger.d(TAG, "restore success")
        dismissLoadingDialog()
        // Reloads the sticker packs so the restored data is read before the caller is told the
        // restore finished.
        StickerPackManager.load(activity)
        val backupInProgress = BackupLiveDataStore.backupInProgress
        if (backupInProgress.hasActiveObservers()) {
            backupInProgress.postValue(true)
        }

        onSyncRestore(Pair(true, time), null)
    }

    fun onGoogleSignInResult(result: GetCredentialResponse, success: (email: String?) -> Unit) {
        val credential = result.credential
        try {
            // Throws GoogleIdTokenParsingException when the credential data is not a Google ID
            // token; the catch then reports null to the caller and leaves accountLiveData as it
            // was.
            val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
            val idToken = googleIdTokenCredential.idToken
            val displayName = googleIdTokenCredential.displayName
            val email = googleIdTokenCredential.id
            val photoUri = googleIdTokenCredential.profilePictureUri
            accountLiveData.value = GoogleAccountData(photoUri, displayName, idToken, email)
            Logger.log(Log.DEBUG, "SignIn", "Google ID Token received")
            Logger.log(Log.DEBUG, "SignIn", "Email: $email, Name: $displayName")
            Logger.log(Log.DEBUG, "SignIn", "Head: ${photoUri?.toString()}")
            success.invoke(email)
        } catch (e: GoogleIdTokenParsingException) {
            Logger.e("SignIn", "Invalid Google ID token", e)
            success.invoke(null)
        }
    }

    /**
     * Makes its Drive calls through the helper one after another and returns only when they
     * finish, so the caller chooses the thread; a missing folder or a folder without an id yields
     * an empty CloudFolderData (0, "", 0).
     */
    fun loadBackupInfo(): CloudFolderData {
        val backupHelper = driveClient!!
        val folder = backupHelper.findFolder("OwnStickerMaker_Backup")
        val data = if (folder == null) {
            CloudFolderData(0, "", 0)
        } else {
            val id = folder.id
            if (id == null) {
                CloudFolderData(0, "", 0)
            } else {
                var total = 0L
                var folders = 0
                // A failure while listing or sizing stops the loop, keeps the partial total, and
                // still builds the result.
                try {
                    val files = backupHelper.listFilesInFolder(id)
                    for (file in files) {
                        // Subfolders are counted and sized by name through the helper; other files
                        // add their reported size, or 0 when it is absent.
                        val length = if (file.mimeType == "application/vnd.google-apps.folder") {
                            folders++
                            backupHelper.getDriveFolderSize(file.name)
                        } else {
                            file.getSize() ?: 0L
                        }
                        total += length
                    }
                } catch (e: Exception) {
                    Logger.d("GoogleDriveBackupHelper", "获取文件夹大小失败: ${e.message}")
                    e.printStackTrace()
                }
                Logger.d("GoogleDriveBackupHelper", "文件夹 OwnStickerMaker_Backup 总大小: $total byte")
                // Uses MB once the total reaches one whole megabyte, otherwise KB, both with two
                // decimals in the default locale. For example 3,145,728 bytes gives 3.00MB and
                // 512,000 bytes gives 500.00KB.
                val s = if (total / 1024 / 1024 > 0) {
                    "${String.format("%.2f", total * 1f / 1024 / 1024)}MB"
                } else {
                    "${String.format("%.2f", total * 1f / 1024)}KB"
                }

                // The folder's modified time in milliseconds becomes the backup date.
                val date = folder.modifiedTime.value
                CloudFolderData(date, s, folders)
            }
        }
        backupInfo = data
        return data
    }

    /**
     * Each call replaces loadingDialog, so callbacks from the earlier run then fail the
     * isDialogReplaced check.
     */
    fun showLoadingDialog(activity: BackupActivity, isRestore: Boolean) {
        loadingDialog = Dialog(
            activity, R.style.MyDialog
        )
        val binding = LayoutBackupLoadingBinding.inflate(activity.layoutInflater)
        val dialog = loadingDialog!!
        dialog.setContentView(binding.root)
        // The dialog cannot be closed directly; the cancel button and the back key both open a
        // cancel confirmation sheet instead.
        dialog.setCancelable(false)
        binding.tvCancel.setOnClickListener {
            showErrorBottom(
                activity,
                if (isRestore) AiErrorType.RESTORE_CANCEL else AiErrorType.BACKUP_CANCEL,
                null,
                null
            )
        }
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                showErrorBottom(
                    activity,
                    if (isRestore) AiErrorType.RESTORE_CANCEL else AiErrorType.BACKUP_CANCEL,
                    null,
                    null
                )
                return@setOnKeyListener true
            }
            false
        }

        progressText = binding.tvProgress
        progressBar = binding.pbLoad
        descText = binding.tvDesc
        blankView = binding.vBlank

        if (isRestore) {
            binding.ivImage.setImageResource(R.drawable.ic_dialog_download)
            binding.tvTitle.text = activity.getString(R.string.restore_in_progress)
        } else {
            binding.ivImage.setImageResource(R.drawable.ic_dialog_upload)
            binding.tvTitle.text = activity.getString(R.string.backup_in_progress)
        }
        // The description is built with the plural count 5, and setDescriptionText is given the
        // same 5, so the bolding search finds that phrase.
        val desc: String = activity.getString(
            R.string.dialog_backup_desc, activity.getString(R.string.dialog_num_stickers, 5)
        )
        setDescriptionText(5, desc)

        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Keeps the screen on while the dialog is up, so the device does not sleep during a
            // long transfer.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        dialog.show()
        // Recorded after show; isDialogReplaced compares against this value.
        dialogHash = dialog.hashCode()
    }

    /**
     * Picks the singular phrase for progress of 1 or less and the plural one otherwise, then bolds
     * the first place that phrase appears in text; if it is not found, the text is shown plain.
     */
    private fun setDescriptionText(progress: Int, text: String) {
        val descText = descText ?: return
        val context = descText.context
        val number = if (progress <= 1) context.getString(
            R.string.dialog_num_sticker, progress
        ) else context.getString(
            R.string.dialog_num_stickers, progress
        )
        val sp = SpannableString(text)
        val index = sp.indexOf(number)
        if (index >= 0) {
            sp.setSpan(
                TextAppearanceSpan(
                    descText.context, R.style.TextAppearance_Bold
                ), index, index + number.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        descText.text = sp
    }

    /**
     * Returns true when there is no dialog, which is the state after cancelJob, or when the
     * current dialog is not the one whose hash was recorded at show time.
     */
    private fun isDialogReplaced(): Boolean {
        val dialog = loadingDialog ?: return true
        if (dialogHash == dialog.hashCode()) {
            return false
        }
        return true
    }

    /**
     * The blank view covers the unfilled part of the bar; it shrinks as progress grows and is
     * hidden at 100.
     */
    fun updateProgressBar(progress: Int) {
        progressText?.text = "$progress%"
        progressBar?.progress = progress
        val blank = blankView
        if (blank != null) {
            val context = blank.context
            // Mirrors the blank view for right-to-left layouts so it covers the other end; the
            // scale is never set back to 1.
            if (DisplayUtils.isRtl(context)) {
                blank.scaleX = -1f
            }
            ViewUtils.setVisibleOrGone(blank, progress != 100)
            if (progress == 100) {
                return
            }
            // Assumes the bar spans the screen width minus dp_36 on each side. For example, a 1080
            // px screen with dp_36 at 108 px gives 864, and progress 25 gives a blank width of
            // 648.
            val width = DisplayUtils.getDisplayMetrics(context.applicationContext).widthPixels -
                context.resources.getDimension(R.dimen.dp_36) * 2
            blank.layoutParams.width = (width * (100 - progress) / 100f).toInt()
            blank.requestLayout()
        }
    }

    /**
     * Does nothing when no dialog exists; otherwise cancels the previous animation so only one
     * coroutine drives the state.
     */
    fun restartDriveJob(builder1: ProgressState, onProgress: (Int) -> Unit) {
        if (loadingDialog == null) return
        driveJob?.cancel()
        driveJob = CoroutineScope(Dispatchers.IO).launch {
            StartProgressCoroutine(builder1, this@BackupViewModel, onProgress).apply { run() }
        }
    }

    /**
     * Real values are ignored until isRealProgress is set; reaching 100 sets it. For example, 40
     * with the flag off changes nothing, while 100 sets the flag and the target to 100.
     */
    fun updateProgress(newProgress: Int, builder1: ProgressState) {
        if (newProgress == 100) {
            builder1.isRealProgress = true
        }
        if (builder1.isRealProgress) {
            builder1.targetProgress = newProgress
        }
    }

    fun onBackupCancelled() {
        Logger.d(TAG, "Backup cancelled")
    }

    /**
     * Clears the dialog first, so any success or failure callback that arrives later fails
     * isDialogReplaced and is dropped.
     */
    fun cancelJob(activity: Activity?) {
        loadingDialog?.dismiss()
        loadingDialog = null
        progressText = null
        progressBar = null
        descText = null
        blankView = null
        driveJob?.cancel(CancellationException("click cancel"))
        signInJob?.cancel(CancellationException("click cancel"))

        // With no unfinished folder there is nothing remote to clean up.
        if (TextUtils.isEmpty(folderId)) {
            return
        }
        // The delete runs on the IO dispatcher, while the loading indicator is shown and hidden on
        // the main thread around it.
        CoroutineScope(Dispatchers.IO).launch {
            withMain {
                if (activity != null) {
                    showLoading(activity)
                }
            }
            try {
                Logger.d(TAG, "delete folder id = $folderId")
                driveClient?.let { client ->
                    client.drive.files().delete(folderId).execute()
                }
                // Cleared only after a successful delete; on failure the id stays, so a later
                // cancelJob tries again.
                folderId = ""
                Logger.d(TAG, "delete folder success")
                withMain {
                    dismissLoading()
                }
            } catch (e: Exception) {
                Logger.e(TAG, "Delete folder failed", e)
                withMain {
                    dismissLoading()
                }
            }
        }
    }

    private fun isLoadingDialogShowing(): Boolean {
        return loadingDialog?.isShowing ?: false
    }

    fun dismissLoadingDialog() {
        // Dismisses only a dialog that is showing; a hidden dialog stays hidden.
        if (isLoadingDialogShowing()) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * A true anyError marks a restore and false a backup in the logs and analytics labels; a
     * general failure event is logged first, then a more specific one per case.
     */
    fun showError(
        activity: BackupActivity, errorType: BackupError, anchor: View? = null, anyError: Boolean = false
    ) {
        val bundle = Bundle()
        Analytics.logEvent(
            activity, EventName.BackupRestore_Fail, if (!anyError) "BackupFail" else "RestoreFail"
        )
        when (errorType) {
            // With no network the no-network sheet is shown and the method returns; with a network
            // it falls through to the custom sheet with an empty bundle.
            BackupError.Other -> {
                Logger.d(
                    TAG, "${if (anyError) "restore" else "backup"} error  other"
                )
                if (!isNetworkConnected(activity)) {
                    Logger.d(
                        TAG, "${if (anyError) "restore" else "backup"} no network"
                    )
                    showErrorBottom(
                        activity, AiErrorType.NOT_NETWORK, null, anchor
                    )
                    Analytics.logEvent(
                        activity,
                        EventName.BackupRestore_Fail,
                        if (!anyError) "BackupFail_NoNet" else "RestoreFail_Nonetwork"
                    )
                    return
                } else {
                    Analytics.logEvent(
                        activity,
                        EventName.BackupRestore_Fail,
                        if (!anyError) "BackupFail_Other" else "RestoreFail_Other"
                    )
                }
            }

            // OOM, NoStorage, DriveNoStorage, Timeout and unlisted errors all reach the custom
            // sheet below, with whatever desc the branch put in the bundle.
            BackupError.OutOfMemory -> {
                Logger.d(
                    TAG, "${if (anyError) "restore" else "backup"} error OOM"
                )
            }

            BackupError.NoStorage -> {
                Logger.d(
                    TAG, "${if (anyError) "restore" else "backup"} error NoStorage"
                )
                bundle.putString(
                    "desc", activity.getString(R.string.phone_out_of_storage_space) + activity.getString(
                        R.string.please_try_again_later
                    )
                )
                Analytics.logEvent(
                    activity,
                    EventName.BackupRestore_Fail,
                    "RestoreFail_NoStorage"
                )
            }

            BackupError.DriveNoStorage -> {
                Logger.d(
                    TAG, "${if (anyError) "restore" else "backup"} error DriveNoStorage"
                )
                bundle.putString(
                    "desc", activity.getString(R.string.google_drive_out_of_storage_space) + activity.getString(
                        R.string.please_try_again_later
                    )
                )
                Analytics.logEvent(
                    activity,
                    EventName.BackupRestore_Fail,
                    "BackupFail_DriveSpace"
                )
            }

            BackupError.Timeout -> {
                Logger.d(
                    TAG, "${if (anyError) "restore" else "backup"} error Timeout"
                )
                bundle.putString(
                    "desc",
                    activity.getString(R.string.the_network_connection_is_not_stable) + activity.getString(
                        R.string.please_try_again_later
                    )
                )
                Analytics.logEvent(
                    activity,
                    EventName.BackupRestore_Fail,
                    if (!anyError) "BackupFail_Timeout" else "RestoreFail_Timeout"
                )
            }

            // Shows its own sheet and returns, skipping the custom sheet.
            BackupError.NoStickerPack -> {
                Logger.d(
                    TAG, "${if (anyError) "restore" else "backup"} error NoStickerPack"
                )
                showErrorBottom(
                    activity,
                    if (anyError) AiErrorType.NO_STICKER_PACK_RESTORE else AiErrorType.NO_STICKER_PACK_YET,
                    bundle,
                    anchor,
                )
                Analytics.logEvent(
                    activity,
                    EventName.BackupRestore_Fail,
                    if (!anyError) "Backup_NSP" else "Restore_NSP"
                )
                return
            }

            else -> {}
        }
        showErrorBottom(
            activity, AiErrorType.ERROR_CUSTOM, bundle, anchor
        )
    }

    /**
     * Runs on the main thread and hides the loading dialog without dismissing it, so onCancel can
     * show the same dialog again.
     */
    fun showErrorBottom(
        activity: Activity, errorType: AiErrorType, bundle: Bundle?, anchor: View?
    ) {
        viewModelScope.launchMain {
            loadingDialog?.hide()
            val fa = (activity as AppCompatActivity)
            val args = Bundle()
            args.putSerializable("errorType", errorType)
            if (bundle != null) {
                // Copies res only when it is nonzero; title and desc are copied even when absent.
                val res = bundle.getInt("res")
                if (res != 0) {
                    args.putInt("res", res)
                }
                args.putString("title", bundle.getString("title"))
                args.putString("desc", bundle.getString("desc"))
            }
            val sheetDialogFragment = FragmentNavigator.createFragment(
                fa,
                ErrorBottomSheet::class.java,
                args,
                R.id.error_bottom_layout,
                true,
                true
            ) as ErrorBottomSheet
            sheetDialogFragment.onRetry = {
                if (errorType == AiErrorType.BACKUP_CANCEL || errorType == AiErrorType.RESTORE_CANCEL) {
                    cancelJob(activity)
                    liveData.value = UiEvent(257, arrayOf<Any>())
                } else if (errorType == AiErrorType.ERROR_CUSTOM || errorType == AiErrorType.NOT_NETWORK) {
                    if (FragmentNavigator.findFragment(
                            fa, ErrorBottomSheet::class.java
                        ) != null
                    ) {
                        FragmentNavigator.detachFragment(
                            fa, ErrorBottomSheet::class.java
                        )
                    }
                    anchor?.performClick()
                }
            }
            sheetDialogFragment.onCancel = {
                if (errorType == AiErrorType.BACKUP_CANCEL || errorType == AiErrorType.RESTORE_CANCEL) {
                    loadingDialog?.show()
                }
            }
        }
    }

    /**
     * Requesting a drive.file token tells whether access is already granted; the request runs on
     * the IO dispatcher and the result is delivered on the main thread.
     */
    fun hasGoogleDrivePermission(
        mActivity: Activity, email: String, autoTrigger: Boolean, success: (Boolean) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                GoogleAuthUtil.getToken(
                    mActivity, email, "oauth2:https://www.googleapis.com/auth/drive.file"
                )
                withMain {
                    success.invoke(true)
                }
            } catch (e: UserRecoverableAuthException) {
                withMain {
                    if (autoTrigger) {
                        // 弹出权限申请框
                        mActivity.startActivityForResult(e.intent, 256)
                    }
                    success.invoke(false)
                }
            } catch (e: Exception) {
                Logger.d("DriveAuth", "失败: ${e.message}")
                withMain {
                    success.invoke(false)
                }
            }
        }
    }

    companion object {
        /**
         * Returns null after opening the account chooser when no account can be selected;
         * otherwise returns a helper limited to the drive.file scope.
         */
        fun createDriveClient(
            activity: BackupActivity, accountName: String
        ): DriveBackupHelper? {
            val credential = GoogleAccountCredential.usingOAuth2(
                activity, listOf("https://www.googleapis.com/auth/drive.file")
            )
            credential.setSelectedAccountName(accountName)

            // If the name alone did not select an account, an account of type com.google with that
            // name is set directly.
            if (credential.selectedAccount == null) {
                credential.setSelectedAccount(Account(accountName, "com.google"))
            }
            if (credential.selectedAccount == null) {
                activity.startActivityForResult(
                    credential.newChooseAccountIntent(), 256
                )
                return null
            }

            return DriveBackupHelper(activity, credential)
        }
    }
}
