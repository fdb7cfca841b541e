/*
 * Receives a numeric size, reads it as a long, and passes it with the backup activity to a new
 * UploadTimeEstimator, which is handed to o0_2.c along with the value from c_2.a; it then returns
 * Unit.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import A6.o0_2;
import S3.c_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ai.loading.UploadTimeEstimator;

public final class BackupSizeListener extends Lambda implements Function1 {
    public final BackupActivity activity;

    public BackupSizeListener(BackupActivity backupActivity) {
        super(1);
        this.activity = backupActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object size) {
        // The argument must be a Number, or the cast throws ClassCastException; an Integer such as
        // 2048 becomes 2048L.
        long jLongValue = ((Number) size).longValue();
        final BackupActivity backupActivity = this.activity;
        o0_2.c(c_2.a(backupActivity), null, new UploadTimeEstimator(backupActivity, true, jLongValue, null), 3);
        return Unit.INSTANCE;
    }
}
