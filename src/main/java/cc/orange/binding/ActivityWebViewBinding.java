/*
 * Holds final references to five views of activity_web_view: a WebView, a top RelativeLayout, a
 * back ImageView and two title TextViews. Instances are created by inflating that layout or by
 * wrapping an existing tree, through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * cc.orange.R.layout.activity_web_view. The short overloads add
 * DataBindingUtil.getDefaultComponent(). This type exposes no root field. The root is a
 * LinearLayout that ActivityWebViewBindingImpl keeps private, reachable through getRoot().
 */
package cc.orange.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the {@code activity_web_view} layout.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final RelativeLayout rlTop;
    @androidx.annotation.NonNull
    public final ImageView stepBack;
    @androidx.annotation.NonNull
    public final TextView tvWebTitle;
    /**
     * The WebView from slot 5 (id web). This class applies none of its settings and loads nothing
     * into it.
     */
    @androidx.annotation.NonNull
    public final WebView web;
    @androidx.annotation.NonNull
    public final TextView webTitles;

    /**
     * Assigns the five views by position. tvWebTitle and webTitles are both TextViews, so swapping
     * those two arguments still compiles but exchanges the fields.
     */
    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlTop
        , ImageView stepBack
        , TextView tvWebTitle
        , WebView web
        , TextView webTitles
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlTop = rlTop;
        this.stepBack = stepBack;
        this.tvWebTitle = tvWebTitle;
        this.web = web;
        this.webTitles = webTitles;
    }

    /**
     * Inflates into an optional parent with the default component. With a null root, attachToRoot
     * is ignored.
     */
    @androidx.annotation.NonNull
    public static ActivityWebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated activity_web_view tree, using the default component.
     */
    public static ActivityWebViewBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Performs the inflation through inflateInternal and casts the result to this type.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityWebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ((ActivityWebViewBinding)ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_web_view, root, attachToRoot, component));
    }

    /**
     * Parentless inflation. The caller must attach getRoot() itself.
     */
    @androidx.annotation.NonNull
    public static ActivityWebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityWebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ((ActivityWebViewBinding)ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_web_view, null, false, component));
    }

    /**
     * Explicit-component bind. The component comes before the view.
     */
    @Deprecated
    public static ActivityWebViewBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return ((ActivityWebViewBinding)ViewDataBinding.bind(component, view, cc.orange.R.layout.activity_web_view));
    }
}
