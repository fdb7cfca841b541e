package velrotix.whatsappstickers.personalstickersforwhatsapp.manage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.model.Sticker;
import app.model.StickerPack;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

/**
 * The manage screen's grid of a pack's stickers.
 */
public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private StickerPack stickerPack;

    public StickerAdapter(Context context) {
        this.context = context;
    }

    public void setStickerPack(StickerPack stickerPack) {
        this.stickerPack = stickerPack;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stickerPack == null ? 0 : stickerPack.stickers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.sticker_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Sticker sticker = stickerPack.stickers.get(position);
        ImageView image = holder.itemView.findViewById(R.id.iv_sticker_image);
        if (sticker.isPlaceholderFile()) {
            image.setImageResource(R.drawable.empty_sticker_bg);
        } else {
            Glide.with(context).load(sticker.resolveName(context)).into(image);
        }
    }
}
