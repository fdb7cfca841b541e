/*
 * Adapter setup callback used by LanguageFragment. It registers a binding from String models to
 * the item_language layout on the adapter, then loads LanguageHelper's language list as the
 * adapter's models.
 */
package app.fragment;

import zaltavik.ui.LanguageHelper;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.recycler.RecyclerAdapter;
import setup.BindingSetupHelper;
import kotlin.collections.ArraysKt;

public final class LanguageListSetup extends Lambda<Unit> implements Function2<RecyclerAdapter, RecyclerView, Unit> {
    /**
     * A single shared instance with no state; 2 is the function arity passed to Lambda.
     */
    public static final LanguageListSetup INSTANCE = new LanguageListSetup(2);

    public LanguageListSetup(int i) {
        super(i);
    }

    public final Unit invoke(RecyclerAdapter adapter, RecyclerView list) {
        // This check decides which binding table gets the String entry; the factory placed in
        // either table yields the same layout.
        if (BindingSetupHelper.isInterfaceType(adapter, "$this$setup", list, "", String.class)) {
            adapter.getMultiTypeBindings().put(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class), new LanguageItemFactory(2));
        } else {
            adapter.getSingleTypeBindings().put(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class), new LanguageItemDefaultFactory(2));
        }
        // Row positions follow the iteration order of LanguageHelper.languages.
        adapter.setModels(ArraysKt.toList(LanguageHelper.languages.toArray(new String[0])));
        return Unit.INSTANCE;
    }
}
