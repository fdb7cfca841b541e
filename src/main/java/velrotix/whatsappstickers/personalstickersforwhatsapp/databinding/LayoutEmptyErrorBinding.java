/*
 * Declares the data-binding form of layout_empty_error: an abstract ViewDataBinding holding a
 * retry text view, an error image, an error message and a tip text view. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, with
 * layout_empty_error as the layout id, and the library supplies the concrete binding class for
 * that layout. The non-deprecated overloads pass a null component on to the deprecated ones that
 * take it.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public abstract class LayoutEmptyErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvMessageTip;

  /**
   * _localFieldCount is handed to the superclass unchanged; the four view fields are set once here
   * and never reassigned.
   */
  public LayoutEmptyErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRetry, ImageView ivError, TextView tvErrorMessage, TextView tvMessageTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.ivError = ivError;
    this.tvErrorMessage = tvErrorMessage;
    this.tvMessageTip = tvMessageTip;
  }

  @NonNull
  public static LayoutEmptyErrorBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, (Object) null);
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the result's root has no parent layout
    // parameters.
    return ViewDataBinding.<LayoutEmptyErrorBinding>inflateInternal(inflater, R.layout.layout_empty_error, null, false, component);
  }

  @NonNull
  public static LayoutEmptyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the library adds the inflated view to root, so root must then be
    // non-null.
    return ViewDataBinding.<LayoutEmptyErrorBinding>inflateInternal(inflater, R.layout.layout_empty_error, root, attachToRoot, component);
  }

  /**
   * Works on a view already inflated from layout_empty_error; the cast in the overload below
   * relies on the library returning this class for that layout id.
   */
  public static LayoutEmptyErrorBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutEmptyErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument call resolves to the inherited ViewDataBinding.bind helper, not to either
    // overload here, because neither overload has that signature.
    return (LayoutEmptyErrorBinding)bind(component, view, R.layout.layout_empty_error);
  }
}
