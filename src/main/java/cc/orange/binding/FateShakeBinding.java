/*
 * Abstract typed handle for the activity_fate_shake layout, with three images, six relative
 * layouts and a text view spacer. Static factories call ViewDataBinding.inflateInternal to inflate
 * the layout or ViewDataBinding.bind to wrap an existing tree, then cast the result to this type.
 * When no component is given, they fall back to DataBindingUtil.getDefaultComponent(). A concrete
 * subclass finds the views and passes them to the protected constructor, the only place the final
 * fields are set.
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

import cc.orange.R;

public abstract class FateShakeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final RelativeLayout maleNotesLayout;
    @NonNull
    public final RelativeLayout femaleNotesLayout;
    @NonNull
    public final RelativeLayout container3;
    @NonNull
    public final RelativeLayout container4;
    @NonNull
    public final RelativeLayout container5;
    @NonNull
    public final RelativeLayout container6;
    @NonNull
    public final TextView statusBarSpacer;

    /**
     * Subclasses must pass views in this parameter order. maleNotesLayout and femaleNotesLayout take
     * RelativeLayout, not ImageView. Swapping two views of the same type still compiles and casts,
     * so a wrong order shows up only as the wrong view.
     */
    protected FateShakeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backImage
            , ImageView image1
            , ImageView image2
            , RelativeLayout maleNotesLayout
            , RelativeLayout femaleNotesLayout
            , RelativeLayout container3
            , RelativeLayout container4
            , RelativeLayout container5
            , RelativeLayout container6
            , TextView statusBarSpacer
    ) {
        // Java requires this call first, so every field below is still null while the base
        // constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies the parameter of the same name. The fields are final, so these
        // references never change afterwards.
        this.backImage = backImage;
        this.image1 = image1;
        this.image2 = image2;
        this.maleNotesLayout = maleNotesLayout;
        this.femaleNotesLayout = femaleNotesLayout;
        this.container3 = container3;
        this.container4 = container4;
        this.container5 = container5;
        this.container6 = container6;
        this.statusBarSpacer = statusBarSpacer;
    }

    @NonNull
    public static FateShakeBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so ordinary callers never pass the deprecated component
        // argument.
        return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FateShakeBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object bindingComponent) {
        // The cast assumes the library maps activity_fate_shake to a FateShakeBinding subclass.
        return (FateShakeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_fate_shake, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FateShakeBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FateShakeBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, returning a tree the caller must
        // attach itself.
        return (FateShakeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_fate_shake, null, false, bindingComponent);
    }

    public static FateShakeBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FateShakeBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps views that are already inflated rather than inflating new ones.
        return (FateShakeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_fate_shake);
    }
}
