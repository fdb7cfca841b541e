/*
 * Client builder used when the API client is created: buildClient returns a new zzd built from the
 * context, looper, client settings, connection callbacks and failure listener on each call.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

final class zzn extends Api.AbstractClientBuilder {
    public zzn() {}

    @Override
    public final Api.Client buildClient(final Context context, final Looper looper, final ClientSettings settings, final Object o, final ConnectionCallbacks callbacks, final OnConnectionFailedListener listener) {
        return new zzd(context, looper, settings, callbacks, listener);
    }
}
