// Stand-in for the list library's multi-type adapter under the name the app gives it: the served
// library keeps its layout table private, and the app fills it; this hands on to the served
// BaseQuickAdapter.
package app.list;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class QuickListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public final Lazy layouts = LazyKt.lazy(SparseIntArray::new);

    public QuickListAdapter(List items) {
        super(0, items);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return ((MultiItemEntity) getData().get(position)).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, ((SparseIntArray) layouts.getValue()).get(viewType));
    }
}
