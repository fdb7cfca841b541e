/*
 * Holds three fixed gradient presets, each with its swatch drawable, direction and start and end
 * colours.
 */
package app.drawing;

import java.util.Arrays;
import java.util.List;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

/**
 * The gradients the text colour, outline, background and shadow panels offer.
 */
public final class GradientPresets {
    /**
     * Arrays.asList gives a fixed-size list: add or remove throws, set does not.
     */
    public static final List<ApplicationBase> presets = Arrays.asList(
            new GradientBrush(R.drawable.gradient_1, 0, new int[]{0xFFFF6A00, 0xFFEE0979}),
            new GradientBrush(R.drawable.gradient_2, 45, new int[]{0xFF8E2DE2, 0xFF4A00E0}),
            new GradientBrush(R.drawable.gradient_3, 90, new int[]{0xFF009FFD, 0xFF2A2A72}));
}
