/*
 * Writes a three-sticker pack to disk, registers the app's sticker provider with Robolectric under
 * its authority, then reads through a ContentResolver as an outside app would. It checks the
 * listing of all packs, a lookup of one pack, an empty answer for an unknown id, the list of
 * stickers, and that an asset URI streams the same bytes as the file on disk. Last, getStickerFile
 * is called directly with a name that climbs out of the pack folder.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import testutil.Packs;
import zaltavik.ui.StickerPackUtil;

/** Plays WhatsApp's part: it reads a pack on disk through the app's sticker provider. */
@RunWith(RobolectricTestRunner.class)
public class StickerCustomProviderTest {
    private static final String AUTHORITY = "velrotix.whatsappstickers.personalstickersforwhatsapp.stickercustomprovider";

    @Test
    public void answersMetadataPackStickersAndFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String id = "cats000001";
        Packs.onDisk(context, id, "Cats", 3);
        File dir = new File(StickerPackUtil.getStickerDirectory(context, id));
        // Registered after the pack is written; resolver calls on AUTHORITY reach this provider
        // from here on.
        Robolectric.setupContentProvider(StickerCustomProvider.class, AUTHORITY);
        ContentResolver resolver = context.getContentResolver();

        // The bare metadata path lists every pack; one row is expected because only the "Cats"
        // pack exists.
        try (Cursor metadata = resolver.query(Uri.parse("content://" + AUTHORITY + "/metadata"), null, null, null, null)) {
            assertEquals(1, metadata.getCount());
            metadata.moveToFirst();
            assertEquals(id, metadata.getString(metadata.getColumnIndexOrThrow("sticker_pack_identifier")));
            assertEquals("Cats", metadata.getString(metadata.getColumnIndexOrThrow("sticker_pack_name")));
        }
        // Adding the id to the metadata path narrows the answer to that pack's single row.
        try (Cursor pack = resolver.query(Uri.parse("content://" + AUTHORITY + "/metadata/" + id), null, null, null, null)) {
            assertEquals(1, pack.getCount());
        }
        // An id with no pack yields an empty cursor, not null, so getCount works here.
        try (Cursor unknown = resolver.query(Uri.parse("content://" + AUTHORITY + "/metadata/nopack0001"), null, null, null, null)) {
            assertEquals(0, unknown.getCount());
        }
        try (Cursor stickers = resolver.query(Uri.parse("content://" + AUTHORITY + "/stickers/" + id), null, null, null, null)) {
            // Three rows, the same count handed to Packs.onDisk.
            assertEquals(3, stickers.getCount());
            stickers.moveToFirst();
            assertFalse(stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")).isEmpty());
        }
        // The asset path is the pack id, then the file name; the streamed bytes must equal those
        // of 1.webp in the pack folder.
        try (InputStream in = resolver.openInputStream(Uri.parse("content://" + AUTHORITY + "/stickers_asset/" + id + "/1.webp"))) {
            assertArrayEquals(Files.readAllBytes(new File(dir, "1.webp").toPath()), in.readAllBytes());
        }
        // A name that steps out of the pack folder is refused.
        assertNull(StickerCustomProvider.getStickerFile(context, id, "../" + id));
    }
}
