/*
 * Builds SelectStickerActivity fully, then sends one item through onStickerSelectionChanged,
 * selected and then unselected, and records the toolbar check's icon resource after each call.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.select;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.model.Sticker;
import app.sticker.core.model.SelectableItem;
import testutil.Device;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

/** Choosing stickers of other packs to add: the check in the bar follows the selection. */
@RunWith(RobolectricTestRunner.class)
public class SelectStickerActivityTest {
    @Test
    public void theCheckTurnsAvailableWithTheFirstStickerAndBackWithTheLast() throws Exception {
        Device.createProviders(RuntimeEnvironment.getApplication());
        SelectStickerActivity screen = Robolectric.buildActivity(SelectStickerActivity.class).setup().get();
        Toolbar bar = screen.findViewById(R.id.toolbar);
        // The same item serves both passes; only its selected flag changes.
        SelectableItem item = new SelectableItem(new Sticker(false, "cats", "/photos/Cats/1.jpg"));
        int[] icons = new int[2];
        for (int i = 0; i < 2; i++) {
            // Pass 0 selects it (first sticker), pass 1 clears it (last one gone).
            item.setSelected(i == 0);
            screen.onStickerSelectionChanged(item);
            // Runs pending main-thread work so the menu is updated before its icon is read.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // Records the drawable resource the icon was created from.
            icons[i] = Shadows.shadowOf(bar.getMenu().findItem(R.id.item_select).getIcon()).getCreatedFromResId();
        }
        assertEquals(R.drawable.vector_ic_check, icons[0]);
        assertEquals(R.drawable.vector_ic_check_unavailable, icons[1]);
    }
}
