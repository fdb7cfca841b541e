/*
 * Reply callback that completes a Task. zzb turns the e_2 reply into an AppSetIdInfo and hands it
 * and the Status to TaskUtil, which sets the result or fails the task with an ApiException.
 */
package com.google.android.gms.internal.appset;

import G3.e_2;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzo extends zze {
    final TaskCompletionSource zza;

    public zzo(final zzp owner, final TaskCompletionSource zza) {
        this.zza = zza;
    }

    @Override
    public final void zzb(Status status, e_2 info) {

        // A null info gives a null result and does not raise an error; success or failure depends
        // on the status alone.
        TaskUtil.setResultOrApiException(status, info != null ? new AppSetIdInfo(info.a, info.b) : null, zza);
    }
}
