/*
 * Lists the user's sticker packs and hands them to WhatsApp. Each start checks the whitelist
 * status of the stored packs, loads packs and merges them into the shared StickerDataManager list,
 * then runs any import chosen by the static importMode and pendingUri. Task results come back
 * through the listener callbacks, which save packs, swap between an empty view and a list view and
 * try to add a pack to WhatsApp. pendingPack holds the last pack an add was tried for, and a
 * RESULT_OK for request code 222 marks it as added. EventBus ValueHolder messages refresh the
 * adapter or show a status bar that hides itself after a delay.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerDataManager;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.ui.BaseActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;
import app.sticker.manage.ValueHolder;
import velrotix.whatsappstickers.personalstickersforwhatsapp.select.SelectAlbumActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.select.SelectStickerActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.util.debug.DebugDialog;
import velrotix.whatsappstickers.personalstickersforwhatsapp.util.debug.DebugInfo;
import velrotix.whatsappstickers.personalstickersforwhatsapp.util.feedback.FeedbackDialog;
import velrotix.whatsappstickers.personalstickersforwhatsapp.util.feedback.FeedbackSender;

import lib.sticker.core.ads.FunnyAdController;
import lib.sticker.core.ads.config.AdsConfig;
import lib.sticker.core.model.StickerPack;
import lib.sticker.core.model.StickerPackTaskResult;
import lib.sticker.core.task.ImportFileTask;
import lib.sticker.core.task.ImportPackTask;
import lib.sticker.core.task.ImportStickerTask;
import lib.sticker.core.task.LoadPacksListener;
import lib.sticker.core.task.LoadPacksTask;
import lib.sticker.core.task.PreparePackTask;
import lib.sticker.core.task.ReceiveStickerPackListener;
import lib.sticker.core.task.StickerPackListener;
import lib.sticker.core.task.WhitelistCheckListener;
import lib.sticker.core.task.WhitelistCheckTask;
import lib.sticker.core.util.BrowserUtils;
import lib.sticker.core.util.IntentUtils;
import app.image.Logger;
import lib.sticker.core.util.WhatsAppUtils;
import lib.sticker.core.util.analytics.Analytics;

import rating.dialog.core.RateDialog;
import rating.dialog.core.listener.RateDialogListener;

import toolkit.common.ads.AdManager;
import toolkit.common.policy.PolicyUtils;
import toolkit.config.ads.AdConfig;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StickerPackListActivity extends BaseActivity implements
        LoadPacksListener,
        WhitelistCheckListener,
        StickerPackListener,
        ReceiveStickerPackListener {

    /**
     * Chooses which import task onStart runs for pendingUri: 1 runs ImportStickerTask, 2 runs
     * ImportPackTask and 3 runs ImportFileTask. Any other value runs nothing. Being static, it is
     * shared by all instances.
     */
    public static int importMode;
    /**
     * While non-null, every onStart runs the import again and skips checkPrivacyPolicy. It is
     * cleared only in onReceiveTaskEnd.
     */
    public static Uri pendingUri;

    /**
     * Non-null only while the ad is on screen. The back key and the ad's close listener both close
     * it and null it, which lets showFunnyAd create a new one later.
     */
    private FunnyAdController funnyAd;

    private Handler handler;
    /**
     * Hides the status bar. showStatusBar posts it through handler, and onDestroy removes it so it
     * cannot run after the activity is gone.
     */
    private Runnable hideBarTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sticker_list;
    }

    /**
     * Left empty because both content views come from ViewStubs, which are inflated on demand once
     * packs are loaded.
     */
    @Override
    protected void setupViews() {

    }

    @Override
    protected void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Lets AdsConfig fill a fresh AdConfig for this activity, then asks the shared AdManager to
     * load ads with it.
     */
    @Override
    protected void initAds() {
        super.initAds();

        AdManager adManager = AdManager.getInstance();
        AdConfig builder = new AdConfig();
        AdsConfig.apply(this, builder);
        adManager.loadAds(this, builder, false, true);
    }

    @Override
    protected void initialize() {
        // Registration lets onEventMessage receive ValueHolder posts. It is balanced by the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);

        handler = new Handler();
        hideBarTask = new Runnable() {
            @Override
            public void run() {
                // The bar exists only after the list stub has been inflated in showFoundPacks, so
                // an early run must do nothing.
                if (addedSuccessBar != null) {
                    addedSuccessBar.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sticker_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every branch falls through to return true, so any item, including an unlisted one, is
     * reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_feedback:
                sendFeedback();
                Analytics.logClick(this, "反馈");
                break;
            case R.id.item_debug:
                DebugDialog.newInstance(DebugInfo.collect(this)).showDialog(getSupportFragmentManager());
                break;
            case R.id.item_funny_ad:
                showFunnyAd();
                Analytics.logClick(this, "情趣广告");
                break;
            case R.id.item_privacy_policy:
                PolicyUtils.showPrivacyPolicy(
                        this,
                        getResources().getString(R.string.privacy_policy),
                        getResources().getColor(R.color.colorPrimary),
                        "support@mail.example");
                Analytics.logClick(this, "隐私政策");
                break;
            case R.id.item_share:
                // The shared text is the app's share string, a newline, and the store listing
                // address built from this app's package id.
                IntentUtils.shareText(this, getString(R.string.share_text) + "\n" + "https://play.google.com/store/apps/details?id=" + "velrotix.whatsappstickers.personalstickersforwhatsapp");
                Analytics.logClick(this, "分享");
                break;
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Drops any pending hide so the Runnable does not touch views after destroy.
        handler.removeCallbacks(hideBarTask);
    }

    /**
     * Runs on the main thread, so the adapter and views can be touched directly. Values 1, 2 and 5
     * refresh the adapter when it exists. Value 7 shows the success bar and refreshes, 6
     * refreshes, and 8 passes the message data to adapter.update. Other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(ValueHolder message) {
        switch (message.value) {
            case 1:
            case 2:
            case 5:
                if (adapter != null) {
                    adapter.refresh();
                }
                break;
            case 7:
                showStatusBar(2);
                adapter.refresh();
                break;
            case 6:
                adapter.refresh();
                break;
            case 8:
                adapter.update(message.data);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Takes a snapshot of the packs as an array, so the whitelist check works on the list as
        // it was at this moment.
        List<StickerPack> stickerPacks = StickerDataManager.getInstance(this).getStickerPacks();
        new WhitelistCheckTask(this).execute(stickerPacks.toArray(new StickerPack[stickerPacks.size()]));

        // Merging and the choice between the empty and list views happen later in
        // onStickerPacksLoaded.
        new LoadPacksTask(this).execute();

        // Example: importMode 2 with a non-null pendingUri runs ImportPackTask on that URI. A null
        // pendingUri runs checkPrivacyPolicy instead, so that check never runs on a start that
        // imports.
        if (pendingUri != null) {
            if (importMode == 2) {
                new ImportPackTask(this).execute(pendingUri);
            } else if (importMode == 1) {
                new ImportStickerTask(this).execute(pendingUri);
            } else if (importMode == 3) {
                new ImportFileTask(this).execute(pendingUri);
            }
        } else {
            checkPrivacyPolicy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result only logs, and only when it carries a "validation_error" extra. A
        // successful result marks pendingPack as added, saves it and refreshes the list, but only
        // when both pendingPack and adapter exist. super is called in every case.
        if (requestCode == 222) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null) {
                    final String error = data.getStringExtra("validation_error");
                    if (error != null) {
                        Analytics.logAddToWhatsApp(this, "添加到WhatsApp失败 " + error);
                        Logger.log("Validation failed:" + error);
                    }
                }
            } else if (resultCode == Activity.RESULT_OK) {
                Analytics.logAddToWhatsApp(this, "成功添加到WhatsApp");
                if (pendingPack != null && adapter != null) {
                    pendingPack.setAddedToWhatsApp(true);

                    StickerDataManager.getInstance(this).savePacks();

                    adapter.refresh();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Creates and shows the ad only when none is showing, so repeated taps while it is visible do
     * nothing.
     */
    public void showFunnyAd() {
        FrameLayout layout = findViewById(R.id.layout_funny_ad);
        if (funnyAd == null) {
            funnyAd = new FunnyAdController(new FunnyAdController.OnCloseListener() {
                @Override
                public void onClose() {
                    if (funnyAd != null) {
                        funnyAd.close(StickerPackListActivity.this);
                        funnyAd = null;
                    }
                }
            });
            funnyAd.show(this, layout);
        }
    }

    /**
     * Order matters: an open funny ad is closed first, then an exit ad is tried, and only if none
     * is shown does the default back handling run.
     */
    @Override
    public void onBackPressed() {
        if (funnyAd != null) {
            funnyAd.close(this);
            funnyAd = null;
            return;
        }

        // When the exit ad is shown, the activity leaves later from the ad's close callback rather
        // than here.
        if (showExitAd()) {
            return;
        }

        super.onBackPressed();
    }

    private void checkPrivacyPolicy() {
        // The rate dialog is considered only when the boolean stored under the privacy policy
        // string wrapped in quotes is false, which is also the default when nothing is stored. It
        // is shown only when StickerDataManager says it is due, and it is recorded as shown before
        // it is displayed.
        if (!PolicyUtils.getBoolean(this, "\"" + getString(R.string.privacy_policy) + "\"", false)) {
            if (StickerDataManager.getInstance(this).shouldShowRateDialog()) {
                StickerDataManager.getInstance(this).setRateDialogShown(this, true);
                final RateDialog dialog = new RateDialog(this, false, false);
                // The callbacks only log to Analytics, except onRateUs, which also hands rating to
                // StickerDataManager. onFeedback logs the uuid and email but not the content.
                dialog.show(this, new RateDialogListener() {
                    @Override
                    public void onCancel() {
                        Analytics.logRate(StickerPackListActivity.this, "cancelDialog");
                    }

                    @Override
                    public void onRateUs() {
                        StickerDataManager.getInstance(StickerPackListActivity.this).rate(StickerPackListActivity.this);
                        Analytics.logRate(StickerPackListActivity.this, "rateUs");
                    }

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onFeedbackSent() {
                        Analytics.logRate(StickerPackListActivity.this, "haveSendFeedback");
                    }

                    @Override
                    public void onFeedback(String uuid, String email, String content) {
                        Analytics.logRate(StickerPackListActivity.this, uuid + " " + email);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Analytics.logRateError(StickerPackListActivity.this, "用户评分 " + e.toString());
                    }
                });
            }
        }
    }

    /**
     * Only a submitted dialog sends anything, through FeedbackSender. The click is logged as soon
     * as the dialog is requested, whether or not the user submits.
     */
    private void sendFeedback() {
        FeedbackDialog.newInstance(new FeedbackDialog.Listener() {
            @Override
            public void onSubmit(String content) {
                FeedbackSender.send(StickerPackListActivity.this, content);
            }

            @Override
            public void onCancel() {
            }
        }).showDialog(getSupportFragmentManager());
        Analytics.logFeedback(this, "点击 反馈");
    }

    /**
     * Any exception from the ad call leaves ok false, so onBackPressed falls back to the default
     * behaviour.
     */
    private boolean showExitAd() {
        boolean ok = false;
        try {
            ok = AdManager.getInstance().showExitAd(this, true,
                    new AdManager.OnCloseListener() {
                        @Override
                        public void close() {
                            // Calls the superclass directly, because calling this class's
                            // onBackPressed would try the exit ad again.
                            StickerPackListActivity.super.onBackPressed();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ok;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, StickerPackListActivity.class));
    }

    /**
     * Supplies this activity as the Context for the listener interfaces it implements.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /********** StickerPack ****************/

    @Override
    public void onEmpty() {
    }

    /**
     * Set when the user taps add on a list item and after a successful import. onActivityResult
     * reads it to mark a pack as added.
     */
    private StickerPack pendingPack;

    /**
     * A null or empty change list is ignored. Otherwise the packs are saved and the list
     * refreshed.
     */
    @Override
    public void onWhitelistStatusChanged(List<StickerPack> changedPacks) {
        if (changedPacks != null && changedPacks.size() > 0) {
            StickerDataManager.getInstance(this).savePacks();
            if (adapter != null) {
                adapter.refresh();
            }
        }
    }

    /**
     * mergePacks returns the newly added packs, and the adapter is notified only when there is at
     * least one. The view is chosen from the manager's total count, not from the loaded list.
     * Example: loading returns 0 packs while the manager already holds 2, so the list view is
     * shown.
     */
    @Override
    public void onStickerPacksLoaded(List<StickerPack> packs) {
        List<StickerPack> newPacks = StickerDataManager.getInstance(this).mergePacks(packs);
        if (newPacks != null && newPacks.size() > 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        if (StickerDataManager.getInstance(this).getStickerPacks().size() == 0) {
            showNotFoundView();
        } else {
            showFoundPacks();
        }
    }

    @Override
    public void onReceiveTaskEnd(StickerPackTaskResult result) {
        Logger.log("receiveStickerPackTaskEnd = " + result.code + " " + result.pack);

        // Clearing pendingUri first stops the next onStart from repeating the same import,
        // whatever the result code.
        pendingUri = null;
        if (progressDialog != null) {
            progressDialog.dismissDialog();
        }

        // Code 1 with a pack saves, updates the views and tries to add the pack to WhatsApp. Code
        // 2 shows the status bar with the already-added hint. Other codes only clear pendingUri
        // and dismiss the progress dialog.
        if (result.code == 1 && result.pack != null) {
            StickerDataManager.getInstance(this).savePacks(this);

            // A total of exactly one pack after saving means the list was empty before, so the
            // found view is shown before the adapter, if it exists, is notified.
            if (StickerDataManager.getInstance(this).getStickerPacks().size() == 1) {
                showFoundPacks();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            // Recorded before the add attempt so that onActivityResult can mark this pack on
            // success.
            pendingPack = result.pack;
            if (canAddPack(pendingPack)) {
                IntentUtils.addStickerPack(this, result.pack);
            }
        } else if (result.code == 2) {
            showStatusBar(3);
        }
    }

    /**
     * Two gates are checked in order. If WhatsApp is missing, a dialog offers its store page in
     * the browser. Next, a pack must hold at least 3 stickers: with 2, a dialog offers
     * SelectStickerActivity for that pack and false is returned. Only when both pass does this
     * return true.
     */
    private boolean canAddPack(StickerPack pack) {
        if (!WhatsAppUtils.isWhatsAppInstalled()) {
            InstallWhatsAppDialog.newInstance(new InstallWhatsAppDialog.Listener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    BrowserUtils.open(
                            StickerPackListActivity.this,
                            "https://play.google.com/store/apps/details?id=com.whatsapp");
                }
            }).showDialog(getSupportFragmentManager());

            return false;
        } else if (pack.getStickers().size() < 3) {
            NotEnoughStickersDialog.newInstance(new NotEnoughStickersDialog.Listener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    SelectStickerActivity.start(StickerPackListActivity.this, pack);
                }
            }).showDialog(getSupportFragmentManager());

            return false;
        }

        return true;
    }

    /********** StickerPack end ****************/

    /********** ui ***************/

    private ProgressDialogFragment progressDialog;

    /**
     * Both methods reuse one fragment, created on first use. onReceiveTaskEnd and onPackSelected
     * dismiss it.
     */
    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFragment.newInstance();
        }

        progressDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFragment.newInstance();
        }

        progressDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Dismisses the progress dialog and hands the pack to WhatsApp directly, without going through
     * canAddPack.
     */
    @Override
    public void onPackSelected(StickerPack pack) {
        if (progressDialog != null) {
            progressDialog.dismissDialog();
        }

        IntentUtils.addStickerPack(this, pack);
    }

    private View notFoundView;
    private View packListView;

    /**
     * A ViewStub can be inflated only once, so the inflated view is cached and later calls just
     * make it visible again.
     */
    private void showNotFoundView() {
        if (packListView != null) {
            packListView.setVisibility(View.GONE);
        }

        if (notFoundView == null) {
            ViewStub stub = findViewById(R.id.vs_not_found_sticker_pack);
            notFoundView = stub.inflate();

            // A null id asks IntentUtils for a general sticker search, not one tied to a pack.
            notFoundView.findViewById(R.id.fl_search_stickers).setOnClickListener(view -> {
                IntentUtils.searchStickers(StickerPackListActivity.this, null);
                Analytics.logClick(this, "默认搜索");
            });

            notFoundView.findViewById(R.id.fl_gallery_import).setOnClickListener(view -> {
                SelectAlbumActivity.start(StickerPackListActivity.this, null);
                Analytics.logClick(this, "相册导入");
            });
        } else {
            notFoundView.setVisibility(View.VISIBLE);
        }
    }

    private View addedSuccessBar;
    private TextView barText;
    private ImageView barIcon;
    private StickerPackListAdapter adapter;

    /**
     * The first call inflates the list stub and caches the bar views that showStatusBar uses. It
     * also wires the create button and builds the adapter over the manager's pack list. Later
     * calls only toggle visibility.
     */
    private void showFoundPacks() {
        if (notFoundView != null) {
            notFoundView.setVisibility(View.GONE);
        }

        if (packListView == null) {
            ViewStub stub = findViewById(R.id.vs_found_sticker_pack);
            packListView = stub.inflate();

            addedSuccessBar = packListView.findViewById(R.id.ll_added_success_bar);
            barText = packListView.findViewById(R.id.tv_bar_text);
            barIcon = packListView.findViewById(R.id.iv_bar_icon);

            packListView.findViewById(R.id.ll_create_sticker_pack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectStickerActivity.start(StickerPackListActivity.this, null);
                    Analytics.logClick(StickerPackListActivity.this, "创建贴图包");
                }
            });

            RecyclerView rcv = packListView.findViewById(R.id.rcv_sticker_list);
            rcv.setLayoutManager(new LinearLayoutManager(this));

            List<StickerPack> packList = StickerDataManager.getInstance(this).getStickerPacks();
            StickerPackListAdapter.OnPackActionListener listener = new StickerPackListAdapter.OnPackActionListener() {
                @Override
                public void onSearchClick(String id) {
                    IntentUtils.searchStickers(StickerPackListActivity.this, id);
                    Analytics.logSearch(StickerPackListActivity.this, id);
                }

                @Override
                public void onItemClick(StickerPack pack) {
                    StickerManageActivity.start(StickerPackListActivity.this, 1, pack);
                    Analytics.logClick(StickerPackListActivity.this, "列表项");
                }

                @Override
                public void onAddClick(StickerPack pack) {
                    // Set before the checks, so it changes even when canAddPack refuses the pack.
                    pendingPack = pack;

                    if (canAddPack(pack)) {
                        // A prepared pack goes straight to WhatsApp. Otherwise PreparePackTask
                        // runs first, and its result reaches the listener callbacks.
                        if (pack.isPrepared()) {
                            IntentUtils.addStickerPack(StickerPackListActivity.this, pack);
                        } else {
                            new PreparePackTask(StickerPackListActivity.this).execute(pack);
                        }
                    }

                    Analytics.logClick(StickerPackListActivity.this, "列表项添加");
                }
            };
            adapter = new StickerPackListAdapter(this, packList, listener);
            rcv.setAdapter(adapter);
        } else {
            packListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until the list view exists. Status 2 gives the green synced style and 3 the
     * dark error style with the already-added hint. Any other value keeps the previous look but
     * still shows the bar and schedules the hide.
     */
    private void showStatusBar(int status) {
        if (addedSuccessBar == null) {
            return;
        }

        if (status == 2) {
            addedSuccessBar.setBackgroundColor(Color.parseColor("#2BBB67"));
            barIcon.setImageResource(R.drawable.vector_ic_checked_circle);
            barText.setText(R.string.synchronized_to_whatsapp);
        } else if (status == 3) {
            addedSuccessBar.setBackgroundColor(Color.parseColor("#333333"));
            barIcon.setImageResource(R.drawable.vector_ic_error);
            barText.setText(R.string.share_pack_already_added_hint);
        }

        addedSuccessBar.setVisibility(View.VISIBLE);

        // Each call removes any earlier pending hide, so the bar stays for three seconds after the
        // latest call.
        handler.removeCallbacks(hideBarTask);
        handler.postDelayed(hideBarTask, 3000);
    }

    /********** ui end ***************/
}
