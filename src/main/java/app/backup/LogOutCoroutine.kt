/*
 * Signs out by clearing the credential manager's stored credential state; run suspends until that
 * request completes.
 */
package app.backup

import android.app.Activity
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager

class LogOutCoroutine(private val activity: Activity) {
    
    suspend fun run() {
        val credentialManager = CredentialManager.create(activity)
        val clearCredentialStateRequest = ClearCredentialStateRequest()
        credentialManager.clearCredentialState(clearCredentialStateRequest)
    }
}
