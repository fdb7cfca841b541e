/*
 * Gives SuperTextureView the lazy initializer it needs: a zero-argument Kotlin function that, when
 * invoked, builds a VideoPlayerProxy from the stored context and view.
 */
package com.gl.media.opengles.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import player.VideoPlayerProxy;

import android.content.Context;

public final class BaseRenderFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new VideoPlayerProxy(context, view);
    }

    public BaseRenderFactory(Context context, SuperTextureView view) {
         // Passing 0 declares the lambda's arity, which must match Function0.
         super(0);
         this.context = context;
         this.view = view;
      }

      public final Context context;
      public final SuperTextureView view;

}
