/*
 * Dialog offering two actions on one sticker of the pack that StickerManageActivity holds: remove
 * it or edit it. The callback field must hold a StickerOptionsTarget, which supplies the activity,
 * the sticker and its position. Each handler casts to that type and then dismisses the dialog,
 * whether or not a callback was set. Removal works on the activity's static stickerPack and takes
 * one of three routes: a delete task for packs marked isCreated, dropping the whole pack when only
 * one sticker is left, or in-place removal followed by an update task and an adapter refresh.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.manage;

import app.model.Sticker;
import app.model.StickerPack;

import app.stickers.tasks.StickerDeleteTask;
import app.stickers.tasks.StickerPackUpdateTask;
import app.settings.PendingPrefsSaver;
import app.ui.base.StickerPackManager;
import app.sticker.manage.ValueHolder;
import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import base.BaseDialogFragment;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

import java.util.ArrayList;
import java.util.List;

public class StickerOptionsDialogFragment extends BaseDialogFragment {

    public OptionsCallback callback;
    public String title;
    public TextView titleView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sticker_options_dialog, parent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        titleView = root.findViewById(R.id.tv_title);
        // A null or empty title falls back to the generic options string.
        if (TextUtils.isEmpty(title)) {
            titleView.setText(getString(R.string.options));
        } else {
            titleView.setText(title);
        }
        View optionOne = root.findViewById(R.id.ll_remove_sticker);
        View optionTwo = root.findViewById(R.id.ll_edit_sticker);


        optionOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StickerOptionsDialogFragment fragment = StickerOptionsDialogFragment.this;
                OptionsCallback currentCallback = fragment.callback;
                if (currentCallback != null) {
                    // The cast throws ClassCastException for any other OptionsCallback
                    // implementation.
                    StickerOptionsTarget target = (StickerOptionsTarget) currentCallback;
                    StickerPack pack = StickerManageActivity.stickerPack;
                    boolean remote = pack.isCreated;
                    Sticker sticker = target.sticker;
                    StickerManageActivity activity = target.activity;
                    // For isCreated packs, the sticker is stored on the activity as pendingSticker
                    // before StickerDeleteTask starts with a one-element list. The static pack's
                    // list is not changed here.
                    if (remote) {
                        ArrayList<Sticker> toDelete = new ArrayList<>();
                        toDelete.add(sticker);
                        activity.pendingSticker = sticker;
                        StickerPack currentPack = StickerManageActivity.stickerPack;
                        new StickerDeleteTask(activity, currentPack, toDelete).execute(new Void[0]);
                    } else if (pack.stickers.size() == 1) {
                        // Removing the last sticker deletes the whole pack
                        StickerPackManager.getInstance(activity);
                        String packName = StickerManageActivity.stickerPack.packName;
                        PendingPrefsSaver prefs = StickerPackManager.config;
                        // The changed flag is set before the name is added and the set is saved.
                        prefs.excludedAlbumsChanged = true;
                        prefs.excludedAlbums.add(packName);
                        prefs.saveExcludedAlbums(activity);
                        StickerPackManager manager = StickerPackManager.getInstance(activity);
                        StickerPack currentPack = StickerManageActivity.stickerPack;
                        // Records the identifier-to-name pair with the manager before the pack
                        // leaves the stickerPacks list.
                        manager.putPackName(currentPack.identifier, currentPack.packName);
                        StickerPackManager.getInstance(activity);
                        StickerPack removedPack = StickerManageActivity.stickerPack;
                        StickerPackManager.stickerPacks.remove(removedPack);
                        EventBus dispatcher = EventBus.getDefault();
                        String identifier = StickerManageActivity.stickerPack.identifier;
                        // Posts the pack identifier with code 6 on the default EventBus, then
                        // closes the activity.
                        dispatcher.post(new ValueHolder(6, identifier));
                        activity.finish();
                    } else {
                        StickerPackManager.getInstance(activity);
                        StickerPack currentPack = StickerManageActivity.stickerPack;
                        // Keep the cached copy of the pack in sync
                        if (currentPack != null && sticker != null && !currentPack.isCreated) {
                            // Removes the sticker from the first cached pack that has the same
                            // identifier and contains it. List.remove drops only the first equal
                            // element.
                            for (int i = 0; i < StickerPackManager.stickerPacks.size(); i++) {
                                StickerPack cachedPack = (StickerPack) StickerPackManager.stickerPacks.get(i);
                                if (TextUtils.equals(cachedPack.identifier, currentPack.identifier)) {
                                    List<Sticker> cachedStickers = cachedPack.stickers;
                                    if (cachedStickers != null && cachedStickers.contains(sticker)) {
                                        ((StickerPack) StickerPackManager.stickerPacks.get(i)).stickers.remove(sticker);
                                        break;
                                    }
                                }
                            }
                        }
                        // After the cache, the activity's pack loses the sticker, hasChanges is
                        // set, and the updated pack is passed to StickerPackUpdateTask.
                        StickerManageActivity.stickerPack.stickers.remove(sticker);
                        activity.hasChanges = true;
                        new StickerPackUpdateTask(activity).execute(new StickerPack[]{StickerManageActivity.stickerPack});
                        StickerManageAdapter adapter = activity.adapter;
                        if (adapter != null) {
                            // setStickerPack filters out placeholders again and notifies, so the
                            // grid drops the removed tile.
                            adapter.setStickerPack(StickerManageActivity.stickerPack);
                        }
                    }
                }
                fragment.dismiss();
            }
        });
        optionTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StickerOptionsDialogFragment fragment = StickerOptionsDialogFragment.this;
                OptionsCallback currentCallback = fragment.callback;
                if (currentCallback != null) {
                    StickerOptionsTarget target = (StickerOptionsTarget) currentCallback;
                    StickerPack pack = StickerManageActivity.stickerPack;
                    // Passes the position the target was built with; editSticker decides how to
                    // use it.
                    target.activity.editSticker(target.position);
                }
                fragment.dismiss();
            }
        });
        // A back press or a tap outside closes the dialog without any action.
        setCancelable(true);
        return root;
    }

    /**
     * Marker interface with no methods; both click handlers require the instance to be a
     * StickerOptionsTarget.
     */
    public interface OptionsCallback {
    }
}
