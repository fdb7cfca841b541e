/*
 * Turns row clicks in a RecyclerView into adapter positions for a single item-click listener. Each
 * RecyclerView keeps one helper as a view tag; obtain reuses it, and the constructor stores it and
 * hooks child attachment. A row gets the shared click listener when it attaches while a listener
 * is set.
 */
package app.image;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerClickHelper {
    public final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public final void onChildViewDetachedFromWindow(View view) {
        }

        @Override
        public final void onChildViewAttachedToWindow(View view) {
            // Rows that attach while listener is null get no click listener until they attach
            // again.
            if (RecyclerClickHelper.this.listener != null) {
                view.setOnClickListener(RecyclerClickHelper.this.clickListener);
            }
        }
    };
    public final android.view.View.OnClickListener clickListener = new android.view.View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            if (RecyclerClickHelper.this.listener != null) {
                RecyclerView recyclerView = RecyclerClickHelper.this.recyclerView;
                RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
                int adapterPosition = childViewHolder.getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned for instance for a removed row, so such
                // clicks are dropped.
                if (adapterPosition != -1) {
                    RecyclerClickHelper.this.listener.onItemClick(adapterPosition);
                }
            }
        }
    };
    public OnItemClickListener listener;
    public final RecyclerView recyclerView;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public RecyclerClickHelper(RecyclerView recyclerView) {
        // The long-click listener is created but never registered.
        new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                return false;
            }
        };
        this.recyclerView = recyclerView;
        // obtain reads the same tag key, and that is how it finds an existing helper.
        recyclerView.setTag(2131362252, this);
        recyclerView.addOnChildAttachStateChangeListener(this.attachListener);
    }

    public static RecyclerClickHelper obtain(RecyclerView recyclerView) {
        RecyclerClickHelper recyclerClickHelper = (RecyclerClickHelper) recyclerView.getTag(2131362252);
        return recyclerClickHelper == null ? new RecyclerClickHelper(recyclerView) : recyclerClickHelper;
    }

}
