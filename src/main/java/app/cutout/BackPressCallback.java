/*
 * Handles the system back press for ErrorBottomSheet while its two-button backup layout is shown.
 * It is enabled from construction, detaches the sheet, runs the sheet's onCancel if one is set,
 * then clears it so later cancel paths cannot run it again.
 */
package app.cutout;

import zaltavik.ui.FragmentNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final ErrorBottomSheet fragment;

    @Override
    public void handleOnBackPressed() {
        ErrorBottomSheet errorBottomSheet = this.fragment;
        FragmentNavigator.detachFragment(errorBottomSheet.activity, ErrorBottomSheet.class);
        Function0<Unit> function0 = errorBottomSheet.onCancel;
        if (function0 != null) {
            function0.invoke();
        }
        errorBottomSheet.onCancel = null;
    }

    public BackPressCallback(ErrorBottomSheet errorBottomSheet) {
        super(true);
        this.fragment = errorBottomSheet;
    }
}
