/*
 * Adapter for a fixed two-row list whose view type equals the position. Row 0 inflates a demo
 * layout and shows three demo images in a dark or light variant chosen by night mode. Row 1
 * inflates an error-options layout, and its nested RecyclerView is configured and attached with
 * RecyclerSetup as the setup step and ErrorPhotoBinder as the bind step.
 */
package app.ai.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.DisplayUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import recycler.RecyclerUtils;
import runtime.Intrinsics;

public final class HomeCardAdapter extends RecyclerView.Adapter {
    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(int i) {
        // Returning the position gives each of the two rows its own view type, and both
        // onCreateViewHolder and onBindViewHolder branch on it.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder returns a BaseViewHolder for every view type.
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        if (i == 0) {
            ImageView ivDemo1 = (ImageView) baseViewHolder.getView(R.id.ivDemo1);
            ImageView ivDemo2 = (ImageView) baseViewHolder.getView(R.id.ivDemo2);
            ImageView ivDemo3 = (ImageView) baseViewHolder.getView(R.id.ivDemo3);
            // Night mode is read from the item's context on each bind, so rebinding after a theme
            // change swaps the image set.
            if (DisplayUtils.isNightMode(baseViewHolder.itemView.getContext())) {
                ivDemo1.setImageResource(R.drawable.item_ai_demo_1_dark);
                ivDemo2.setImageResource(R.drawable.item_ai_demo_2_dark);
                ivDemo3.setImageResource(R.drawable.item_ai_demo_3_dark);
            } else {
                ivDemo1.setImageResource(R.drawable.item_ai_demo_1_light);
                ivDemo2.setImageResource(R.drawable.item_ai_demo_2_light);
                ivDemo3.setImageResource(R.drawable.item_ai_demo_3_light);
            }
        } else if (i != 1) {
        } else {
            RecyclerView rvSetting = (RecyclerView) baseViewHolder.getView(R.id.errorOptionRv);
            RecyclerUtils.configure(rvSetting, 3, 0, 14);
            // The nested list is configured and attached again on every bind of row 1.
            RecyclerUtils.attach(rvSetting, new RecyclerSetup(rvSetting)).onBind = new ErrorPhotoBinder(rvSetting);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ai_demo_list, viewGroup, false);
            Intrinsics.checkNotNull(view);
            return new BaseViewHolder(view);
        }
        View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_error_options, viewGroup, false);
        Intrinsics.checkNotNull(view2);
        return new BaseViewHolder(view2);
    }
}
