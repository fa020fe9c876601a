/*
 * Declares typed fields for the views of the activity_mate layout, plus static factories that
 * inflate or bind that layout. The constructor only stores the views it receives. A subclass such
 * as ActivityMateBindingImpl extracts those views from the inflated tree and passes them in. The
 * three non-deprecated factories supply DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads call ViewDataBinding with the activity_mate layout id and
 * cast the result to this type.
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

import cc.orange.utils.CircleImageView;

public abstract class ActivityMateBinding extends ViewDataBinding {

    /**
     * Each field is final and assigned once in the constructor, so the view references stay fixed
     * for the life of the binding.
     */
    @NonNull
    public final CircleImageView mateImg1;
    @NonNull
    public final CircleImageView mateImg2;
    @NonNull
    public final ImageView mateImg3;
    @NonNull
    public final ImageView mateImgPoint;
    @NonNull
    public final RelativeLayout mateRel1;
    @NonNull
    public final RelativeLayout mateRel2;
    @NonNull
    public final TextView mateText1;
    @NonNull
    public final TextView mateText2;
    @NonNull
    public final TextView mateTitle;

    /**
     * localFieldCount tells the base class how many observable fields to track;
     * ActivityMateBindingImpl passes 0.
     */
    protected ActivityMateBinding(Object bindingComponent, View view, int localFieldCount
        , CircleImageView mateImg1
        , CircleImageView mateImg2
        , ImageView mateImg3
        , ImageView mateImgPoint
        , RelativeLayout mateRel1
        , RelativeLayout mateRel2
        , TextView mateText1
        , TextView mateText2
        , TextView mateTitle
    ) {
        super(bindingComponent, view, localFieldCount);
        this.mateImg1 = mateImg1;
        this.mateImg2 = mateImg2;
        this.mateImg3 = mateImg3;
        this.mateImgPoint = mateImgPoint;
        this.mateRel1 = mateRel1;
        this.mateRel2 = mateRel2;
        this.mateText1 = mateText1;
        this.mateText2 = mateText2;
        this.mateTitle = mateTitle;
    }

    @NonNull
    public static ActivityMateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflate(inflater, parent, false) reaches inflateInternal with the parent used
        // only for layout parameters and the new view left unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMateBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding created for the activity_mate id, which is the layout
        // passed in.
        return (ActivityMateBinding)ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_mate, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityMateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMateBinding)ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_mate, null, false, component);
    }
    @Deprecated
    public static ActivityMateBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind with the layout id, which wraps an already inflated
        // view instead of inflating a new one.
        return (ActivityMateBinding)bind(component, view, cc.orange.R.layout.activity_mate);
    }
}
