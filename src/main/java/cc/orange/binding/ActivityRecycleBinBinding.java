/*
 * Provides typed access to the six named views of the activity_recycle_bin layout: the title bar,
 * the clear-all area, the tip text, the back image, the status-bar spacer and the RecyclerView.
 * Inflation and binding go through ViewDataBinding with R.layout.activity_recycle_bin. The
 * overloads that take no component use DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones. ActivityRecycleBinBindingImpl supplies the view references by passing numbered
 * binding slots into the protected constructor.
 */
package cc.orange.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityRecycleBinBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout clearAllLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView statusBarSpacer;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * The constructor only stores its arguments. Which layout view lands in which field is decided
   * by the slot order in ActivityRecycleBinBindingImpl, not here.
   */
  protected ActivityRecycleBinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout titleLayout, RelativeLayout clearAllLayout, TextView tipText,
      ImageView backImage, TextView statusBarSpacer, RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.clearAllLayout = clearAllLayout;
    this.tipText = tipText;
    this.backImage = backImage;
    this.statusBarSpacer = statusBarSpacer;
    this.recyclerList = recyclerList;
  }

  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRecycleBinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_recycle_bin and attaches it to root only when attachToRoot is true, then
    // casts the returned binding.
    return (ActivityRecycleBinBinding)ViewDataBinding.<ActivityRecycleBinBinding>inflateInternal(inflater, cc.orange.R.layout.activity_recycle_bin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return (ActivityRecycleBinBinding)ViewDataBinding.<ActivityRecycleBinBinding>inflateInternal(inflater, cc.orange.R.layout.activity_recycle_bin, null, false, component);
  }

  @Deprecated
  public static ActivityRecycleBinBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from activity_recycle_bin.
    return (ActivityRecycleBinBinding)bind(component, view, cc.orange.R.layout.activity_recycle_bin);
  }
}
