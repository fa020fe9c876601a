/*
 * Offers typed access to the view_empty layout's emptyText view and holds the label value. A
 * subclass must implement setLabel. The inflate and bind overloads with no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads call
 * ViewDataBinding with R.layout.view_empty.
 */
package cc.orange.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout view_empty: it has one view, emptyText, and one bindable variable, label.
 */
public abstract class ViewEmptyBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setLabel and read by getLabel; it is null until setLabel runs.
   */
  @Bindable
  protected String label;

  @NonNull
  public final TextView emptyText;

  protected ViewEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gets the label.
   *
   * @return the label or null if not set.
   */
  @Nullable
  public String getLabel() {
    return label;
  }

  @Deprecated
  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_empty, attaching it to root only when attachToRoot is true.
    return (ViewEmptyBinding)ViewDataBinding.<ViewEmptyBinding>inflateInternal(inflater, cc.orange.R.layout.view_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the root view.
    return (ViewEmptyBinding)ViewDataBinding.<ViewEmptyBinding>inflateInternal(inflater, cc.orange.R.layout.view_empty, null, false, component);
  }

  @Deprecated
  public static ViewEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from view_empty.
    return (ViewEmptyBinding)bind(component, view, cc.orange.R.layout.view_empty);
  }

  /**
   * In ViewEmptyBindingImpl this only stores the value in label.
   */
  public abstract void setLabel(@Nullable String label);
}
