/*
 * Wraps a Google sign-in client bound to the backup activity. GoogleClientFactory builds the
 * client lazily on first use, and signOut then reuses that one instance. handleSignInResult turns
 * the sign-in screen's result intent into either the account callback or the error callback.
 */
package app.drive;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.BackupActivity;

public final class GoogleSignInHolder {
    public final Context context;
    public final Lazy lazyClient;

    public GoogleSignInHolder(BackupActivity backupActivity) {
        Intrinsics.checkNotNullParameter(backupActivity, "context");
        this.context = backupActivity;
        // Lazy defers building the client until getGoogleSignInClient first runs; signOut triggers
        // that build if it has not happened yet.
        this.lazyClient = LazyKt.lazy(new GoogleClientFactory(this));
    }

    public final GoogleSignInClient getGoogleSignInClient() {
        return (GoogleSignInClient) lazyClient.getValue();
    }

    public final void signOut() {
        getGoogleSignInClient().signOut();
    }

    /** Reads the sign-in screen's answer: the account, or the reason it failed. */
    public final void handleSignInResult(Intent data, Function1<GoogleSignInAccount, Unit> onSuccess, Function1<Exception, Unit> onFailure) {
        try {
            // getResult throws the task's ApiException when sign-in failed. Only that exception
            // type reaches onFailure; any other exception propagates to the caller.
            onSuccess.invoke(GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class));
        } catch (ApiException e) {
            onFailure.invoke(e);
        }
    }
}
