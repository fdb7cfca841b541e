/*
 * Shows one sticker pack in a four-column grid and carries it to WhatsApp by creating it
 * (CreatePackTask), refreshing it (UpdatePackTask), enabling it, or sharing it (SharePackTask).
 * The pack and an entry mode are held in static fields that start fills before the activity opens,
 * and most methods read that shared pack and finish the screen when it is null. Each task reports
 * back through a listener method here: start callbacks show one shared LoadingDialog, and
 * completion callbacks dismiss it, refresh the adapter and post ValueHolder events on EventBus.
 * The sharePending flag turns a create or update into a share, and a status bar shown by
 * showBarMessage hides itself after three seconds and may then warn about packs of more than 30
 * stickers.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.manage;

import app.sticker.manage.ValueHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import app.settings.AppPrefs;
import app.ui.base.StickerPackManager;
import base.BaseActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.select.SelectStickerActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.sticker.AddMoreStickersDialog;
import velrotix.whatsappstickers.personalstickersforwhatsapp.sticker.InstallWhatsAppDialog;
import velrotix.whatsappstickers.personalstickersforwhatsapp.sticker.LoadingDialog;
import velrotix.whatsappstickers.personalstickersforwhatsapp.sticker.TooManyStickersDialog;

import app.model.Sticker;
import app.model.StickerPack;
import app.sticker.manage.DeleteClickListener;
import app.sticker.manage.EditPopupClickListener;
import app.sticker.home.DeleteOptionsFragment;
import app.stickers.tasks.StickerDeleteCallback;
import app.stickers.tasks.StickerEditCallback;
import app.stickers.tasks.StickerEditTask;
import app.stickers.tasks.StickerPackUpdateCallback;
import toast.ToastUtils;
import zaltavik.ui.PermissionHelper;
import app.sticker.core.task.CheckWhitelistListener;
import app.sticker.core.task.CheckWhitelistTask;
import app.sticker.core.task.CreatePackTask;
import app.sticker.core.task.SharePackListener;
import app.sticker.core.task.SharePackTask;
import app.sticker.core.task.StickerPackListener;
import app.sticker.core.task.UpdatePackListener;
import app.sticker.core.task.UpdatePackTask;
import zaltavik.ui.AppUtils;
import app.image.Logger;
import zaltavik.ui.StickerPackUtil;
import zaltavik.ui.WhatsAppHelper;
import app.analytics.Analytics;
import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements every task, adapter and edit/delete callback interface itself, so each background
 * task reports to this one activity and can update its views and the shared pack directly.
 */
public class StickerManageActivity extends BaseActivity
        implements StickerPackListener, UpdatePackListener, CheckWhitelistListener, SharePackListener,
        StickerManageAdapter.HelpListener, StickerDeleteCallback, StickerPackUpdateCallback, StickerEditCallback {

    /**
     * Set by start and read everywhere in the activity. When it is null, initData, listenViews,
     * onStart and onCreateOptionsMenu finish the screen.
     */
    public static StickerPack stickerPack;
    /**
     * Entry mode from start. onStart tests only for 2, under which a named pack that is not yet
     * created is created automatically.
     */
    private static int sourceMode;
    private Toolbar toolbar;
    private View addStickerView;
    private View addToWhatsappView;

    public StickerManageAdapter adapter;
    private Handler handler;
    private Runnable hideBarRunnable;

    /**
     * One LoadingDialog, made on the first start callback and reused by every later task.
     * Completion callbacks dismiss it only if it has been made.
     */
    private LoadingDialog stickerDialog;

    /**
     * Set by the share menu item when a create or update must run first. onPackCreated and
     * onPackUpdated clear it and start SharePackTask instead of their usual follow-up.
     */
    private boolean sharePending = false;
    /**
     * Set when the share-pack result returns RESULT_OK. The next onStart clears it and shows
     * ShareAppDialog once.
     */
    private boolean shareCompleted = false;

    private View barLayout;
    private ImageView barIcon;
    private TextView barText;
    /**
     * The last state passed to showBarMessage. hideBarRunnable reads it to decide whether the
     * 30-sticker warning follows.
     */
    private int barState;

    /** Asks for the media permission before the gallery opens to add stickers. */
    public PermissionHelper actionDispatcher;
    /** A sticker's options: edit or delete it. */
    public Dialog popupWindow;
    public StickerOptionsDialogFragment deleteDialog;
    /** The sticker a delete task is removing, and the one sent to the editor. */
    public Sticker pendingSticker;
    public Sticker selectedSticker;
    /** The pack was changed here and is saved again. */
    public boolean hasChanges;

    /**
     * The two footers are exclusive: add-sticker once the pack is in WhatsApp, add-to-WhatsApp
     * before that.
     */
    private void showAddStickerLayout() {
        addStickerView.setVisibility(View.VISIBLE);
        addToWhatsappView.setVisibility(View.GONE);
    }

    private void showAddToWhatsappLayout() {
        addStickerView.setVisibility(View.GONE);
        addToWhatsappView.setVisibility(View.VISIBLE);
    }

    /**
     * Confirming opens DeleteStickerActivity so the pack can be trimmed. The hint is marked shown
     * as soon as the dialog opens, so later over-30 checks (hideBarRunnable, the add result) show
     * bar state 5 instead of this dialog.
     */
    private void showUpgradeDialog() {
        TooManyStickersDialog.newInstance(new TooManyStickersDialog.Listener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                DeleteStickerActivity.launch(StickerManageActivity.this, stickerPack);
            }
        }).show(getSupportFragmentManager());

        getContext();
        AppPrefs.setTooManyStickersHintShown(this);
    }

    @Override
    public void onCreatePackStart() {
        if (stickerDialog == null) {
            stickerDialog = LoadingDialog.newInstance();
        }
        stickerDialog.show(getSupportFragmentManager());
    }

    @Override
    public void onUpdatePackStart() {
        if (stickerDialog == null) {
            stickerDialog = LoadingDialog.newInstance();
        }
        stickerDialog.show(getSupportFragmentManager());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sticker_manage;
    }

    /** The base runs initListeners before initViews, so the views' listeners are set here. */
    @Override
    public void initListeners() {
    }

    /**
     * Attaches the footer clicks and starts a whitelist check for created packs. It needs the
     * views found in initViews and returns early, finishing the screen, if there is no pack.
     */
    private void listenViews() {
        if (stickerPack == null) {
            finish();
            return;
        }

        addToWhatsappView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext();
                Analytics.logClick(StickerManageActivity.this, "添加到WhatsApp");

                // Three paths: an uncreated pack is created (through onPackCreated); a created
                // pack that needsUpdate is updated (through onPackUpdated); otherwise it is
                // enabled in WhatsApp directly. The create and enable paths first pass
                // canAddToWhatsapp, which may show a dialog and stop.
                if (!stickerPack.isCreated()) {
                    if (canAddToWhatsapp(stickerPack)) {
                        new CreatePackTask(StickerManageActivity.this).execute(stickerPack);
                    }
                } else {
                    if (WhatsAppHelper.needsUpdate(stickerPack)) {
                        new UpdatePackTask(StickerManageActivity.this).execute(stickerPack);
                    } else {
                        if (canAddToWhatsapp(stickerPack)) {
                            StickerPackUtil.enableStickerPack(StickerManageActivity.this, stickerPack);
                        }
                    }
                }
            }
        });

        addStickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext();
                Analytics.logClick(StickerManageActivity.this, "添加贴图");
                getContext();
                SelectStickerActivity.launch(StickerManageActivity.this, stickerPack);
            }
        });

        // onWhitelistChecked then resets the footer from the pack's added state and posts an event
        // for each pack the task returns.
        if (stickerPack.isCreated()) {
            new CheckWhitelistTask(this).execute(stickerPack);
        }
    }

    @Override
    public void initData() {
        // Opened from the AI task's notification: the pack is the one the task made, named by
        // its task id.
        if ("notification".equals(getIntent().getStringExtra("from"))) {
            // Packs are reloaded from storage before the search, so the pack made by the task can
            // be found.
            StickerPackManager.load(this);
            String taskId = AppPrefs.getZaltaVikPackTaskId();
            stickerPack = null;
            // The loop has no break, so if several packs carry the task id, the last match wins.
            // If none match, stickerPack stays null.
            for (StickerPack pack : StickerPackManager.stickerPacks) {
                if (pack.identifier.equals(taskId)) {
                    stickerPack = pack;
                }
            }
        }
        if (stickerPack == null) {
            finish();
        }

        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        getContext();
        adapter = new StickerManageAdapter(this);
        adapter.helpListener = this;
        actionDispatcher = new PermissionHelper(this);

        handler = new Handler();
        // Posted 3 s after each showBarMessage. It hides the bar and may chain into the over-30
        // warning.
        hideBarRunnable = new Runnable() {
            @Override
            public void run() {
                if (barLayout != null) {
                    barLayout.setVisibility(View.GONE);
                }

                // Example: after showBarMessage(2) on a 31-sticker pack, the bar hides and then
                // shows state 5 or, the first time, the upgrade dialog. State 5 is outside 1–3, so
                // its own hide ends the chain.
                if (stickerPack != null && stickerPack.getStickers().size() > 30
                        && (barState == 1 || barState == 2 || barState == 3)) {
                    getContext();
                    if (AppPrefs.isTooManyStickersHintShown(StickerManageActivity.this)) {
                        showBarMessage(5);
                    } else {
                        showUpgradeDialog();
                    }
                }
            }
        };
    }

    @Override
    public void initViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        barLayout = findViewById(R.id.ll_bar);
        barText = findViewById(R.id.tv_bar_text);
        barIcon = findViewById(R.id.iv_bar_icon);

        addToWhatsappView = findViewById(R.id.ll_add_to_whatsapp);
        addStickerView = findViewById(R.id.ll_add_sticker);

        RecyclerView recyclerView = findViewById(R.id.rcv_sticker);
        getContext();
        // Four stickers per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Called here, after every view is found, because the listeners attach to those views.
        listenViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 222: add pack to WhatsApp, 221: share pack, 225: share text
        if (requestCode == 222) {
            // A cancelled add may carry a validation_error extra. It is logged, and the footer is
            // left unchanged.
            if (resultCode == RESULT_CANCELED) {
                if (data != null) {
                    String validationError = data.getStringExtra("validation_error");
                    if (validationError != null) {
                        getContext();
                        Analytics.logResult(this, "添加到WhatsApp失败 " + validationError);
                        Logger.log("Validation failed:" + validationError);
                    }
                }
            } else if (resultCode == RESULT_OK) {
                if (stickerPack == null) {
                    finish();
                    return;
                }

                getContext();
                Analytics.logResult(this, "成功添加到WhatsApp");

                // From here the pack counts as added: the footer switches to add-sticker, and
                // later renames show bar state 4.
                stickerPack.setAddedToWhatsApp(true);

                // Example: a pack of 35 stickers just added shows bar state 5 if the hint was
                // already shown, otherwise showUpgradeDialog. A pack of 30 shows neither.
                if (stickerPack.getStickers().size() > 30) {
                    getContext();
                    if (AppPrefs.isTooManyStickersHintShown(this)) {
                        showBarMessage(5);
                    } else {
                        showUpgradeDialog();
                    }
                }

                getContext();
                // The share count grows by one for each successful add.
                AppPrefs.setShareCount(this, AppPrefs.getShareCount(this) + 1);
                showAddStickerLayout();
                EventBus.getDefault().post(new ValueHolder(3, stickerPack.getIdentifier()));
            }
        } else if (requestCode == 221) {
            if (resultCode == RESULT_OK) {
                Logger.log("REQUEST_CODE_SHARE_PACK");
                getContext();
                Analytics.logResult(this, "成功分享贴图包到WhatsApp");
                shareCompleted = true;
            }
        } else if (requestCode == 225) {
            if (resultCode == RESULT_OK) {
                getContext();
                Analytics.logResult(this, "成功分享文字到WhatsApp");
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            // The editor saved the sticker sent to it: the new picture takes its place in the pack.
            StickerEditTask task = new StickerEditTask();
            // The task holds the activity only through a WeakReference and reports through
            // onEditStarted and onEditComplete.
            task.callbackRef = new WeakReference<>(this);
            // selectedSticker must still be the sticker sent to the editor. The returned "path"
            // extra is the new image that replaces it in the pack.
            task.sticker = selectedSticker;
            task.imagePath = data.getStringExtra("path");
            task.execute(stickerPack);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (stickerPack == null) {
            finish();
            return super.onCreateOptionsMenu(menu);
        }

        // A created pack gets the sticker-pack menu; an uncreated one gets the album menu. onStart
        // calls invalidateOptionsMenu, so the choice is made again after each return.
        if (stickerPack.isCreated()) {
            getMenuInflater().inflate(R.menu.menu_manage_sticker_pack, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_manage_album_pack, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops any hide still queued, so hideBarRunnable does not run on a destroyed activity.
        handler.removeCallbacks(hideBarRunnable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(ValueHolder event) {
        // Events 6 and 7 close the screen. Event 5 acts only on a pack already in WhatsApp: with
        // fewer than 3 stickers it asks for more, otherwise it shows bar state 3. Other values are
        // ignored.
        switch (event.value) {
            case 6:
            case 7:
                finish();
                break;

            case 5:
                if (stickerPack == null || !stickerPack.isAddedToWhatsApp()) {
                    return;
                }

                if (stickerPack.getStickers().size() < 3) {
                    showSelectStickerDialog(stickerPack);
                } else {
                    showBarMessage(3);
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                getContext();
                Analytics.logClick(this, "返回");
                finish();
                break;
            }
            case R.id.item_rename: {
                getContext();
                Analytics.logClick(this, "更名");
                RenamePackDialog.newInstance(stickerPack.getName(), new RenamePackDialog.Listener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm(String newName) {
                        // An empty name changes nothing. A non-empty one is set on the pack, shown
                        // in the toolbar, stored under the pack identifier in StickerPackManager
                        // and written out, then announced with event 8.
                        if (!TextUtils.isEmpty(newName)) {
                            stickerPack.setName(newName);
                            toolbar.setTitle(stickerPack.getName());
                            getContext();
                            StickerPackManager.getInstance(StickerManageActivity.this).putPackName(stickerPack.getIdentifier(), stickerPack.getName());
                            getContext();
                            StickerPackManager.getInstance(StickerManageActivity.this).persist(StickerManageActivity.this);
                            getContext();
                            StickerPackManager.getInstance(StickerManageActivity.this).persist(StickerManageActivity.this);
                            // Only a pack already in WhatsApp shows bar state 4.
                            if (stickerPack.isAddedToWhatsApp()) {
                                showBarMessage(4);
                            }

                            EventBus.getDefault().post(new ValueHolder(8, stickerPack.getIdentifier()));
                        }
                    }
                }).show(getSupportFragmentManager());
                break;
            }

            case R.id.item_delete: {
                getContext();
                Analytics.logClick(this, "删除");
                DeleteStickerActivity.launch(this, stickerPack);
                break;
            }

            case R.id.item_share: {
                getContext();
                Analytics.logClick(this, "分享");
                // Sharing needs a pack that is created and current. A missing create or a pending
                // update runs first with sharePending set, and its callback starts the share. An
                // up-to-date created pack is shared at once.
                if (!stickerPack.isCreated()) {
                    sharePending = true;
                    new CreatePackTask(StickerManageActivity.this).execute(stickerPack);
                } else {
                    if (WhatsAppHelper.needsUpdate(stickerPack)) {
                        sharePending = true;
                        new UpdatePackTask(this).execute(stickerPack);
                    } else {
                        new SharePackTask(this).execute(stickerPack);
                    }
                }
                break;
            }
        }

        // Returns true for every item, including ids not handled here.
        return true;
    }

    /**
     * Runs on each return to the screen, for example back from SelectStickerActivity or
     * DeleteStickerActivity. It refreshes the footer, the grid and the title, then decides whether
     * the pack needs naming, creating or updating.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (stickerPack == null) {
            finish();
            return;
        }

        if (stickerPack.isAddedToWhatsApp()) {
            showAddStickerLayout();
        } else {
            showAddToWhatsappLayout();
        }

        adapter.setStickerPack(stickerPack);
        toolbar.setTitle(stickerPack.getName());

        // A pack without an identifier is named first. Cancelling, or confirming an empty name,
        // falls back to the default name from StickerPackUtil. Either way CreatePackTask then
        // runs, and onPackCreated persists the pack.
        if (TextUtils.isEmpty(stickerPack.getIdentifier())) {
            getContext();
            final String defaultName = StickerPackUtil.getStaticPackName(this);

            NamePackDialog.newInstance(defaultName,
                    new NamePackDialog.Listener() {
                        @Override
                        public void onCancel() {
                            stickerPack.setName(defaultName);
                            toolbar.setTitle(stickerPack.getName());
                            new CreatePackTask(StickerManageActivity.this).execute(stickerPack);
                        }

                        @Override
                        public void onConfirm(String name) {
                            if (TextUtils.isEmpty(name)) {
                                stickerPack.setName(defaultName);
                            } else {
                                stickerPack.setName(name);
                            }
                            toolbar.setTitle(stickerPack.getName());
                            new CreatePackTask(StickerManageActivity.this).execute(stickerPack);
                        }
                    }
            )
                    .show(getSupportFragmentManager());
        } else {
            // A created pack is updated only when WhatsAppHelper reports that it needs it. An
            // uncreated one is created automatically only in source mode 2 and after
            // canAddToWhatsapp passes.
            if (stickerPack.isCreated()) {
                if (WhatsAppHelper.needsUpdate(stickerPack)) {
                    new UpdatePackTask(StickerManageActivity.this).execute(stickerPack);
                }
            } else {
                if (sourceMode == 2) {
                    if (!stickerPack.isCreated()) {
                        if (canAddToWhatsapp(stickerPack)) {
                            new CreatePackTask(StickerManageActivity.this).execute(stickerPack);
                        }
                    }
                }
            }
        }

        // The flag is cleared before the dialog opens, so the dialog appears once per successful
        // share result.
        if (shareCompleted) {
            shareCompleted = false;
            ShareAppDialog.newInstance(new ShareAppDialog.Listener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    WhatsAppHelper.shareText(StickerManageActivity.this, AppUtils.getShareMessage(StickerManageActivity.this));
                }
            }).show(getSupportFragmentManager());
        }

        // The created state may have changed above, so the menu is rebuilt and onCreateOptionsMenu
        // picks the menu again.
        invalidateOptionsMenu();
    }

    /**
     * Returns true only when both gates pass. Each failing gate shows its dialog and returns
     * false, so callers simply skip the WhatsApp step. Example: a pack of 2 stickers with WhatsApp
     * present opens AddMoreStickersDialog and returns false.
     */
    private boolean canAddToWhatsapp(final StickerPack stickerPack) {
        // No WhatsApp found: offers to open the Play Store.
        if (!WhatsAppHelper.ensureWhatsAppType()) {
            InstallWhatsAppDialog.newInstance(new InstallWhatsAppDialog.Listener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    getContext();
                    AppUtils.openPlayStore(StickerManageActivity.this);
                }
            }).show(getSupportFragmentManager());
            return false;
        }

        // WhatsApp needs at least 3 stickers in a pack
        if (stickerPack.getStickers().size() < 3) {
            showSelectStickerDialog(stickerPack);
            return false;
        }

        return true;
    }

    /**
     * Confirming opens SelectStickerActivity for this pack. On return, onStart refreshes the grid.
     */
    private void showSelectStickerDialog(final StickerPack stickerPack) {
        AddMoreStickersDialog.newInstance(new AddMoreStickersDialog.Listener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                getContext();
                SelectStickerActivity.launch(StickerManageActivity.this, stickerPack);
            }
        }).show(getSupportFragmentManager());
    }

    @Override
    public void onPackCreated(StickerPack stickerPack) {
        // The grid is refreshed from the static pack, not from the callback's argument.
        adapter.setStickerPack(this.stickerPack);
        if (stickerDialog != null) {
            stickerDialog.dismissDialog();
        }

        // When a share is waiting, the share runs instead, and the persist, event and enable steps
        // below are skipped.
        if (sharePending) {
            sharePending = false;
            new SharePackTask(this).execute(this.stickerPack);
            return;
        }

        getContext();
        // The new pack is persisted and announced with event 1. A pack already in WhatsApp shows
        // bar state 2; otherwise it is enabled in WhatsApp if canAddToWhatsapp passes.
        StickerPackManager.getInstance(this).persist(this);
        EventBus.getDefault().post(new ValueHolder(1, stickerPack.getIdentifier()));
        if (this.stickerPack.isAddedToWhatsApp()) {
            showBarMessage(2);
        } else {
            if (canAddToWhatsapp(stickerPack)) {
                StickerPackUtil.enableStickerPack(this, stickerPack);
            }
        }
    }

    @Override
    public void onPackUpdated(StickerPack stickerPack) {
        if (stickerDialog != null) {
            stickerDialog.dismissDialog();
        }

        // As in onPackCreated, a waiting share replaces the rest of this method.
        if (sharePending) {
            sharePending = false;
            new SharePackTask(this).execute(this.stickerPack);
            return;
        }

        // Announces the update with event 2 and rebuilds the menu, then enables the pack in
        // WhatsApp again if the gates pass.
        EventBus.getDefault().post(new ValueHolder(2, stickerPack.getIdentifier()));
        invalidateOptionsMenu();
        if (canAddToWhatsapp(stickerPack)) {
            StickerPackUtil.enableStickerPack(this, stickerPack);
        }
    }

    @Override
    public void onWhitelistChecked(List<StickerPack> packs) {
        if (stickerPack.isAddedToWhatsApp()) {
            showAddStickerLayout();
        } else {
            showAddToWhatsappLayout();
        }

        for (StickerPack pack : packs) {
            EventBus.getDefault().post(new ValueHolder(3, pack.getIdentifier()));
        }
    }

    @Override
    public void onPackShared(String message) {
        if (stickerDialog != null) {
            stickerDialog.dismissDialog();
        }

        // A null message means there is nothing to share. Otherwise the text sent is AppUtils'
        // share message, not the message argument.
        if (message == null) {
            return;
        }

        getContext();
        WhatsAppHelper.shareText(StickerManageActivity.this, AppUtils.getShareMessage(StickerManageActivity.this));
    }

    /**
     * State 5 styles the bar as the over-30 warning; states 2, 3 and 4 style it as the synced
     * notice. Any other state keeps the bar's current colour, icon and text. In every case the bar
     * shows and a hide is queued 3 s later.
     */
    private void showBarMessage(int state) {
        barState = state;

        switch (state) {
            case 5:
                barLayout.setBackgroundColor(Color.parseColor("#333333"));
                barIcon.setImageResource(R.drawable.vector_ic_error);
                barText.setText(R.string.more_than_30_sticker_hint);
                break;

            case 2:
            case 3:
            case 4:
                barLayout.setBackgroundColor(Color.parseColor("#2BBB67"));
                barIcon.setImageResource(R.drawable.vector_ic_checked_circle);
                barText.setText(R.string.synchronized_to_whatsapp);
                break;
        }

        barLayout.setVisibility(View.VISIBLE);
        handler.postDelayed(hideBarRunnable, 3000);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The Intent carries no extras: the pack and mode travel only through the static fields, so
     * they must be set before the activity starts.
     */
    public static void start(Context context, int mode, StickerPack stickerPack) {
        sourceMode = mode;
        StickerManageActivity.stickerPack = stickerPack;
        context.startActivity(new Intent(context, StickerManageActivity.class));
    }

    /** Shows the options of the sticker at this index of the grid. */
    public void openStickerAt(int index) {
        Sticker[] sticker = {adapter.stickerPack.stickers.get(index)};
        View view = getLayoutInflater().inflate(R.layout.sticker_popup, null);
        view.findViewById(R.id.tv_edit).setOnClickListener(new EditPopupClickListener(this, sticker));
        // The delete listener gets the sticker and its grid index. The popup dialog is kept in
        // popupWindow.
        view.findViewById(R.id.tv_delete).setOnClickListener(new DeleteClickListener(this, sticker, new int[]{index}));
        popupWindow = new Dialog(this);
        popupWindow.setContentView(view);
        popupWindow.show();
    }

    /** Opens the editor on the sticker at this index of the grid. */
    public void editSticker(int index) {
        // Runs the popup's edit action directly with a null view, so editing from the grid takes
        // the same path as the popup's edit item.
        new EditPopupClickListener(this, new Sticker[]{adapter.stickerPack.stickers.get(index)}).onClick(null);
    }

    /** The header's help: a pack holds 3 to 30 stickers. */
    @Override
    public void onHelpClick(View view) {
        ToastUtils.showToast(R.string.pack_sticker_limit_hint);
    }

    @Override
    public void onEditStarted() {
        onUpdatePackStart();
    }

    /** The edited sticker is stored: the grid shows it, and a created pack is handed to WhatsApp again. */
    @Override
    public void onEditComplete(StickerPack pack) {
        onUpdateComplete(pack);
        if (pack.isCreated()) {
            // An uncreated pack only refreshes the grid. A created one is also sent through
            // UpdatePackTask, whose callback enables it again.
            new UpdatePackTask(this).execute(pack);
        }
    }

    @Override
    public void onDeleteStarted() {
        onUpdatePackStart();
    }

    /** The delete task has taken the sticker out of the pack: the grid shows what is left. */
    @Override
    public void onDeleteComplete() {
        onUpdateComplete(stickerPack);
    }

    @Override
    public void onUpdateStarted() {
        onUpdatePackStart();
    }

    @Override
    public void onUpdateComplete(StickerPack pack) {
        if (stickerDialog != null) {
            stickerDialog.dismissDialog();
        }
        // Like onPackCreated, this refreshes from the static pack, whatever pack the callback
        // passes in.
        adapter.setStickerPack(stickerPack);
    }

    /** The delete question's callback: its OK opens the delete screen from this activity. */
    public static final class DeleteOptionsListener implements DeleteOptionsFragment.DeleteCallback {
        public final Activity activity;

        public DeleteOptionsListener(Activity activity) {
            this.activity = activity;
        }
    }

    /** What the text dialog hands its confirmed text to. */
    public interface TextInputListener extends StickerTextDialog.TextListener {
        void onTextConfirmed(String text);
    }

    @Override
    public void onSharePackStart() {
        // Shares the LoadingDialog with the create and update starts. onPackShared dismisses it.
        if (stickerDialog == null) {
            stickerDialog = LoadingDialog.newInstance();
        }
        stickerDialog.show(getSupportFragmentManager());
    }
}
