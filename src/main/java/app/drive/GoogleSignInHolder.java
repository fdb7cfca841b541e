package app.drive;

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
        // The client is not built until lazyClient is first read. The holder keeps a reference to
        // the activity for as long as it lives.
        this.lazyClient = LazyKt.lazy(new GoogleClientFactory(this));
    }
}
