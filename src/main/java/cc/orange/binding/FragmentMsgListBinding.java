/*
 * Declares typed fields for the views of the fragment_msg_list layout and static factories that
 * inflate or bind it. The constructor only stores the views it is handed.
 * FragmentMsgListBindingImpl looks them up by slot and passes them in parameter order. The
 * non-deprecated inflate and bind methods add DataBindingUtil's default component and forward to
 * deprecated overloads. Those overloads call ViewDataBinding with the fragment_msg_list layout id
 * and cast the returned binding.
 */
package cc.orange.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.orange.utils.CircleImageView;

public abstract class FragmentMsgListBinding extends ViewDataBinding {

    /**
     * Field names do not always match view ids: homeHend1Img holds home_hend1_1, and msglistRel31
     * holds msglist_rel3_1, as the Impl's slot table and argument order show.
     */
    @NonNull
    public final ImageView homeHend1;
    @NonNull
    public final ImageView homeHend1Img;
    @NonNull
    public final ImageView homeHend2;
    @NonNull
    public final CircleImageView msglistImg1;
    @NonNull
    public final RelativeLayout msglistRel1;
    @NonNull
    public final RelativeLayout msglistRel2;
    /**
     * Unlike the other rel fields, this one and msglistRel31 are LinearLayouts, so the layout
     * views must be of that type for the casts to succeed.
     */
    @NonNull
    public final LinearLayout msglistRel3;
    @NonNull
    public final LinearLayout msglistRel31;
    @NonNull
    public final RelativeLayout msglistRel311;
    @NonNull
    public final RelativeLayout msglistRel312;
    @NonNull
    public final RelativeLayout msglistRel3s1;
    @NonNull
    public final RelativeLayout msglistRel3s2;
    @NonNull
    public final RelativeLayout msglistRel3s3;
    @NonNull
    public final RelativeLayout msglistRel4;
    @NonNull
    public final RelativeLayout msglistRel5;
    @NonNull
    public final TextView msglistText1;
    @NonNull
    public final TextView msglistText2;
    @NonNull
    public final TextView msglistText3;
    @NonNull
    public final TextView msglistText4;
    @NonNull
    public final TextView msglistText5;
    @NonNull
    public final TextView msglistText6;
    @NonNull
    public final TextView msglistText7;
    @NonNull
    public final TextView msglistTitle;

    /**
     * The 23 view parameters must arrive in exactly this order. The Impl's casts are written
     * against it, so reordering either side assigns views to the wrong fields or throws
     * ClassCastException.
     */
    protected FragmentMsgListBinding(Object bindingComponent, View view, int localFieldCount
        , ImageView homeHend1
        , ImageView homeHend1Img
        , ImageView homeHend2
        , CircleImageView msglistImg1
        , RelativeLayout msglistRel1
        , RelativeLayout msglistRel2
        , LinearLayout msglistRel3
        , LinearLayout msglistRel31
        , RelativeLayout msglistRel311
        , RelativeLayout msglistRel312
        , RelativeLayout msglistRel3s1
        , RelativeLayout msglistRel3s2
        , RelativeLayout msglistRel3s3
        , RelativeLayout msglistRel4
        , RelativeLayout msglistRel5
        , TextView msglistText1
        , TextView msglistText2
        , TextView msglistText3
        , TextView msglistText4
        , TextView msglistText5
        , TextView msglistText6
        , TextView msglistText7
        , TextView msglistTitle
    ) {
        // localFieldCount is the number of observable fields the base class tracks;
        // FragmentMsgListBindingImpl passes 0.
        super(bindingComponent, view, localFieldCount);
        this.homeHend1 = homeHend1;
        this.homeHend1Img = homeHend1Img;
        this.homeHend2 = homeHend2;
        this.msglistImg1 = msglistImg1;
        this.msglistRel1 = msglistRel1;
        this.msglistRel2 = msglistRel2;
        this.msglistRel3 = msglistRel3;
        this.msglistRel31 = msglistRel31;
        this.msglistRel311 = msglistRel311;
        this.msglistRel312 = msglistRel312;
        this.msglistRel3s1 = msglistRel3s1;
        this.msglistRel3s2 = msglistRel3s2;
        this.msglistRel3s3 = msglistRel3s3;
        this.msglistRel4 = msglistRel4;
        this.msglistRel5 = msglistRel5;
        this.msglistText1 = msglistText1;
        this.msglistText2 = msglistText2;
        this.msglistText3 = msglistText3;
        this.msglistText4 = msglistText4;
        this.msglistText5 = msglistText5;
        this.msglistText6 = msglistText6;
        this.msglistText7 = msglistText7;
        this.msglistTitle = msglistTitle;
    }

    @NonNull
    public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflate(inflater, container, false) passes container for layout parameters and
        // leaves the new view unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal with a null parent and attachToRoot false, so the view is
        // neither attached nor given parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMsgListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding created for fragment_msg_list, the id passed in.
        return (FragmentMsgListBinding)ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.fragment_msg_list, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentMsgListBinding)ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.fragment_msg_list, null, false, component);
    }
    @Deprecated
    public static FragmentMsgListBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses ViewDataBinding's static bind to wrap an existing view tree rather than inflating a
        // new one.
        return (FragmentMsgListBinding)bind(component, view, cc.orange.R.layout.fragment_msg_list);
    }
}
