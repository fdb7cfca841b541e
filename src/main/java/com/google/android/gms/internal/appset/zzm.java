/*
 * Remote call that, given a connected zzd client, gets its service as a zzg and calls zzc on it.
 * It passes a zzo built from the stored zzp and the supplied TaskCompletionSource, and that zzo
 * completes the task when the reply arrives.
 */
package com.google.android.gms.internal.appset;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzm implements RemoteCall {
    public final zzp zza;

    public zzm(final zzp zza) {
        this.zza = zza;
    }

    @Override
    public final void accept(final Object client, final Object o) throws RemoteException {
        final zzp helper = this.zza;
        ((zzg) ((zzd) client).getService()).zzc(new G3.c_2(null, null), new zzo(helper, (TaskCompletionSource) o));
    }
}
