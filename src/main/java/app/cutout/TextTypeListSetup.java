/*
 * Setup function for the section title list. It chooses models, registers the TextItemSection
 * binder and sets the models. INSTANCE is passed with arity 2 when the adapter is created.
 */
package app.cutout;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.drawing.TextItemSection;
import cloudstore.CloudStoreManager;
import app.recycler.RecyclerAdapter;
public final class TextTypeListSetup extends Lambda implements Function2 {
    public static final TextTypeListSetup INSTANCE = new TextTypeListSetup(2);

    public TextTypeListSetup(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List<TextItemSection> list;
        RecyclerAdapter recyclerAdapter = (RecyclerAdapter) obj;
        Intrinsics.checkNotNullParameter(recyclerAdapter, "$this$setup");
        Intrinsics.checkNotNullParameter((RecyclerView) obj2, "");
        // Placeholder sections are shown until the server list is loaded
        if (CloudStoreManager.getInstance().textItemDiversityBgs.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            // Five empty sections with argument 0 fill the strip. Later setModels calls replace
            // them with the loaded list.
            for (int i = 0; i < 5; i++) {
                arrayList.add(new TextItemSection(0));
            }
            list = arrayList;
        } else {
            list = CloudStoreManager.getInstance().textItemDiversityBgs;
        }
        // The binder goes in the multi-type map when TextItemSection is an interface and in the
        // single-type map otherwise. Both binders use the same layout.
        if (Modifier.isInterface(TextItemSection.class.getModifiers())) {
            recyclerAdapter.getMultiTypeBindings().put(Reflection.getOrCreateKotlinClass(TextItemSection.class), new ItemInterfaceBinder(2));
        } else {
            recyclerAdapter.getSingleTypeBindings().put(Reflection.getOrCreateKotlinClass(TextItemSection.class), new ItemClassBinder(2));
        }
        recyclerAdapter.setModels(list);
        return Unit.INSTANCE;
    }
}
