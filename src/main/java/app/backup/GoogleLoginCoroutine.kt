/*
 * Runs a Google ID sign-in through the credential manager and passes the result or the failure
 * back into BackupViewModel. signInWithGoogle builds the request and launches GoogleLoginCoroutine
 * in viewModelScope, keeping the job in signInJob. The coroutine gets a separate main-thread scope
 * that hosts only a 2.5-second watchdog. The watchdog and the credential call share
 * viewModel.isBusy and the local isTimeOut flag. If the call is still busy when the watchdog
 * fires, accountLiveData is cleared and marked pending, and the credential that arrives later is
 * dropped.
 */
package app.backup

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.lifecycle.viewModelScope
import app.drive.GoogleClientFactory
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import app.image.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Holds what one sign-in attempt needs. onFailure is handed on to onGoogleSignInResult, and it is
 * also called directly with null for credential errors that are not a cancel.
 */
private class GoogleLoginCoroutine(
    private val activity: Activity,
    private val viewModel: BackupViewModel,
    private val scope: CoroutineScope,
    private val request: GetCredentialRequest,
    private val onFailure: (String?) -> Unit
) {
    suspend fun run() {
        // Set only by the watchdog; once it is true, a credential that arrives later is not passed
        // on to the view model.
        var isTimeOut = false
        try {
            val googleSignIn = CredentialManager.create(activity)
            Logger.debug(viewModel.TAG, "googleLogin: ${googleSignIn.hashCode()}")
            val startTime = System.currentTimeMillis()
            viewModel.isBusy = true
            // Watchdog. It acts only if the sign-in is still busy when it fires.
            scope.launch {
                delay(2500)
                Logger.debug(viewModel.TAG, "login timeout")
                if (!isActive) return@launch
                if (viewModel.isBusy) {
                    isTimeOut = true
                    viewModel.accountLiveData.pending.set(true)
                    viewModel.accountLiveData.setValue(null)
                    Logger.debug(viewModel.TAG, "first login timeout change to second")
                }
            }
            // Suspends until the user picks an account or the call fails; the watchdog may fire in
            // the meantime.
            val googleAccountData = googleSignIn.getCredential(activity, request)
            // Cancelling the scope stops a watchdog that has not fired yet, so a quick result is
            // not treated as a timeout.
            scope.cancel()
            viewModel.isBusy = false
            Logger.debug(viewModel.TAG, "result: ${googleAccountData.hashCode()}")
            if (isTimeOut) return
            viewModel.onGoogleSignInResult(googleAccountData, onFailure)
        } catch (e: Exception) {
            Logger.debug(viewModel.TAG, "login error: ${e.message}")
            scope.cancel()
            viewModel.isBusy = false
            val errorMsg = e.message
            when {
                e is NoCredentialException -> {
                    Logger.debug(viewModel.TAG, "NoCredentialException: ${e.message}")
                    viewModel.accountLiveData.setValue(null)
                }

                e is GetCredentialException -> {
                    Logger.debug(viewModel.TAG, "GetCredentialException: ${e.message}")
                    // A message containing "canceled" is handled like having no credential, which
                    // clears the account; any other credential error goes to onFailure with null.
                    if (errorMsg != null && errorMsg.contains("canceled")) { 
                        viewModel.accountLiveData.setValue(null) 
                    } else {
                        onFailure(null)
                    }
                }

                else -> {
                    Logger.debug(viewModel.TAG, "error = ${e.message}")
                    viewModel.accountLiveData.setValue(null)
                }
            }
        }
    }
}

/**
 * Signs in with a Google account through the credential manager. The account is published on
 * accountLiveData; onResult gets its email, or null when the sign-in did not give one.
 */
fun BackupViewModel.signInWithGoogle(activity: Activity, onResult: (String?) -> Unit) {
    val option = GetGoogleIdOption.Builder()
        .setFilterByAuthorizedAccounts(false)
        .setServerClientId(GoogleClientFactory.WEB_CLIENT_ID)
        .build()
    val request = GetCredentialRequest.Builder().addCredentialOption(option).build()
    // The coroutine gets its own scope with a fresh Job, so the cancel calls inside run stop only
    // the watchdog and leave viewModelScope running.
    signInJob = viewModelScope.launch {
        GoogleLoginCoroutine(activity, this@signInWithGoogle, CoroutineScope(Dispatchers.Main + Job()), request, onResult).run()
    }
}
