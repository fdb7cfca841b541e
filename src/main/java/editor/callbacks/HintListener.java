/*
 * Holds a StickerEditActivity reference as a HintDismissListener. It declares no callbacks itself,
 * so all dismiss behaviour comes from the interface.
 */
package editor.callbacks;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.NewFeatureHintView;

public final class HintListener implements NewFeatureHintView.HintDismissListener {

    public final StickerEditActivity activity;

    public HintListener(StickerEditActivity activity) {
        this.activity = activity;
    }
}
