/*
 * Feeds a ListView one row per SettingItem in the given list, filling each row's two text views
 * from the item's title and summary; an item's position doubles as its id.
 */
package lib.core.app.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemSettingListSubtitleBinding;

/**
 * The rows of a settings ListView: each item's title over its summary (item_setting_list_subtitle).
 */
public class SettingAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The list is kept by reference, so changes to the caller's list show once
     * notifyDataSetChanged is called.
     */
    private final ArrayList<SettingItem> items;

    public SettingAdapter(Context context, ArrayList<SettingItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SettingItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound rather than inflated again; inflating with attachToRoot false
        // lets the ListView add the row itself.
        ItemSettingListSubtitleBinding binding = convertView == null
                ? ItemSettingListSubtitleBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemSettingListSubtitleBinding.bind(convertView);
        SettingItem item = items.get(position);
        binding.item.setText(item.getTitle());
        binding.subTitle.setText(item.getSummary());
        return binding.getRoot();
    }
}
