/*
 * Declares the binding for the item_head layout, whose one bound view is tvSimple, and routes
 * every static inflate and bind call to the data binding library with that layout id. The
 * overloads without a component fetch the default component, then still pass null down as the
 * component.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public abstract class ItemHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSimple;

  public ItemHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSimple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSimple = tvSimple;
  }

  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component returned here is not used; the call below passes null as the
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_head, null, false, component);
  }

  public static ItemHeadBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for item_head is an ItemHeadBinding; any other type fails
    // with a ClassCastException.
    return (ItemHeadBinding)bind(component, view, R.layout.item_head);
  }
}
