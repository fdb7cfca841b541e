// Working replacement for the keyboard-panel library's full-screen panel (the library is not
// served here): a frame layout that takes the soft keyboard's place; the text editor sizes it to
// the keyboard height that KeyboardUtils measured.
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KPSwitchFSPanelFrameLayout extends FrameLayout {
    public KPSwitchFSPanelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
