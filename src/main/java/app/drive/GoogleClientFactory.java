package app.drive;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * The lazy initialiser behind GoogleSignInHolder.lazyClient, so it runs at most once per holder.
 */
public final class GoogleClientFactory extends Lambda implements Function0 {
    /** The web client id both Google sign-in paths ask an ID token for. */
    public static final String WEB_CLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";

    public final GoogleSignInHolder holder;

    public GoogleClientFactory(GoogleSignInHolder googleSignInHolder) {
        super(0);
        this.holder = googleSignInHolder;
    }

    @Override
    public final Object invoke() {
        GoogleSignInHolder googleSignInHolder = this.holder;
        // The sign-in asks for the email and an ID token for the web client id.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(WEB_CLIENT_ID)
                .requestEmail()
                .build();
        // Results for this client are dispatched on the main looper.
        return GoogleSignIn.getClient(googleSignInHolder.context, options);
    }
}
