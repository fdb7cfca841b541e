/*
 * Binds a list of ReasonType options to toggle-style text rows. Each bind sets the text and font,
 * styles the row from item.selected, and attaches a ToggleClickListener that flips that flag and
 * restyles the label. Selection state lives in the ReasonType objects of the list the caller
 * passed in, so the list's owner sees every toggle. The constructor keeps only that list.
 */
package app.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.feedback.FeedbackActivity.OptionListener;

import feedback.ReasonType;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import zaltavik.ui.FontManager;

public final class OptionAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's list itself, so toggles write straight into its elements.
     */
    public final ArrayList<ReasonType> items;

    public OptionAdapter(ArrayList arrayList, OptionListener optionListener) {
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.items = arrayList;
    }

    /**
     * Used by both binding and ToggleClickListener so a row always gets the same look for the same
     * state. True gives the selected background and colour, false the normal ones.
     */
    public static void applyStyle(TextView view, boolean z) {
        if (z) {
            view.setBackgroundResource(R.drawable.option_selected_bg);
            Context context = view.getContext();
            view.setTextColor(context.getResources().getColor(R.color.selected_content_color));
            return;
        }
        view.setBackgroundResource(R.drawable.option_normal_bg);
        Context context2 = view.getContext();
        view.setTextColor(context2.getResources().getColor(R.color.normal_content_color));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(optionViewHolder, "holder");
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        ReasonType item = (ReasonType) obj;
        TextView textView = optionViewHolder.label;
        textView.setText(item.content);
        textView.getContext();
        FontManager.applyFont(textView, "Montserrat-Bold-3.otf");
        applyStyle(optionViewHolder.label, item.selected);
        // A fresh listener is attached on each bind and captures this item. A recycled row
        // therefore never toggles the item it showed before.
        optionViewHolder.itemView.setOnClickListener(new ToggleClickListener(item, this, optionViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        View inflate = from.inflate(R.layout.layout_feedback_feedback_option_button, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        OptionViewHolder holder = new OptionViewHolder(inflate);
        View findViewById = inflate.findViewById(R.id.label);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // label is assigned only here, right after construction. The holder's own constructor
        // leaves it null, so holders must be created through this method.
        holder.label = (TextView) findViewById;
        return holder;
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public OptionViewHolder(View view) {
            super(view);
        }
    }
}
