/*
 * Takes a Chip's view outline from its ChipDrawable so shadows and clipping follow the chip's
 * shape; when there is no drawable, the outline is made fully transparent.
 */
package ui.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void getOutline(View view, Outline outline) {
        // The cast assumes the chip's drawable is a ChipDrawable.
        ChipDrawable background = (ChipDrawable) chip.getChipDrawable();
        if (background != null) {
            background.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }
}
