/*
 * Declares the typed view holder for the activity_login layout, so screen code can reach each
 * widget as a field instead of looking it up by id. The static inflate overloads build the view
 * tree from that layout, and the bind overloads attach a holder to a view tree that has already
 * been inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent() and
 * delegate to the component-taking versions. A concrete subclass maps views to indices and calls
 * the protected constructor, which stores each view exactly once.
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

/**
 * Abstract because the id-to-view mapping and the binding logic live in a subclass; callers obtain
 * an instance only through inflate or bind.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText loginEdit1;

  @NonNull
  public final EditText loginEdit2;

  @NonNull
  public final EditText loginEdit3;

  @NonNull
  public final EditText loginEdit4;

  @NonNull
  public final TextView loginEdit6;

  @NonNull
  public final ImageView loginImg1;

  @NonNull
  public final ImageView loginImg11;

  @NonNull
  public final ImageView loginImg1Circle;

  @NonNull
  public final ImageView loginImg2;

  @NonNull
  public final ImageView loginImg21;

  @NonNull
  public final ImageView loginImg2Circle;

  @NonNull
  public final ImageView loginImg3;

  @NonNull
  public final ImageView loginPoint1;

  @NonNull
  public final RelativeLayout loginRel1;

  @NonNull
  public final RelativeLayout loginRel2;

  @NonNull
  public final RelativeLayout loginRel3;

  @NonNull
  public final RelativeLayout loginRel4;

  @NonNull
  public final RelativeLayout loginRel5;

  @NonNull
  public final RelativeLayout loginRel6;

  @NonNull
  public final RelativeLayout loginRel7;

  @NonNull
  public final RelativeLayout loginRel8;

  @NonNull
  public final RelativeLayout loginRel9;

  @NonNull
  public final TextView loginText1;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView loginTxt1;

  @NonNull
  public final TextView loginTxt10;

  @NonNull
  public final TextView loginTxt11;

  @NonNull
  public final TextView loginTxt12;

  @NonNull
  public final TextView loginTxt13;

  @NonNull
  public final TextView loginTxt14;

  @NonNull
  public final TextView loginTxt15;

  @NonNull
  public final TextView loginTxt16;

  @NonNull
  public final TextView loginTxt17;

  @NonNull
  public final TextView loginTxt2;

  @NonNull
  public final TextView loginTxt3;

  @NonNull
  public final TextView loginTxt4;

  @NonNull
  public final TextView loginTxt5;

  @NonNull
  public final TextView loginTxt6;

  @NonNull
  public final TextView loginTxt7;

  @NonNull
  public final TextView loginTxt8;

  @NonNull
  public final TextView loginTxt9;

  /**
   * Declared and passed last, after the text views, although its name groups it with the other
   * RelativeLayout fields; subclasses must follow this parameter order.
   */
  @NonNull
  public final RelativeLayout loginRelClick1;

  /**
   * Parameters are positional: a subclass must pass each view in exactly this order, or views of
   * the same type (for example two EditTexts) land in the wrong fields silently.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText loginEdit1, EditText loginEdit2, EditText loginEdit3, EditText loginEdit4,
      TextView loginEdit6, ImageView loginImg1, ImageView loginImg11, ImageView loginImg1Circle,
      ImageView loginImg2, ImageView loginImg21, ImageView loginImg2Circle, ImageView loginImg3,
      ImageView loginPoint1, RelativeLayout loginRel1, RelativeLayout loginRel2,
      RelativeLayout loginRel3, RelativeLayout loginRel4, RelativeLayout loginRel5,
      RelativeLayout loginRel6, RelativeLayout loginRel7, RelativeLayout loginRel8,
      RelativeLayout loginRel9, TextView loginText1, TextView loginTitle, TextView loginTxt1,
      TextView loginTxt10, TextView loginTxt11, TextView loginTxt12, TextView loginTxt13,
      TextView loginTxt14, TextView loginTxt15, TextView loginTxt16, TextView loginTxt17,
      TextView loginTxt2, TextView loginTxt3, TextView loginTxt4, TextView loginTxt5,
      TextView loginTxt6, TextView loginTxt7, TextView loginTxt8, TextView loginTxt9,
      RelativeLayout loginRelClick1) {
    // The base class keeps the component, the root view and the number of observed local fields
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginEdit1 = loginEdit1;
    this.loginEdit2 = loginEdit2;
    this.loginEdit3 = loginEdit3;
    this.loginEdit4 = loginEdit4;
    this.loginEdit6 = loginEdit6;
    this.loginImg1 = loginImg1;
    this.loginImg11 = loginImg11;
    this.loginImg1Circle = loginImg1Circle;
    this.loginImg2 = loginImg2;
    this.loginImg21 = loginImg21;
    this.loginImg2Circle = loginImg2Circle;
    this.loginImg3 = loginImg3;
    this.loginPoint1 = loginPoint1;
    this.loginRel1 = loginRel1;
    this.loginRel2 = loginRel2;
    this.loginRel3 = loginRel3;
    this.loginRel4 = loginRel4;
    this.loginRel5 = loginRel5;
    this.loginRel6 = loginRel6;
    this.loginRel7 = loginRel7;
    this.loginRel8 = loginRel8;
    this.loginRel9 = loginRel9;
    this.loginText1 = loginText1;
    this.loginTitle = loginTitle;
    this.loginTxt1 = loginTxt1;
    this.loginTxt10 = loginTxt10;
    this.loginTxt11 = loginTxt11;
    this.loginTxt12 = loginTxt12;
    this.loginTxt13 = loginTxt13;
    this.loginTxt14 = loginTxt14;
    this.loginTxt15 = loginTxt15;
    this.loginTxt16 = loginTxt16;
    this.loginTxt17 = loginTxt17;
    this.loginTxt2 = loginTxt2;
    this.loginTxt3 = loginTxt3;
    this.loginTxt4 = loginTxt4;
    this.loginTxt5 = loginTxt5;
    this.loginTxt6 = loginTxt6;
    this.loginTxt7 = loginTxt7;
    this.loginTxt8 = loginTxt8;
    this.loginTxt9 = loginTxt9;
    this.loginRelClick1 = loginRelClick1;
  }

  /**
   * Typical entry point for an Activity or an adapter: with attachToRoot false, root supplies only
   * layout parameters and the caller adds the returned root view itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters from a container until it
   * is attached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here; inflateInternal inflates R.layout.activity_login and returns the
   * holder, which the cast narrows to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLoginBinding)ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, cc.orange.R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLoginBinding)ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, cc.orange.R.layout.activity_login, null, false, component);
  }

  /**
   * Use on a view already inflated from activity_login; a view from another layout does not yield
   * this holder.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the base-class bind with the component first and the expected layout id, which checks
    // the view against activity_login before building the holder.
    return (ActivityLoginBinding)bind(component, view, cc.orange.R.layout.activity_login);
  }
}
