/*
 * Declares the data-binding holder for item_text_diversity_bg: a container, a background image, a
 * pro icon, a square progress view and the TextItemBean variable m. The class is abstract, and
 * ItemTextDiversityBgBindingImpl implements setM and turns the bean into view updates. Every
 * inflate and bind overload ends in one of the deprecated methods, which take an optional binding
 * component and hand the layout id to ViewDataBinding. Callers set the bean through setM and read
 * it back through getM.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import app.drawing.TextItemBean;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.RoundImageView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.squareprogressbar.SquareProgressView;

public abstract class ItemTextDiversityBgBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundImageView ivBg;

  @NonNull
  public final AppCompatImageView ivPro;

  @NonNull
  public final SquareProgressView squareProgressBar;

  /**
   * Holds the bean last passed to setM and is null until then, so getM can return null.
   */
  protected TextItemBean mM;

  /**
   * _localFieldCount tells the base class how many observable fields this binding watches. The
   * subclass shown passes 0.
   */
  public ItemTextDiversityBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RoundImageView ivBg, AppCompatImageView ivPro,
      SquareProgressView squareProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBg = ivBg;
    this.ivPro = ivPro;
    this.squareProgressBar = squareProgressBar;
  }

  public abstract void setM(@Nullable TextItemBean m);

  @Nullable
  public TextItemBean getM() {
    return mM;
  }

  @NonNull
  public static ItemTextDiversityBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure the binding utility is initialised.
    DataBindingUtil.getDefaultComponent();
    // This call resolves to the (LayoutInflater, Object) overload with a null component, so the
    // layout is inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemTextDiversityBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The component is passed as null, so this overload differs from the one-argument version only
    // in the parent and attach flags.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemTextDiversityBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTextDiversityBgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_text_diversity_bg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTextDiversityBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTextDiversityBgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_text_diversity_bg, null, false, component);
  }

  @Nullable
  public static ItemTextDiversityBgBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Nullable
  @Deprecated
  public static ItemTextDiversityBgBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base class bind for this layout id is cast to this type. Callers must
    // allow for null, as the @Nullable return states.
    return (ItemTextDiversityBgBinding)bind(component, view, R.layout.item_text_diversity_bg);
  }
}
