/*
 * Runnable that does one of two jobs, chosen by kind. Kind 0 treats the target as the edit screen
 * and asks its webp surface view to render again. Any other kind treats the target as a
 * StateHolder and applies its boolean state to both of its targets.
 */
package app.tallemex;

import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityEditWebpBinding;
import kotlin.jvm.internal.Intrinsics;
import widgets.StateHolder;
import widgets.StateTargets;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target's type must match the kind; a mismatch fails with a ClassCastException when
        // the runnable runs.
        switch (this.kind) {
            case 0:
                WebpEditWebpActivity webpEditWebpActivity = (WebpEditWebpActivity) this.target;
                ActivityEditWebpBinding activityEditWebpBinding = webpEditWebpActivity.binding;
                // A null binding never reaches requestRender; the run ends by throwing.
                if (activityEditWebpBinding == null) {
                    Intrinsics.k("b");
                    throw null;
                }
                activityEditWebpBinding.webpSurfaceView.requestRender();
                break;
            default:
                StateHolder holder = (StateHolder) this.target;
                StateTargets targets = holder.targets;
                boolean state = holder.state;
                // The state is read once, so both targets get the same value, first before second.
                targets.first.apply(state);
                targets.second.apply(state);
                break;
        }
    }
}
