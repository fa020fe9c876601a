/*
 * Provides typed access to the views of the activity_a12_con layout, and factory methods that
 * inflate that layout or attach to a view already inflated from it. A subclass passes each view
 * reference through the protected constructor, and the constructor stores it in a matching public
 * final field. The public inflate and bind overloads take no component; they pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads then call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_a12_con.
 */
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
  public final RelativeLayout inputBox;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final ImageView convImg3;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView titleBackground;

  @NonNull
  public final ImageView emojiImage;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView statusBarSpacer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Each argument is stored in the field of the same name, in parameter order. The base-class
   * arguments _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding.
   * Swapping two arguments of the same view type, such as two ImageViews, still compiles but binds
   * the wrong view.
   */
  protected ActivityA12ConBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout inputBox, ImageView pictureImage, ImageView convImg3, RelativeLayout panelLayout,
      EditText inputEdit, ImageView titleBackground, ImageView emojiImage, RelativeLayout titleLayout,
      ImageView backImage, ImageView infoImage, TextView statusBarSpacer, TextView titleText,
      RelativeLayout inputLayout, RecyclerView listView, RelativeLayout bottomLayout, TextView sendButton,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputBox = inputBox;
    this.pictureImage = pictureImage;
    this.convImg3 = convImg3;
    this.panelLayout = panelLayout;
    this.inputEdit = inputEdit;
    this.titleBackground = titleBackground;
    this.emojiImage = emojiImage;
    this.titleLayout = titleLayout;
    this.backImage = backImage;
    this.infoImage = infoImage;
    this.statusBarSpacer = statusBarSpacer;
    this.titleText = titleText;
    this.inputLayout = inputLayout;
    this.listView = listView;
    this.bottomLayout = bottomLayout;
    this.sendButton = sendButton;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivityA12ConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which can be null if none was ever set, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityA12ConBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityA12ConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true; otherwise root only
    // supplies layout parameters. It returns the binding for the new view tree, which is then cast
    // to this type.
    return (ActivityA12ConBinding)ViewDataBinding.<ActivityA12ConBinding>inflateInternal(inflater, cc.orange.R.layout.activity_a12_con, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityA12ConBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityA12ConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new view is not attached anywhere and
    // the caller must add binding.getRoot() itself.
    return (ActivityA12ConBinding)ViewDataBinding.<ActivityA12ConBinding>inflateInternal(inflater, cc.orange.R.layout.activity_a12_con, null, false, component);
  }

  @Deprecated
  public static ActivityA12ConBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from activity_a12_con.
    // The view must come from that layout for the cast to hold.
    return (ActivityA12ConBinding)bind(component, view, cc.orange.R.layout.activity_a12_con);
  }
}
