package cc.orange.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityA12ConBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final RelativeLayout rlTwo;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final RelativeLayout rlThree;

  @NonNull
  public final ImageView ivFive;

  @NonNull
  public final ImageView ivSix;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final RelativeLayout rlFour;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout rlFive;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final RelativeLayout rlSix;

  /**
   * Subclasses pass views by position. Several parameters share a type, so reordering them would
   * bind the wrong view with no compile error.
   */
  protected ActivityA12ConBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlOne, ImageView ivOne, ImageView ivTwo, RelativeLayout rlTwo,
      EditText inputEdit, ImageView ivThree, ImageView ivFour, RelativeLayout rlThree,
      ImageView ivFive, ImageView ivSix, TextView tvOne, TextView tvTwo, RelativeLayout rlFour,
      RecyclerView listView, RelativeLayout rlFive, TextView tvThree, RelativeLayout rlSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlOne = rlOne;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.rlTwo = rlTwo;
    this.inputEdit = inputEdit;
    this.ivThree = ivThree;
    this.ivFour = ivFour;
    this.rlThree = rlThree;
    this.ivFive = ivFive;
    this.ivSix = ivSix;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.rlFour = rlFour;
    this.listView = listView;
    this.rlFive = rlFive;
    this.tvThree = tvThree;
    this.rlSix = rlSix;
  }

  /**
   * Passing root lets the root view's layout attributes resolve against that parent; attachToRoot
   * also adds the view to it.
   */
  @NonNull
  public static ActivityA12ConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_a12_con layout.
   */
  public static ActivityA12ConBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component; the other overloads pass
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @Deprecated
  @NonNull
  public static ActivityA12ConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityA12ConBinding)ViewDataBinding.<ActivityA12ConBinding>inflateInternal(inflater, cc.orange.R.layout.activity_a12_con, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so layout_* attributes on the root view take
   * effect only once it is added to a parent.
   */
  @NonNull
  public static ActivityA12ConBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityA12ConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityA12ConBinding)ViewDataBinding.<ActivityA12ConBinding>inflateInternal(inflater, cc.orange.R.layout.activity_a12_con, null, false, component);
  }

  @Deprecated
  public static ActivityA12ConBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityA12ConBinding)bind(component, view, cc.orange.R.layout.activity_a12_con);
  }
}
