/*
 * Lets the user pick stickers from one pack and remove them, or hide the whole pack. launch stores
 * the pack in a static field before starting the activity, and every later step reads that field,
 * so it must be set first; initViews and initData finish when it is null. The grid adapter works
 * on a clone holding only non-placeholder stickers, each wrapped in an unselected
 * StickerSelection, while deletion edits the static pack itself. The delete action either hides
 * the pack, removes the chosen stickers and runs StickerPackUpdateTask, or defers to a fragment
 * with DeleteResultListener. The completion callbacks then post ValueHolder codes on EventBus and
 * finish.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.manage;

import app.model.Sticker;
import app.model.StickerPack;
import app.model.StickerSelection;

import app.sticker.home.ConfirmDialogFragment;
import app.sticker.home.TipFragment;

import app.sticker.manage.DeleteResultListener;
import app.sticker.manage.ValueHolder;

import app.stickers.tasks.StickerDeleteCallback;
import app.stickers.tasks.StickerPackUpdateCallback;
import app.stickers.tasks.StickerPackUpdateTask;

import zaltavik.ui.ActivityUiKt;
import zaltavik.ui.AppUtils;
import zaltavik.ui.FragmentNavigator;
import zaltavik.ui.StickerPackUtil;
import zaltavik.ui.ViewUtils;

import app.settings.PendingPrefsSaver;
import app.ui.base.StickerPackManager;

import base.BaseActivity;
import base.BaseDialogFragment;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeleteStickerActivity extends BaseActivity implements StickerDeleteCallback, StickerPackUpdateCallback {
    /**
     * Static, so it outlives this activity instance; the most recent launch call decides which
     * pack is shown.
     */
    public static StickerPack stickerPack;
    public DeleteStickerAdapter adapter;
    public Toolbar toolbar;
    public View emptyView;
    /**
     * Created lazily and reused by both the delete progress path and the update progress path.
     */
    public TipFragment progressDialog;

    /**
     * The pack travels through the static field rather than the Intent, so the activity edits the
     * very object the caller passed.
     */
    public static void launch(Context context, StickerPack pack) {
        stickerPack = pack;
        context.startActivity(new Intent(context, DeleteStickerActivity.class));
    }

    @Override
    public final int getLayoutId() {
        return 2131558435;
    }

    @Override
    public final void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewById(2131362615);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Without a pack set by launch there is nothing to show, so the activity closes.
        if (stickerPack == null) {
            finish();
            return;
        }
        DeleteStickerAdapter adapter = new DeleteStickerAdapter();
        // Each selection change in the adapter refreshes the menu icons and the selected-count
        // title.
        DeleteStickerAdapter.SelectionListener selectionListener = new DeleteStickerAdapter.SelectionListener() {
            @Override
            public void onClick(DeleteStickerAdapter adapter2) {
                DeleteStickerActivity.this.invalidateOptionsMenu();
                DeleteStickerActivity.this.updateTitle();
            }
        };

        StickerPack sp = stickerPack;
        adapter.context = this;
        ArrayList arrayList = new ArrayList();
        for (Sticker sticker : sp.stickers) {
            // Placeholder files are never offered for deletion; a pack of 4 stickers with 1
            // placeholder shows 3 in the grid.
            if (!sticker.isPlaceholderFile()) {
                arrayList.add(sticker);
            }
        }
        // The clone's sticker list is replaced by the filtered list, so the static pack's own list
        // keeps its placeholders.
        StickerPack sp2 = sp.clone();
        adapter.stickerPack = sp2;
        sp2.stickers = arrayList;
        adapter.listener = selectionListener;
        adapter.inflater = LayoutInflater.from(this);
        int size = adapter.stickerPack.stickers.size();
        // Selections line up index for index with the clone's filtered stickers, and all start
        // unselected.
        adapter.stickers = new ArrayList(size);
        for (Sticker sticker2 : adapter.stickerPack.stickers) {
            StickerSelection sticker3 = new StickerSelection();
            sticker3.selected = false;
            sticker3.sticker = sticker2;
            adapter.stickers.add(sticker3);
        }
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initData() {
        if (stickerPack == null) {
            finish();
        }
    }

    @Override
    public final void initListeners() {
        this.toolbar = (Toolbar) findViewById(2131362832);
        this.emptyView = findViewById(2131362426);
        updateTitle();
        setSupportActionBar(this.toolbar);
        ViewUtils.setToolbarTitleFont(this.toolbar, "Montserrat-Bold-3.otf");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final Boolean isTransparentStatusBar() {
        return true;
    }

    public final void updateTitle() {
        DeleteStickerAdapter adapter = this.adapter;
        int i;
        // Both branches format the same string; a null adapter or zero selected shows "0".
        if (adapter != null && (i = adapter.selectedCount) != 0) {
            this.toolbar.setTitle(getString(2131952119, String.valueOf(i)));
        } else {
            this.toolbar.setTitle(getString(2131952119, "0"));
        }
        // A negative start margin pulls the title toward the navigation icon.
        this.toolbar.setTitleMarginStart(-100);
    }

    /**
     * Completion of the delete path. An emptied pack posts code 7 if added and 6 if not; a pack
     * that still has stickers posts 5.
     */
    @Override
    public final void onDeleteComplete() {
        BaseDialogFragment dialogFragment = this.progressDialog;
        if (dialogFragment != null) {
            dialogFragment.dismissSafely();
        }
        if (stickerPack != null) {
            if (stickerPack.isAdded) {
                // Runs for added packs before any event is posted.
                StickerPackManager.registerUriMatcher(this);
            }
            if (stickerPack.stickers.size() == 0) {
                if (stickerPack.isAdded) {
                    EventBus b2 = EventBus.getDefault();
                    String str = stickerPack.identifier;
                    b2.post(new ValueHolder(7));
                } else {
                    EventBus b22 = EventBus.getDefault();
                    String str2 = stickerPack.identifier;
                    b22.post(new ValueHolder(6));
                }
                // When this is the only activity left, MainActivity is started and relaunchedMain
                // is set. super.finish() is then called directly and the method returns, skipping
                // the enable step below.
                if (!ActivityUiKt.hasMultipleActivities(this)) {
                    startActivity(new Intent(this, MainActivity.class));
                    AppUtils.relaunchedMain = true;
                    super.finish();
                    return;
                }
            } else {
                EventBus b23 = EventBus.getDefault();
                String str3 = stickerPack.identifier;
                b23.post(new ValueHolder(5));
            }
            // showConsentIfNeeded() is evaluated first and must return true before an added pack
            // is enabled again.
            if (showConsentIfNeeded() && stickerPack.isAdded) {
                StickerPackUtil.enableStickerPack(this, stickerPack);
            }
        }
        // Reached for a null pack, a non-empty pack, or an emptied pack while other activities
        // remain.
        finish();
    }

    @Override
    public final void onDeleteStarted() {
        // The same dialog instance is reused by onUpdateStarted.
        if (this.progressDialog == null) {
            this.progressDialog = new TipFragment();
        }
        this.progressDialog.setTip(getString(2131951784));
        this.progressDialog.showDialogFragment(getSupportFragmentManager());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689472, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        TipFragment tipFragment = this.progressDialog;
        if (tipFragment != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity's state
            // has been saved.
            getSupportFragmentManager().beginTransaction().remove(tipFragment).commitAllowingStateLoss();
        }
        super.onDestroy();
        ConfirmDialogFragment dialog = StickerPackUtil.dialog;
        if (dialog != null) {
            // Detaching the callback keeps the shared confirm dialog from calling back into this
            // destroyed activity.
            dialog.callback = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == 2131362263) {
            // Select-all toggle: if every item is selected, all are cleared; otherwise all are
            // selected. With 5 items and 3 selected, z ends false, so all 5 become selected and
            // the count is 5; a second tap clears them to 0. An empty list counts as all selected
            // and yields 0.
            DeleteStickerAdapter adapter = this.adapter;
            boolean z = true;
            Iterator it = adapter.stickers.iterator();
            while (it.hasNext()) {
                StickerSelection sticker = (StickerSelection) it.next();
                if (!sticker.selected) {
                    z = false;
                }
            }
            Iterator it2 = adapter.stickers.iterator();
            while (it2.hasNext()) {
                StickerSelection sticker2 = (StickerSelection) it2.next();
                sticker2.selected = !z;
            }
            adapter.selectedCount = z ? 0 : adapter.stickers.size();
            adapter.notifyDataSetChanged();
            updateTitle();
            invalidateOptionsMenu();
        } else if (itemId == 2131362254 && this.adapter.selectedCount > 0) {
            if (!stickerPack.isCreated) {
                // The selection count is compared with the size of the static pack's own list.
                // When they match, the pack is hidden instead of edited: its name joins the saved
                // excluded albums, its identifier and name go to putPackName, it leaves the
                // manager's list, its stickers are cleared, and code 6 is posted.
                if (stickerPack.stickers.size() == this.adapter.getSelectedStickers().size()) {
                    String str2 = stickerPack.packName;
                    StickerPackManager instance = StickerPackManager.getInstance(this);
                    instance.getClass();
                    PendingPrefsSaver prefsSaver = StickerPackManager.config;
                    prefsSaver.excludedAlbumsChanged = true;
                    prefsSaver.excludedAlbums.add(str2);
                    prefsSaver.saveExcludedAlbums(this);
                    StickerPackManager.getInstance(this).putPackName(stickerPack.identifier, stickerPack.packName);
                    StickerPackManager instance2 = StickerPackManager.getInstance(this);
                    instance2.getClass();
                    StickerPackManager.stickerPacks.remove(stickerPack);
                    stickerPack.stickers.clear();
                    EventBus b2 = EventBus.getDefault();
                    String str3 = stickerPack.identifier;
                    b2.post(new ValueHolder(6));
                    finish();
                    return true;
                }
                List<Sticker> list = stickerPack.stickers;
                ArrayList arrayList = new ArrayList(list);
                // Each selected sticker is removed from the live list when a snapshot copy holds a
                // sticker with the same resolved name. The copy stays fixed while the live list
                // shrinks. remove(sticker) itself matches by equals, so the name check only
                // decides whether a removal is attempted.
                for (Sticker sticker : this.adapter.getSelectedStickers()) {
                    int i = 0;
                    while (true) {
                        if (i >= arrayList.size()) {
                            break;
                        } else if (TextUtils.equals(sticker.resolveName(this), ((Sticker) arrayList.get(i)).resolveName(this))) {
                            stickerPack.stickers.remove(sticker);
                            break;
                        } else {
                            i++;
                        }
                    }
                }
                // The activity passes itself, which implements StickerPackUpdateCallback, and the
                // task runs on the edited static pack.
                StickerPackUpdateTask stickerPackUpdateTask = new StickerPackUpdateTask(this);
                stickerPackUpdateTask.execute(stickerPack);
            } else {
                // Packs with isCreated set are not edited here; they go through the sticker
                // fragment with a DeleteResultListener for this activity.
                FragmentNavigator.showStickerFragment(this, null, new DeleteResultListener(this));
            }
        }
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem icon = menu.findItem(2131362254);
        MenuItem icon2 = menu.findItem(2131362263);
        // Icons follow three states (none, some, or all selected); the all-selected state changes
        // only the select-all icon.
        if (!(icon == null || icon2 == null || this.adapter == null)) {
            if (this.adapter.getSelectedStickers().size() > 0) {
                icon.setIcon(2131231642);
                icon2.setIcon(2131231044);
                if (this.adapter.getSelectedStickers().size() == this.adapter.stickers.size()) {
                    icon.setIcon(2131231642);
                    icon2.setIcon(2131231056);
                }
            } else {
                icon.setIcon(2131231644);
                icon2.setIcon(2131231044);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onUpdateStarted() {
        if (this.progressDialog == null) {
            this.progressDialog = new TipFragment();
        }
        this.progressDialog.setTip(getString(2131951784));
        this.progressDialog.showDialogFragment(getSupportFragmentManager());
    }

    @Override
    public final void onUpdateComplete(StickerPack stickerPack2) {
        BaseDialogFragment dialogFragment = this.progressDialog;
        if (dialogFragment != null) {
            dialogFragment.dismissSafely();
        }
        if (stickerPack != null) {
            if (stickerPack.isAdded) {
                StickerPackManager.registerUriMatcher(this);
            }
            if (stickerPack.stickers.size() == 0) {
                if (stickerPack.isAdded) {
                    EventBus b2 = EventBus.getDefault();
                    String str = stickerPack.identifier;
                    b2.post(new ValueHolder(7));
                } else {
                    EventBus b22 = EventBus.getDefault();
                    String str2 = stickerPack.identifier;
                    b22.post(new ValueHolder(6));
                }
            } else {
                EventBus b23 = EventBus.getDefault();
                String str3 = stickerPack.identifier;
                b23.post(new ValueHolder(5));
            }
        }
        finish();
    }

    /**
     * Supplies this activity as the Context the callback interfaces ask for.
     */
    @Override
    public final Context getContext() {
        return this;
    }
}
