/*
 * Receives an integer index and starts a RestoreSelectionCoroutine for it, passing the coroutine
 * to o0_2.c along with the value from c_2.a; it returns Unit right away.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import A6.o0_2;
import S3.c_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RestoreIndexListener extends Lambda implements Function1 {
    public final BackupActivity activity;

    public RestoreIndexListener(BackupActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number; a Long or Double is narrowed by intValue.
        int intValue = ((Number) obj).intValue();

        BackupActivity backupActivity = this.activity;
        o0_2.c(c_2.a(backupActivity), null, new RestoreSelectionCoroutine(backupActivity, intValue, null), 3);

        return Unit.INSTANCE;
    }
}
