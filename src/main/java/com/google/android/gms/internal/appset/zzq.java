/*
 * Task continuation that passes its zzr and the finished task to the static zzr.zza and returns
 * whatever that call produces.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class zzq implements Continuation {
    public final zzr zza;

    public zzq(final zzr zza) {
        this.zza = zza;
    }

    @Override
    public final Object then(final Task task) {
        return zzr.zza(zza, task);
    }

}
