package app.drive;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.accounts.Account;
import android.os.Looper;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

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
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.r;
        HashSet hashSet = new HashSet();
        HashMap map = new HashMap();
        Preconditions.checkNotNull(googleSignInOptions);
        HashSet hashSet2 = new HashSet(googleSignInOptions.b);
        String str = googleSignInOptions.m;
        Account account = googleSignInOptions.c;
        String str2 = googleSignInOptions.n;
        HashMap mapQ = GoogleSignInOptions.Q(googleSignInOptions.o);
        String str3 = googleSignInOptions.p;
        GoogleSignInHolder googleSignInHolder = this.holder;
        googleSignInHolder.getClass();
        // checkNotEmpty requires a non-empty server client id. The next check throws if the base
        // options already name a different one.
        String string = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";
        Preconditions.checkNotEmpty(string);
        Preconditions.checkArgument(str == null || str.equals(string), "two different server client ids provided");
        // After this add the set is never empty, so the scope below is always added.
        hashSet2.add(GoogleSignInOptions.s);
        if (hashSet2.contains(GoogleSignInOptions.v)) {
            Scope scope = GoogleSignInOptions.u;
            if (hashSet2.contains(scope)) {
                hashSet2.remove(scope);
            }
        }
        if (account == null || !hashSet2.isEmpty()) {
            hashSet2.add(GoogleSignInOptions.t);
        }
        // The account, the two flags copied from the base options and the extensions carry over
        // unchanged. Only the scopes and the client id are replaced.
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList(hashSet2), account, true, googleSignInOptions.k, googleSignInOptions.l, string, str2, mapQ, str3);
        Api<GoogleSignInOptions> api = Auth.GOOGLE_SIGN_IN_API;
        ApiExceptionMapper exceptionMapper = new ApiExceptionMapper();
        Looper mainLooper = Looper.getMainLooper();
        // Results for this client are dispatched on the main looper.
        return new GoogleSignInClient(googleSignInHolder.context, api, options, new GoogleApi.Settings(exceptionMapper, mainLooper));
    }
}
