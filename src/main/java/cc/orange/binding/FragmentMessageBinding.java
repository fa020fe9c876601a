/*
 * Declares the typed view holder for the fragment_message layout: a title, two message text views,
 * two RelativeLayouts each paired with a TextView, and a ViewPager2. Static inflate overloads
 * create the tree from that layout, and bind overloads wrap an existing one. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). A subclass supplies the views through
 * the protected constructor.
 */
package cc.orange.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Abstract; obtained only through inflate or bind, which resolve the concrete subclass for
 * fragment_message.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  /**
   * All fields are final and assigned once, so they stay tied to one inflated tree; a fragment
   * that recreates its view needs a new holder.
   */
  @NonNull
  public final RelativeLayout discRel1;

  @NonNull
  public final RelativeLayout discRel2;

  @NonNull
  public final TextView discText4;

  @NonNull
  public final TextView discText5;

  @NonNull
  public final TextView llMsgView1;

  @NonNull
  public final TextView llMsgView2;

  @NonNull
  public final TextView msgTitle;

  @NonNull
  public final ViewPager2 vpMessage;

  /**
   * Six of the eight parameters share types with neighbours (two RelativeLayouts, four TextViews),
   * so callers must keep this exact order.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout discRel1, RelativeLayout discRel2, TextView discText4, TextView discText5,
      TextView llMsgView1, TextView llMsgView2, TextView msgTitle, ViewPager2 vpMessage) {
    // Stores the component, root and observed-field count in the base class first.
    super(_bindingComponent, _root, _localFieldCount);
    this.discRel1 = discRel1;
    this.discRel2 = discRel2;
    this.discText4 = discText4;
    this.discText5 = discText5;
    this.llMsgView1 = llMsgView1;
    this.llMsgView2 = llMsgView2;
    this.msgTitle = msgTitle;
    this.vpMessage = vpMessage;
  }

  /**
   * Usual form inside a fragment's view creation: pass the container with attachToRoot false and
   * let the fragment attach the root.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent, so no container layout parameters until attachment.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate call ends here; the cast narrows the base result to this holder type.
   */
  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMessageBinding)ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, cc.orange.R.layout.fragment_message, root, attachToRoot, component);
  }

  /**
   * Same as passing a null root and attachToRoot false to the four-argument form.
   */
  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMessageBinding)ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, cc.orange.R.layout.fragment_message, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_message.
   */
  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind takes the component first and checks the view against fragment_message.
    return (FragmentMessageBinding)bind(component, view, cc.orange.R.layout.fragment_message);
  }
}
