package velrotix.whatsappstickers.personalstickersforwhatsapp.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.text.Layout;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import app.coloritem.ColorItem;
import app.cutout.ImageTextFragment;
import app.cutout.TextAlignFragment;
import app.cutout.TextColorFragment;
import app.cutout.TwitterStickerFragment;
import app.image.DisplayUtils;
import app.imageedit.item.EmojiStickerItem;
import app.imageedit.item.ImageItem;
import app.imageedit.item.ItemHolder;
import app.imageedit.item.TextItem;
import app.model.PhotoModel;
import app.model.StickerPack;
import app.sticker.StickerEditPresenter;
import app.sticker.ui.EmojiAdapter;
import app.sticker.ui.StickerColorAdapter;
import editor.callbacks.GalleryPickListener;
import testutil.Device;
import testutil.Packs;
import toast.ToastUtils;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTextAlignBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTextLayoutBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;
import zaltavik.ui.PermissionHelper;

/**
 * The sticker editor on a photo. Its create checks the app's signature (initViews, slice
 * 2630..2661) and so do its panels, so each test sets the editor up as BaseMvpActivity.onCreate
 * does before that check (presenter, binding) and initViews after it (permission helper, crop
 * view, waitForLayout), lays it out, and then works through the editor's own calls.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerEditActivityTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        Device.mediaStore(Files.createTempDirectory("photos").toFile().getPath());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.permissions);
        ItemHolder.getInstance().clearItems();
    }

    private static void set(StickerEditActivity editor, String name, Object value) throws Exception {
        Field field = StickerEditActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(editor, value);
    }

    /** The editor on an 800 x 600 photo, its background item built once the editor is laid out. */
    private StickerEditActivity editor() throws Exception {
        File photo = new File(context.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3F51B5);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(context, StickerEditActivity.class)
                .putExtra("photo", new PhotoModel(1L, "Camera", photo.getPath(), 0, 0L, 0L));
        StickerEditActivity editor = Robolectric.buildActivity(StickerEditActivity.class, intent).get();
        editor.presenter = editor.createPresenter();
        editor.presenter.view = editor;
        editor.init();
        // What initViews sets once its check has passed.
        set(editor, "permissionUtils", new PermissionHelper(editor));
        set(editor, "cropView", editor.binding.cropView);
        editor.setMProgressView(editor.binding.progressbarLayout.getRoot());
        Method waitForLayout = StickerEditActivity.class.getDeclaredMethod("waitForLayout");
        waitForLayout.setAccessible(true);
        waitForLayout.invoke(editor);
        View root = editor.binding.getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        editor.binding.itemView.getViewTreeObserver().dispatchOnGlobalLayout();
        Device.runFor(1);
        return editor;
    }

    /** The panel attached to the editor as its fragment manager attaches it, its view not created. */
    private static <F extends Fragment> F hosted(StickerEditActivity editor, F panel) throws Exception {
        Field fragments = FragmentActivity.class.getDeclaredField("mFragments");
        fragments.setAccessible(true);
        Field host = FragmentController.class.getDeclaredField("mHost");
        host.setAccessible(true);
        Field panelHost = Fragment.class.getDeclaredField("mHost");
        panelHost.setAccessible(true);
        panelHost.set(panel, host.get(fragments.get(editor)));
        return panel;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void typedTextIsPlacedWithTheAlignmentBoldAndColourThePanelsPick() throws Exception {
        StickerEditActivity editor = editor();
        ToastUtils.init(context);
        // The text screen and its style panels as their onViewCreated wire them after the check.
        ImageTextFragment text = hosted(editor, new ImageTextFragment());
        text.activity = editor;
        text.context = context;
        text.binding = FragmentTextLayoutBinding.inflate(editor.getLayoutInflater());
        text.editText = text.binding.styleEditText;
        text.applyButton = text.binding.btnApplyEdit;
        text.bottomChildLayout = text.binding.bottomChildLayout;
        text.editText.addTextChangedListener(text.textWatcher);
        TextColorFragment colour = hosted(editor, new TextColorFragment());
        colour.context = context;
        colour.editText = text.editText;
        colour.colorItems = new ArrayList<>(Arrays.asList(new ColorItem("#FF0000")));
        colour.colorAdapter = new StickerColorAdapter(colour.colorItems, editor);
        TextAlignFragment align = hosted(editor, new TextAlignFragment());
        align.editText = text.editText;
        // The align tab's own layout: its buttons as onViewCreated takes them.
        FragmentTextAlignBinding alignTab = FragmentTextAlignBinding.inflate(editor.getLayoutInflater());
        align.boldButton = alignTab.btnTextBold;
        align.alignMiddleButton = alignTab.btnAlignMiddle;

        // No text yet: a colour is refused with the code's hint.
        colour.colorClickListener.onItemClick(0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(editor.getString(R.string.msg_insert_text), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, colour.colorAdapter.selectedPosition);

        // The size bar's first size, as onViewCreated sets it with no text item selected.
        text.editText.setTextSize(28.666666F);
        text.editText.setText("Hi");
        assertEquals(View.VISIBLE, text.applyButton.getVisibility());
        align.onClick(align.alignMiddleButton);
        align.onClick(align.boldButton);
        colour.colorClickListener.onItemClick(0);
        text.onClick(text.applyButton);

        TextItem item = (TextItem) ItemHolder.getInstance().getSelectedItem();
        assertEquals("Hi", item.style.text);
        assertEquals(Layout.Alignment.ALIGN_CENTER, item.style.alignment);
        assertTrue(item.style.bold);
        assertEquals(Color.RED, item.style.backgroundColor);
        assertEquals(editor.getItemViewRect().width(), item.layoutWidth);
        // The saved sticker draws each item through drawPreview: the red text is on it.
        Bitmap saved = Bitmap.createBitmap(303, 303, Bitmap.Config.ARGB_8888);
        item.drawPreview(new android.graphics.Canvas(saved));
        int[] pixels = new int[303 * 303];
        saved.getPixels(pixels, 0, 303, 0, 0, 303, 303);
        assertTrue(Arrays.stream(pixels).anyMatch(p -> Color.red(p) > 200 && Color.green(p) < 80 && Color.alpha(p) > 200));

        // A copy of text with a preset owns its preset: taking the copy's off (which recycles its
        // picture) leaves the original's whole.
        item.style.textModel = app.drawing.TextItemBean.JsonParser.fromJson(new org.json.JSONObject("{\"id\":\"p1\",\"textColor\":\"#FF0000\"}"));
        item.style.normalBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        editor.copyItem(item);
        TextItem copy = (TextItem) ItemHolder.getInstance().getSelectedItem();
        app.image.ImageUtils.recycleBitmap(copy.style.normalBitmap);
        assertTrue(copy != item && !item.style.normalBitmap.isRecycled());
        // The None preset takes a preset's red off the typed text: it goes back to white.
        app.cutout.TextDiversityBgFragment presets = new app.cutout.TextDiversityBgFragment();
        presets.setAppActivity(editor);
        presets.textEditor = text.editText;
        text.editText.getItemAttributes().textModel = item.style.textModel;
        new app.cutout.PresetNoneClickListener(presets).onClick(null);
        assertEquals(Color.WHITE, text.editText.getItemAttributes().backgroundColor);
        text.editText.setText("");
        assertEquals(View.GONE, text.applyButton.getVisibility());
    }

    @Test
    public void aTappedEmojiIsPlacedOnThePhotoAndSelected() throws Exception {
        StickerEditActivity editor = editor();
        // The photo is loaded: the progress is gone, and the panels' containers stand ready.
        assertEquals(View.GONE, editor.binding.progressbarLayout.getRoot().getVisibility());
        for (int container : new int[] {R.id.root, R.id.textContainer, R.id.bottomContainer}) {
            assertTrue(editor.binding.getRoot().findViewById(container) instanceof android.widget.FrameLayout);
        }
        // The emoji tab as its onViewCreated wires its grid: the adapter reports taps to the tab.
        TwitterStickerFragment emojiTab = hosted(editor, new TwitterStickerFragment());
        // The sticker tab's pages make their views from their bindings: the emoji grid, the store's list.
        assertTrue(emojiTab.onCreateView(editor.getLayoutInflater(), null, null).findViewById(R.id.emojiListView) instanceof androidx.recyclerview.widget.RecyclerView);
        assertTrue(new app.cutout.CloudStickerPanel().onCreateView(editor.getLayoutInflater(), null, null).findViewById(R.id.rv_cloud) instanceof androidx.recyclerview.widget.RecyclerView);
        EmojiAdapter grid = new EmojiAdapter(context);
        grid.listener = emojiTab;
        View emoji = new View(editor);
        emoji.setTag(EmojiAdapter.emojiIcons[0]);
        grid.onClick(emoji);

        EmojiStickerItem item = (EmojiStickerItem) ItemHolder.getInstance().getSelectedItem();
        assertEquals(DisplayUtils.getDrawableUri(EmojiAdapter.emojiIcons[0], context), item.uri);
        // An emoji is drawn at 0.13 of the editor's width.
        assertEquals(editor.getItemViewRect().width() * 0.13, item.scale * item.offsetX, 1);
        assertEquals(2, ItemHolder.getInstance().items.size());
        // A preview closed before its picture arrived takes the picture without failing.
        app.preview2.PreviewFragment preview = new app.preview2.PreviewFragment();
        android.widget.ImageView page = new android.widget.ImageView(editor);
        preview.new PreviewImageTarget(page, null).onResourceReady(new android.graphics.drawable.ColorDrawable(Color.RED), null);
        assertTrue(page.getDrawable() instanceof android.graphics.drawable.ColorDrawable);
    }

    @Test
    public void aCropKeepsTheSquareTheCropFrameShows() throws Exception {
        StickerEditActivity editor = editor();
        ImageItem background = ItemHolder.getInstance().getFirstImageItem();
        assertEquals(800, background.displayBitmap.getWidth());

        editor.onClick(editor.binding.layoutCrop);
        Device.runFor(1);
        assertEquals(View.VISIBLE, editor.binding.cropView.getVisibility());
        editor.onClick(editor.binding.ivSelected);
        Device.runFor(1);

        background = ItemHolder.getInstance().getFirstImageItem();
        assertTrue(background.cropFilter.isCropped());
        assertEquals(background.displayBitmap.getHeight(), background.displayBitmap.getWidth());
        assertEquals(View.GONE, editor.binding.cropView.getVisibility());
        // Scaled to fit without giving up its source, the source stays usable.
        Bitmap kept = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        assertEquals(80, app.image.ImageUtils.scaleBitmapToFit(kept, new android.graphics.Matrix(), 80, 40, false).getWidth());
        assertTrue(!kept.isRecycled());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theEditedStickerIsSavedFirstInTheChosenPack() throws Exception {
        StickerPack pack = Packs.onDisk(context, "dogs000001", "Dogs", 3);
        StickerEditActivity editor = editor();
        editor.onClick(editor.binding.layoutCrop);
        Device.runFor(1);
        editor.onClick(editor.binding.ivSelected);
        Device.runFor(1);

        // The pack sheet hands the chosen pack to the editor's listener.
        new GalleryPickListener(editor).onSave(pack);
        Device.runFor(1);

        Intent started = Shadows.shadowOf(editor).getNextStartedActivity();
        assertEquals(StickerManageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, StickerManageActivity.stickerPack.stickers.size());
        String saved = StickerManageActivity.stickerPack.stickers.get(0).filePath;
        Bitmap sticker;
        try (java.io.InputStream in = context.getContentResolver().openInputStream(android.net.Uri.parse(saved))) {
            sticker = BitmapFactory.decodeStream(in);
        }
        // Drawn at the editor's save size, its transparent border trimmed.
        StickerEditPresenter presenter = editor.presenter;
        assertTrue(sticker.getWidth() > 0 && sticker.getWidth() <= presenter.saveWidth);
        assertTrue(editor.isFinishing());

        // The pack screen stores the sticker, saved as a content URI, in the pack's folder as WebP.
        Robolectric.buildActivity(StickerManageActivity.class, started).setup();
        File added = new File(zaltavik.ui.StickerPackUtil.getStickerDirectory(context, "dogs000001", "4.webp"));
        for (int i = 0; i < 10 && added.length() == 0; i++) Device.runFor(1);
        assertEquals(512, BitmapFactory.decodeFile(added.getPath()).getWidth());
    }
}
