/*
 * Declares view references for the activity_main layout and the static factories that produce
 * them. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 * That overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_main and casts the result. The view fields are filled once, by the protected
 * constructor, which a concrete subclass calls with views already found in the inflated tree.
 */
package cc.orange.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Abstract, so callers get an instance from the factory methods rather than by constructing one.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @androidx.annotation.NonNull

    public final LinearLayout bottomBar;
    @androidx.annotation.NonNull

    public final ViewPager2 viewPager;
    @androidx.annotation.NonNull

    public final ImageView homeTabIcon;
    @androidx.annotation.NonNull

    public final ImageView homeTabIconSelected;
    @androidx.annotation.NonNull

    public final ImageView msgTabIcon;
    @androidx.annotation.NonNull

    public final ImageView msgTabIconSelected;
    @androidx.annotation.NonNull

    public final ImageView mineTabIcon;
    @androidx.annotation.NonNull

    public final ImageView mineTabIconSelected;
    @androidx.annotation.NonNull

    public final RelativeLayout homeTab;
    @androidx.annotation.NonNull

    public final RelativeLayout msgTab;
    @androidx.annotation.NonNull

    public final RelativeLayout mineTab;
    @androidx.annotation.NonNull

    public final TextView unreadCount;
    @androidx.annotation.NonNull

    public final RelativeLayout unreadBadge;
    /**
     * Views are matched to fields by position: bottomBar first, then viewPager, then the six tab
     * icons in pairs, the three tabs and the two unread views. Neighbours often share a type, such
     * as the six ImageViews or the three tab RelativeLayouts, so a shifted argument compiles and
     * binds the wrong view.
     */
    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout bottomBar
        , ViewPager2 viewPager
        , ImageView homeTabIcon
        , ImageView homeTabIconSelected
        , ImageView msgTabIcon
        , ImageView msgTabIconSelected
        , ImageView mineTabIcon
        , ImageView mineTabIconSelected
        , RelativeLayout homeTab
        , RelativeLayout msgTab
        , RelativeLayout mineTab
        , TextView unreadCount
        , RelativeLayout unreadBadge
    ) {
        // localFieldCount is forwarded to ViewDataBinding unchanged, where it sets how many
        // observable fields the binding can track.
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.viewPager = viewPager;
        this.homeTabIcon = homeTabIcon;
        this.homeTabIconSelected = homeTabIconSelected;
        this.msgTabIcon = msgTabIcon;
        this.msgTabIconSelected = msgTabIconSelected;
        this.mineTabIcon = mineTabIcon;
        this.mineTabIconSelected = mineTabIconSelected;
        this.homeTab = homeTab;
        this.msgTab = msgTab;
        this.mineTab = mineTab;
        this.unreadCount = unreadCount;
        this.unreadBadge = unreadBadge;
    }

    @androidx.annotation.NonNull
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root receives the inflated tree only when attachToRoot is true; otherwise root only
        // supplies layout params for the new root view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * view is expected to be the root of an already inflated activity_main tree.
     */
    public static ActivityMainBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for activity_main is not an
        // ActivityMainBinding.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }


    @androidx.annotation.NonNull
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the returned root is not attached
        // anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned unattached, and the
        // caller must add it to a container.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_main, null, false, bindingComponent);
    }


    @Deprecated
    public static ActivityMainBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Uses the given component instead of the default; the result is cast, so a binding of
        // another type fails here.
        return (ActivityMainBinding) ViewDataBinding.bind(bindingComponent, view, cc.orange.R.layout.activity_main);
    }
}
