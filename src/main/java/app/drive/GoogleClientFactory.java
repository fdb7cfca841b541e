package app.drive;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * The lazy initialiser behind GoogleSignInHolder.lazyClient, so it runs at most once per holder.
 */
public final class GoogleClientFactory extends Lambda implements Function0 {
    public final GoogleSignInHolder holder;

    public GoogleClientFactory(GoogleSignInHolder googleSignInHolder) {
        super(0);
        this.holder = googleSignInHolder;
    }

    @Override
    public final Object invoke() {
        GoogleSignInHolder googleSignInHolder = this.holder;
        // The sign-in asks for the email and an ID token for this web client id.
        String string = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(string)
                .requestEmail()
                .build();
        // Results for this client are dispatched on the main looper.
        return GoogleSignIn.getClient(googleSignInHolder.context, options);
    }
}
