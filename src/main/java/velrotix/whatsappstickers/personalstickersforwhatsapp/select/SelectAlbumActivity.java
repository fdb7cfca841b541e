/*
 * Lists media albums so the user can pick items for a sticker pack or for a feedback result.
 * initData reads the mode flags and registers on EventBus, initListeners builds the album adapter,
 * and every onResume reloads albums with MediaLoadTask, whose callbacks show and dismiss a loading
 * dialog. Picks live in the static DialogQueue, shared with SelectPhotoActivity. The Next menu
 * either returns the picked paths as the activity result (feedback) or, with two or more picks,
 * starts StickerManageActivity and posts ValueHolder(4), which closes this screen and the photo
 * screen. onStart refreshes the menu so its icon matches the current pick count.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.select;

import app.sticker.manage.ValueHolder;

import app.stickers.tasks.MediaLoadCallback;
import app.stickers.tasks.MediaLoadTask;

import app.model.AlbumModel;

import app.ui.AdDialogFragment;
import app.ui.DialogQueue;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;
import base.BaseDialogFragment;

import zaltavik.ui.ViewUtils;

import base.BaseActivity;

import app.analytics.Analytics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectAlbumActivity extends BaseActivity implements MediaLoadCallback,
        AlbumAdapter.AlbumClickListener {
    /**
     * From the "isAnim" extra. It drives the adapter's label strings and the load task, and it
     * blocks the import branch of Next.
     */
    public boolean animated;
    /**
     * From the "isFeedBack" extra. It switches Next to returning paths as a result and makes the
     * load task include videos.
     */
    public boolean isFeedback;
    public AlbumAdapter albumAdapter;
    /**
     * True from an album click in feedback mode until the next onStart; while true, onDestroy
     * leaves the shared selection intact.
     */
    public boolean awaitingResult;
    /**
     * Created once, on the first load start, and reused for later loads.
     */
    public AdDialogFragment loadingDialog;
    /**
     * The last clicked album, used by onResume to refresh its row.
     */
    public AlbumModel selectedAlbum;

    public Toolbar toolbar;

    /** Opens the album for import; the extras, when given, go with the intent. */
    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, SelectAlbumActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_album;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        // The key is spelled "isFeedBack" with a capital B, matching what AlbumAdapter puts on the
        // photo screen intent.
        isFeedback = intent.getBooleanExtra("isFeedBack", false);
        animated = intent.getBooleanExtra("isAnim", false);

        // Needed for onEventMessage to receive ValueHolder posts; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);

        Analytics.logEvent(this, EventName.PV_UV, "ImportPage");
    }

    @Override
    public final void initListeners() {
        toolbar = findViewById(R.id.toolbar);
        ViewUtils.setToolbarTitleFont(toolbar, "Montserrat-Bold-3.otf");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        RecyclerView recyclerView = findViewById(R.id.rcvAlbum);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // All adapter fields are set before setAdapter, since binding reads them directly.
        albumAdapter = new AlbumAdapter();
        albumAdapter.context = this;
        albumAdapter.inflater = LayoutInflater.from(this);
        albumAdapter.listener = this;
        albumAdapter.compactLabels = animated;
        recyclerView.setAdapter(albumAdapter);
    }

    @Override
    public final Boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    public final void onMediaLoaded(List<AlbumModel> items) {
        // The dialog is dismissed first, whether or not any albums came back.
        BaseDialogFragment baseDialogFragment = loadingDialog;
        if (baseDialogFragment != null) {
            baseDialogFragment.dismissSafely();
        }

        // With a null or empty list, only the empty layout is shown, and the adapter keeps
        // whatever albums it already had.
        if (items == null || items.size() == 0) {
            findViewById(R.id.layoutEmpty).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutEmpty).setVisibility(View.GONE);
            AlbumAdapter albumAdapter = this.albumAdapter;
            albumAdapter.albums = items;
            albumAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onLoadStarted() {
        if (loadingDialog == null) {
            loadingDialog = new AdDialogFragment();
        }
        // Called on every load start, and loads start on every resume, so the same dialog is shown
        // again each time.
        loadingDialog.showDialogFragment(getSupportFragmentManager());
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only an OK result from the photo screen (request 12288) is forwarded, with its intent
        // unchanged, and this screen then closes. A cancel keeps the album list open.
        if (i == 12288 && i2 == Activity.RESULT_OK) {
            setResult(i2, intent);
            finish();
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Single mode inflates no menu, so it has no Next item.
        if (getIntent().getBooleanExtra("isSingle", false)) {
            return super.onCreateOptionsMenu(menu);
        }
        getMenuInflater().inflate(R.menu.menu_options_photo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The shared selection is cleared when a feedback session ends here without a pending
        // photo screen result.
        if (isFeedback && !awaitingResult) {
            DialogQueue.getInstance().getClass();
            DialogQueue.dialogs.clear();
            DialogQueue.pending.clear();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(ValueHolder valueHolder) {
        // Value 4 is posted once picks are handed to StickerManageActivity, and it closes this
        // screen.
        if (valueHolder.value == 4) {
            finish();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        } else if (menuItem.getItemId() == R.id.menu_next && isFeedback) {
            DialogQueue.getInstance().getClass();
            if (DialogQueue.dialogs.size() > 0) {
                Intent intent = new Intent();
                DialogQueue.getInstance().getClass();
                intent.putExtra("filePathList", DialogQueue.getDialogs());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (menuItem.getItemId() == R.id.menu_next && !animated) {
            // As in the photo picker: 2 or more picks go to the pack, and value 4 closes both
            // screens.
            DialogQueue.getInstance().getClass();
            // With exactly one pick in import mode, Next does nothing.
            if (DialogQueue.dialogs.size() > 1) {
                StickerManageActivity.start(this, 2, DialogQueue.Import());
                // DialogQueue.state is reset after Import() has produced the argument for
                // StickerManageActivity.
                DialogQueue.state = null;
                EventBus.getDefault().post(new ValueHolder(4));
            }
        }
        // Returns true in every case, so every item counts as handled even when no branch acts.
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem nextMenu = menu.findItem(R.id.menu_next);
        if (nextMenu != null) {
            DialogQueue.getInstance().getClass();
            // setIcon(0) removes the icon. Feedback shows the arrow from 1 pick, import from 2.
            // Example: one pick shows the arrow only in feedback mode.
            if (DialogQueue.dialogs.size() < 2) {
                if (isFeedback) {
                    DialogQueue.getInstance().getClass();
                    if (DialogQueue.dialogs.size() == 1) {
                        nextMenu.setIcon(R.drawable.vector_right);
                    } else {
                        nextMenu.setIcon(0);
                    }
                } else {
                    nextMenu.setIcon(0);
                }
            } else {
                nextMenu.setIcon(R.drawable.vector_right);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Feedback mode asks the task for videos as well.
        boolean includeVideos = isFeedback;
        boolean includeAnimated = animated;
        MediaLoadTask task = new MediaLoadTask();
        // The task holds the activity weakly, so a pending load does not keep a finished screen
        // alive.
        task.callbackRef = new WeakReference(this);
        task.includeVideos = includeVideos;
        task.includeAnimated = includeAnimated;
        // Runs on every resume, so returning from the photo screen reloads the albums.
        task.execute(new Void[0]);

        // The multi-pick title shows the current pick count from DialogQueue.
        if (getIntent().getBooleanExtra("isSingle", false)) {
            toolbar.setTitle(R.string.select_one);
        } else {
            Toolbar toolbar = this.toolbar;
            DialogQueue.getInstance().getClass();
            toolbar.setTitle(getString(R.string.select_multi,
                    String.valueOf(DialogQueue.dialogs.size())));
        }
        AlbumAdapter albumAdapter = this.albumAdapter;
        AlbumModel model = selectedAlbum;
        // Only the clicked album's row is refreshed, to update its badge, stopping at the first
        // name match. The async reload replaces the whole list later.
        if (model != null) {
            List<AlbumModel> list = albumAdapter.albums;
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(albumAdapter.albums.get(i).name, model.name)) {
                        albumAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        } else {
            // getClass() on the adapter changes nothing.
            albumAdapter.getClass();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        awaitingResult = false;
        // Makes onPrepareOptionsMenu run again, so the Next icon reflects picks made on the photo
        // screen.
        invalidateOptionsMenu();
    }
}
