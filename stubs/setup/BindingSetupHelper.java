// Working replacement for a check the list-adapter library (not served here) makes when a model
// type is added: interface types go to the adapter's supertype map, classes to its exact-class map.
package setup;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.RecyclerAdapter;

public final class BindingSetupHelper {
    public static boolean isInterfaceType(RecyclerAdapter adapter, String adapterName, RecyclerView recyclerView, String listName, Class<?> modelClass) {
        return modelClass.isInterface();
    }
}
