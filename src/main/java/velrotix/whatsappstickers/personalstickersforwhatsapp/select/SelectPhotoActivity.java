/*
 * Shows the media of one album in a four-column grid for picking. initListeners first compares
 * part of the app signature with a constant and halts on any mismatch or error, then reads the
 * mode flags and builds the toolbar and adapter. Each onResume loads the album's items with
 * MediaListTask, and onMediaLoaded marks items as selected when their id is in the static
 * DialogQueue.dialogs map. Next behaves differently by mode: single, feedback, or multi-pick
 * import. The import paths post ValueHolder(4), which both this screen and the album screen handle
 * by finishing.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.select;

import app.sticker.manage.ValueHolder;

import app.stickers.tasks.MediaListCallback;
import app.stickers.tasks.MediaListTask;

import app.image.DisplayUtils;
import zaltavik.ui.ViewUtils;

import integrity.SignatureVerifier;


import app.model.PhotoModel;

import app.ui.DialogQueue;

import kotlin.text.Charsets;

import base.BaseActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectPhotoActivity extends BaseActivity implements MediaListCallback,
        PhotoSelectAdapter.SelectionListener {
    /**
     * From "isAnim". It sets the adapter's showDuration, the task's includeAnimated, and makes
     * Next do nothing.
     */
    public boolean animated;
    public boolean isAdd;
    public boolean isFeedback;
    public String albumName;
    /**
     * From "isSingle". It hides checkmarks, shows the one-item title, removes the Next icon, and
     * lets one pick go to StickerManageActivity.
     */
    public boolean isSingle;
    public PhotoSelectAdapter photoAdapter;

    public Toolbar toolbar;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_photo;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData() {
        // Registration enables onEventMessage; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void initListeners() {
        try {
            String token = SignatureVerifier.getSignature(getContext());
            // Takes 31 characters (2744 - 2713) of the signature string, the same length as the
            // constant below. A shorter string throws, and the catch then halts.
            token = token.substring(2713, 2744);
            Charset charset = Charsets.UTF_8;
            byte[] bytes = token.getBytes(charset);
            byte[] expectedBytes = "5b0c58f37fefb6542f260cf0d5b0834".getBytes(charset);
            // On an even millisecond time, only a prefix of the bytes is compared; otherwise the
            // full arrays are compared.
            if (System.currentTimeMillis() % 2 == 0) {
                // compares a random-length prefix only
                int checkLength = SignatureVerifier.seed.nextInt(0, bytes.length / 2);
                int i = 0;
                int result;
                while (true) {
                    if (i > checkLength) {
                        // 134217728 marks a full prefix match and 16 a mismatch. XOR with
                        // 134217728 is nonzero only for the mismatch, which halts.
                        result = 134217728;
                        break;
                    } else if (bytes[i] != expectedBytes[i]) {
                        result = 16;
                        break;
                    } else {
                        i += 1;
                    }
                }
                if ((result ^ 134217728) != 0) {
                    SignatureVerifier.haltJvm();
                    throw null;
                }
            } else if (!Arrays.equals(expectedBytes, bytes)) {
                SignatureVerifier.haltJvm();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.haltJvm();
            throw null;
        }
        SignatureVerifier.verifySignature(this);

        Intent intent = getIntent();

        isSingle = intent.getBooleanExtra("isSingle", false);

        isAdd = intent.getBooleanExtra("isAdd", false);

        animated = intent.getBooleanExtra("isAnim", false);

        isFeedback = intent.getBooleanExtra("isFeedBack", false);

        // Passed to MediaListTask as the bucket to load.
        albumName = intent.getStringExtra("mSelectAlbumName");

        toolbar = findViewById(R.id.toolbar);

        ViewUtils.setToolbarTitleFont(toolbar, "Montserrat-Bold-3.otf");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (isSingle) {
            toolbar.setTitle(R.string.select_one);
        } else {
            Toolbar toolbar = this.toolbar;
            DialogQueue.getInstance().getClass();
            toolbar.setTitle(getString(R.string.select_multi,
                    String.valueOf(DialogQueue.dialogs.size())));
        }

        RecyclerView recyclerView = findViewById(R.id.rcvPhoto);
        // The column count 4 is also hard-coded in GridSpacingDecoration, so the two must change
        // together.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new SelectPhotoActivity.GridSpacingDecoration());
        photoAdapter = new PhotoSelectAdapter();
        photoAdapter.context = this;
        photoAdapter.inflater = LayoutInflater.from(this);
        photoAdapter.listener = this;
        // Checkmarks are hidden in single mode.
        photoAdapter.hideCheckmarks = isSingle;
        PhotoSelectAdapter photo = this.photoAdapter;
        photo.limitSize = isFeedback;
        photo.showDuration = animated;
        recyclerView.setAdapter(photo);
    }

    @Override
    public final Boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    public final void onMediaLoaded(List<PhotoModel> items) {

        DialogQueue.getInstance().getClass();
        // Loaded items arrive fresh, so their flags are rebuilt from the shared map. An id present
        // in dialogs becomes selected; any other id becomes unselected. A null list is handed to
        // the adapter as is.
        if (items != null) {
            for (PhotoModel photo : items) {
                if (DialogQueue.dialogs.containsKey(photo.id)) {
                    if (!photo.selected) {
                        photo.selected = true;
                    }
                } else if (photo.selected) {
                    photo.selected = false;
                }
            }
        }

        photoAdapter.items = items;
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_options_photo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(ValueHolder valueHolder) {
        if (valueHolder.value == 4) {
            // RESULT_OK matters only when the caller started this screen for a result.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        } else if (menuItem.getItemId() == R.id.menu_next) {
            // In animated mode, Next is consumed and nothing happens.
            if (animated) {
                return true;
            }
            // Single mode goes to StickerManageActivity with a single pick, clears
            // DialogQueue.state, and posts 4 to close both screens.
            if (isSingle) {
                DialogQueue.getInstance().getClass();
                if (DialogQueue.dialogs.size() > 0) {
                    DialogQueue.getInstance().getClass();
                    StickerManageActivity.start(this, 2, DialogQueue.Import());
                    DialogQueue.getInstance().getClass();
                    DialogQueue.state = null;
                    EventBus.getDefault().post(new ValueHolder(4));
                }
            } else if (isFeedback) {
                DialogQueue.getInstance().getClass();
                if (DialogQueue.dialogs.size() > 0) {
                    Intent intent = new Intent();
                    DialogQueue.getInstance().getClass();
                    intent.putExtra("filePathList", DialogQueue.getDialogs());
                    setResult(Activity.RESULT_OK, intent);
                    DialogQueue.getInstance().getClass();
                    DialogQueue.dialogs.clear();
                    DialogQueue.pending.clear();
                    finish();
                }
            } else {
                DialogQueue.getInstance().getClass();
                // Import mode needs two or more picks. Example: one pick does nothing, three go to
                // StickerManageActivity.
                if (DialogQueue.dialogs.size() > 1) {
                    DialogQueue.getInstance().getClass();
                    StickerManageActivity.start(this, 2, DialogQueue.Import());
                    DialogQueue.getInstance().getClass();
                    DialogQueue.state = null;
                    EventBus.getDefault().post(new ValueHolder(4));
                }
            }
        }
        // Returns true for every item, handled or not.
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem nextMenu = menu.findItem(R.id.menu_next);
        if (nextMenu != null) {
            // Single mode never shows the arrow, feedback shows it from 1 pick, and import shows
            // it from 2. Passing 0 removes the icon.
            if (isSingle) {
                nextMenu.setIcon(0);
            } else if (isFeedback) {
                DialogQueue.getInstance().getClass();
                if (DialogQueue.dialogs.size() > 0) {
                    nextMenu.setIcon(R.drawable.vector_right_light);
                } else {
                    nextMenu.setIcon(0);
                }
            } else {
                DialogQueue.getInstance().getClass();
                if (DialogQueue.dialogs.size() < 2) {
                    nextMenu.setIcon(0);
                } else {
                    nextMenu.setIcon(R.drawable.vector_right_light);
                }
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        String bucketName = albumName;
        boolean loadVideos = isFeedback;
        boolean includeAnimated = animated;

        // Reloads on every resume and holds the activity only through a weak reference.
        MediaListTask task = new MediaListTask();
        task.listener = new WeakReference(this);
        task.bucketName = bucketName;
        task.loadVideos = loadVideos;
        task.includeAnimated = includeAnimated;
        task.execute(new Void[0]);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    /**
     * Adds top space to the first grid row and bottom space to the last, assuming exactly four
     * columns.
     */
    public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * 2 dp converted to pixels once, at construction.
         */
        public final int spacing;
        /**
         * -1 means the value has not been computed yet. lastItemCount keeps it in step with the
         * adapter size.
         */
        public int lastRowStart;
        private int lastItemCount = -1;

        public GridSpacingDecoration() {
            spacing = DisplayUtils.dpToPx(SelectPhotoActivity.this, 2.0f);
            lastRowStart = -1;
        }

        @Override
        public final void getItemOffsets(Rect rect, View view,
                                         RecyclerView recyclerView, RecyclerView.State state) {
            int adapterPosition = recyclerView.getChildAdapterPosition(view);
            // A missing adapter counts as zero items.
            int itemCount = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
            int i = 0;
            // The last row's start is worked out whenever the item count changes and then cached. For 10 items
            // it is 2*4 = 8, so positions 8 and 9 get bottom space. For 8 items it is (2-1)*4 = 4.
            if (lastRowStart == -1 || lastItemCount != itemCount) {
                lastItemCount = itemCount;
                int divides = itemCount / 4;
                if (itemCount % 4 == 0) {
                    // A count divisible by 4 fills the last row, so the start moves back one row.
                    // Example: 12 items give (3 - 1) * 4 = 8.
                    i = -1;
                }
                lastRowStart = (divides + i) * 4;
            }
            int space = spacing;
            // Row one gets only top space because of the else-if, even when it is also the last
            // row, as with 3 items where lastRowStart is 0.
            if (adapterPosition < 4) {
                rect.top = space;
            } else if (adapterPosition >= lastRowStart) {
                rect.bottom = space;
            }
        }
    }
}
