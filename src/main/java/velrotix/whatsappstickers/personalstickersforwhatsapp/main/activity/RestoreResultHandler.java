/*
 * Receives a restore result pair and an optional BackupError. It passes them, together with the
 * activity and the showResult flag, to a new RestoreResultCoroutine, which is handed to o0_2.c
 * along with the value from c_2.a.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import A6.o0_2;
import S3.c_2;
import app.backup.BackupError;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RestoreResultHandler extends Lambda implements Function2 {
    public final BackupActivity activity;
    public final boolean showResult;

    public RestoreResultHandler(BackupActivity activity, boolean showResult) {
        super(2);
        this.activity = activity;
        this.showResult = showResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Pair pair = (Pair) obj;
        BackupError backupError = (BackupError) obj2;
        // The pair must be non-null or the check throws; the error may be null and is passed on
        // unchanged.
        Intrinsics.checkNotNullParameter(pair, "it");
        o0_2.c(c_2.a(activity), null, new RestoreResultCoroutine(activity, showResult, pair, backupError, null), 3);
        return Unit.INSTANCE;
    }
}
