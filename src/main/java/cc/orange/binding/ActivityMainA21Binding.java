/*
 * Declares the typed view holder for the activity_main_a21 layout: a root RelativeLayout, a
 * ViewPager2 and a bottom LinearLayout with three tab containers, each with an icon. Static
 * inflate overloads build the tree from that layout and bind overloads wrap an existing tree. The
 * overloads without a component delegate with DataBindingUtil.getDefaultComponent(). The protected
 * constructor stores the views a subclass supplies.
 */
package cc.orange.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Abstract; instances come from inflate or bind, which choose the concrete subclass for this
 * layout.
 */
public abstract class ActivityMainA21Binding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor; their declaration order differs from the
   * constructor's parameter order, which is the order that matters.
   */
  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final ImageView chatTabIcon;

  @NonNull
  public final ImageView holeTabIcon;

  @NonNull
  public final ImageView mineTabIcon;

  @NonNull
  public final RelativeLayout chatTab;

  @NonNull
  public final RelativeLayout holeTab;

  @NonNull
  public final RelativeLayout mineTab;

  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Order matters: three RelativeLayout parameters (chatTab, holeTab, mineTab) and the three tab
   * icons share types, so a swapped argument compiles but wires the wrong view.
   */
  protected ActivityMainA21Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootRelativeLayout, LinearLayout bottomLinearLayout, ViewPager2 viewPager,
      ImageView chatTabIcon, ImageView holeTabIcon, ImageView mineTabIcon,
      RelativeLayout chatTab, RelativeLayout holeTab,
      RelativeLayout mineTab) {
    // The base class records the component, root and count of observed local fields before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootRelativeLayout = rootRelativeLayout;
    this.bottomLinearLayout = bottomLinearLayout;
    this.viewPager = viewPager;
    this.chatTabIcon = chatTabIcon;
    this.holeTabIcon = holeTabIcon;
    this.mineTabIcon = mineTabIcon;
    this.chatTab = chatTab;
    this.holeTab = holeTab;
    this.mineTab = mineTab;
  }

  /**
   * With attachToRoot false, root supplies only layout parameters; the caller attaches the
   * returned root.
   */
  @NonNull
  public static ActivityMainA21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent; the root gets layout parameters only when attached later.
   */
  @NonNull
  public static ActivityMainA21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the other holders here, no cast is written: the type argument to inflateInternal
   * already gives the return type.
   */
  @NonNull
  @Deprecated
  public static ActivityMainA21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainA21Binding>inflateInternal(inflater, cc.orange.R.layout.activity_main_a21, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityMainA21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainA21Binding>inflateInternal(inflater, cc.orange.R.layout.activity_main_a21, null, false, component);
  }

  /**
   * For a view already inflated from activity_main_a21.
   */
  public static ActivityMainA21Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the expected layout id so the base-class bind can check that the view came from
   * activity_main_a21.
   */
  @Deprecated
  public static ActivityMainA21Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainA21Binding)bind(component, view, cc.orange.R.layout.activity_main_a21);
  }
}
