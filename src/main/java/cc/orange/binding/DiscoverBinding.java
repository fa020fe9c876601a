/*
 * Abstract typed handle for the fragment_discover2 layout, exposing its empty-state layout,
 * refresh layout and list. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the library's result is cast to this type. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Views reach
 * the final fields only through the protected constructor, which a concrete subclass calls after
 * mapping the layout.
 */
package cc.orange.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cc.orange.R;

public abstract class DiscoverBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout noneLayout;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    public final RecyclerView strollList;

    /**
     * The fields are final, so these are their only assignments. A subclass must pass the views in
     * exactly this order.
     */
    protected DiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout noneLayout
            , SmartRefreshLayout smartRefresh
            , RecyclerView strollList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noneLayout = noneLayout;
        this.smartRefresh = smartRefresh;
        this.strollList = strollList;
    }

    @NonNull
    public static DiscoverBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so ordinary callers never touch the deprecated
        // overload's extra argument.
        return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DiscoverBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object bindingComponent) {
        // The cast assumes the library maps fragment_discover2 to a DiscoverBinding subclass.
        return (DiscoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discover2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiscoverBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DiscoverBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the inflated tree unattached, leaving the
        // caller to add it to a container.
        return (DiscoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discover2, null, false, bindingComponent);
    }

    public static DiscoverBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiscoverBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view tree that already exists rather than inflating a new one.
        return (DiscoverBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_discover2);
    }
}
