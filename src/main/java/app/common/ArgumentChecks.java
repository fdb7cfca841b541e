package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.List;

import widget.ScrollGuideClickListener;

import adcore.AutocompleteBindLambda;

import adclient.AdClickListener;

import adoverlay.AdConfig;
import adoverlay.AdLauncher;
import adoverlay.AdSettings;

import adutil.MediaScanListener;

public final class ArgumentChecks {

    /**
     * Validates that a condition is <code>true</code>, if not throws an {@link IllegalArgumentException}.
     */
    public static void checkArgument(final String message, final boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
    
    /**
     * Checks that an argument is not null.
     *
     * @param argument the argument
     * @param name the name of the argument that will be used in error messages.
     * @throws IllegalArgumentException if the argument is null
     */
    public static void checkNotNull(final Object argument, final String name) {
        if (argument == null) {
            // A null name fails with NullPointerException from concat, not this exception; the
            // same holds in every check here.
            throw new IllegalArgumentException(name.concat(" may not be null"));
        }
    }

    /**
     * Checks that an argument is not null, empty or whitespace.
     *
     * @param argument the argument
     * @param name the name of the argument that will be used in error messages
     * @throws IllegalArgumentException if the argument is null, empty or whitespace.
     */
    public static void checkNotBlank(final CharSequence argument, final String name) {
        if (argument == null) {
            throw new IllegalArgumentException(name.concat(" may not be null"));
        }
        else if (StringUtils.isBlank(argument)) {
            throw new IllegalArgumentException(name.concat(" may not be blank"));
        }
    }
    
    /**
     * Checks that an argument is non-negative or throws an exception.
     *
     * @param argument the argument
     * @param name the name of the argument that will be used in error messages.
     * @throws IllegalArgumentException if the argument is negative
     */
    public static void checkNotNegative(final int argument, final String name) {
        if (argument < 0) {
            throw new IllegalArgumentException(name.concat(" may not be negative"));
        }
    }
    
    /**
     * Rejects null and empty lists with separate messages. Unlike the other checks, name comes
     * first.
     */
    public static void checkNotEmpty(final String name, final List<?> list){
    	if(list == null){
    		throw new IllegalArgumentException(name.concat(" may not be null"));
    	}
    	if(list.isEmpty()){
    		throw new IllegalArgumentException(name.concat(" may not be empty"));
    	}
    }
    
    /**
     * Checks that an argument is positive or throws an exception.
     *
     * @param argument the argument
     * @param name the name of the argument that will be used in error messages.
     * @throws IllegalArgumentException if the argument is negative or zero
     */
    public static void checkPositive(final int argument, final String name) {
        // Zero fails too, so the smallest accepted value is 1.
        if (argument <= 0) {
            throw new IllegalArgumentException(name.concat(" may not be negative or zero"));
        }
    }

    /**
     * Copies the hint of the nearest ScrollGuideClickListener ancestor into editorInfo. Runs only
     * with an input connection and no hint already set, so an existing hint is never overwritten.
     */
    public static void fillEditorHint(InputConnection inputConnection, EditorInfo editorInfo, View editTextViewRef) {

        // Provide the hint to the input method.
        if (inputConnection != null && editorInfo.hintText == null) {

            ViewParent parent = editTextViewRef.getParent();
            // Ends at the first match or once the parent chain leaves the View hierarchy,
            // including a null parent.
            while (parent instanceof View) {
                if (parent instanceof ScrollGuideClickListener) {
                    editorInfo.hintText = ((ScrollGuideClickListener) parent).getHint();
                    break;
                }
                // go to the next ancestor until we find something that isn't a View anymore
                parent = parent.getParent();
            }
        }
    }

    /**
     * With q equal to 4 and no c, the ad is launched directly; otherwise AdActivity is started
     * carrying the whole parcel, and isCallingFromInsideTheApp reaches only that path.
     */
    public static final void openAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean isCallingFromInsideTheApp) {
        if (adOverlayInfoParcel.q == 4 && adOverlayInfoParcel.c == null) {
            AdClickListener adClickListener = adOverlayInfoParcel.b;
            if (adClickListener != null) {
                adClickListener.onAdClicked();
            }
            if (adOverlayInfoParcel.A != null) {
                adOverlayInfoParcel.A.zzbK();
            }
            Activity activity = adOverlayInfoParcel.d.zzi();
            AdConfig adConfig = adOverlayInfoParcel.a;
            // The activity replaces the passed context only when the config asks for it and one
            // exists.
            if (adConfig != null && adConfig.preferActivityContext && activity != null) {
                context = activity;
            }
            AdLauncher adLauncher = AutocompleteBindLambda.instance.adLauncher;
            AdConfig launchConfig = adOverlayInfoParcel.a;
            AdSettings adSettings = launchConfig == null ? null : launchConfig.settings;
            AdLauncher.launch(context, adOverlayInfoParcel.a, adOverlayInfoParcel.o, adSettings);

        } else {
            Intent intent = new Intent();
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.s.zzd);
            intent.putExtra("shouldCallOnOverlayOpened", isCallingFromInsideTheApp);
            Bundle bundle = new Bundle(1);
            // The same key names the parcel inside the bundle and the bundle extra itself.
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
            // Starting an activity from a non-Activity context needs a new-task flag, so it is
            // added only then.
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            MediaScanListener mediaScanListener = AutocompleteBindLambda.instance.mediaScanListener;
            MediaScanListener.startIntent(context, intent);
        }

    }
}
