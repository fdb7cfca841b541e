/*
 * Shows a four-column grid of stickers the user can tick and hands the picked ones to
 * StickerManageActivity. The selection and the current pack live in the SelectionManager singleton
 * rather than in the activity. launch stores the pack before starting the activity, and each tick
 * adds or removes an item there. The grid is re-marked from that state when the list arrives from
 * LoadStickersTask through setStickers and on each start. A ValueHolder event with value 4 on the
 * EventBus closes the screen.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.select;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import base.BaseActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;
import app.sticker.manage.ValueHolder;

import app.sticker.core.model.SelectableItem;
import app.model.StickerPack;
import app.sticker.core.task.LoadStickersTask;
import app.sticker.core.task.SelectionCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectStickerActivity extends BaseActivity implements SelectionCallback, StickerGridAdapter.StickerSelectListener {

    private Toolbar toolbar;
    private StickerGridAdapter adapter;
    /**
     * Stays null until setStickers runs, which is why onStart checks it before restoring the
     * selection.
     */
    private List<SelectableItem> stickers;

    public static void launch(Context context, StickerPack pack) {
        SelectionManager.getInstance().setPack(pack);
        Intent intent = new Intent(context, SelectStickerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_sticker;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Asks before leaving only when something is selected; cancelling keeps the screen and its
     * selection. Both exit paths clear SelectionManager so that the next launch starts empty.
     */
    private void confirmExit() {
        if (SelectionManager.getInstance().getCount() > 0) {
            ConfirmExitDialog.create(new ConfirmExitDialog.ConfirmExitListener() {
                @Override
                public void onConfirm() {
                    SelectionManager.getInstance().clear();
                    finish();
                }

                @Override
                public void onCancel() {

                }
            }).show(getSupportFragmentManager());
        } else {
            SelectionManager.getInstance().clear();
            finish();
        }
    }

    @Override
    public void onStickerSelectionChanged(SelectableItem item) {
        // The menu is rebuilt only when the count crosses between 0 and 1, because
        // onPrepareOptionsMenu picks the check icon only by whether the count is zero. Selecting a
        // third item moves the count from 2 to 3 and just updates the title.
        if (item.isSelected()) {
            SelectionManager.getInstance().add(item);
            if (SelectionManager.getInstance().getCount() == 1) {
                invalidateOptionsMenu();
            }
        } else {
            SelectionManager.getInstance().remove(item);
            if (SelectionManager.getInstance().getCount() == 0) {
                invalidateOptionsMenu();
            }
        }
        toolbar.setTitle(getString(R.string.selected_count, String.valueOf(SelectionManager.getInstance().getCount())));
    }

    @Override
    public void openAlbum() {
        SelectAlbumActivity.start(this, null);
    }

    @Override
    public void initData() {
        new LoadStickersTask(this).execute();
    }

    @Override
    public void initListeners() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        // Setup toolbar
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.vector_ic_clear);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        RecyclerView recyclerView = findViewById(R.id.rcv_select_sticker);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new StickerGridAdapter(this, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_photo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initListeners so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(ValueHolder event) {
        // Value 4 is what onOptionsItemSelected posts after handing off the selection, so this
        // screen closes through the same event that other subscribers receive.
        if (event.value == 4) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_select:
                if (SelectionManager.getInstance().getCount() > 0) {
                    // Passes the selected items with mode 2, then clears the pack and posts the
                    // close event, which finishes this activity through onEventMessage.
                    StickerManageActivity.start(this, 2, SelectionManager.getInstance().getSelected());
                    SelectionManager.getInstance().setPack(null);
                    EventBus.getDefault().post(new ValueHolder(4, null));
                }
                break;
            case android.R.id.home:
                confirmExit();
                break;
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.item_select);
        if (item != null) {
            if (SelectionManager.getInstance().getCount() == 0) {
                item.setIcon(R.drawable.vector_ic_check_unavailable);
            } else {
                item.setIcon(R.drawable.vector_ic_check);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        toolbar.setTitle(getString(R.string.selected_count, String.valueOf(SelectionManager.getInstance().getCount())));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds the check icon on every start so it matches the shared selection count. The
        // grid is redrawn only when restoreSelection returns true.
        invalidateOptionsMenu();
        if (stickers != null) {
            if (SelectionManager.getInstance().restoreSelection(stickers)) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setStickers(List<SelectableItem> stickers) {
        this.stickers = stickers;
        SelectionManager.getInstance().restoreSelection(this.stickers);
        adapter.setItems(this.stickers);
    }


}
