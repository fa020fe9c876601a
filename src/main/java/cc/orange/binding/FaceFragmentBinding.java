/*
 * Abstract typed handle for the fragment_face_a1 layout, exposing its layouts, images, list,
 * scroll view and text views as final fields. The static factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and cast the
 * library's result to this type. When no component is given, they fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass locates each view and must hand it
 * to the protected constructor in its parameter order, which is the only place the fields are set.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.orange.R;

public abstract class FaceFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView titleBackground;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout notifyTipLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final RelativeLayout buttonLayout;
    @NonNull
    public final RelativeLayout holeTipLayout;
    @NonNull
    public final RelativeLayout listLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView notifyTipText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusBarSpacer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView pickButton;
    @NonNull
    public final TextView replyButton;
    @NonNull
    public final TextView throwButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RelativeLayout actionLayout;

    /**
     * The parameter order differs from the field declaration order. A subclass must follow this
     * list: holeTipLayout first, throwButton last, and listLayout before scrollView. Many neighbouring
     * parameters share a type, such as the TextViews or constraintLayout and infoLayout. Swapping
     * those compiles and casts without error and only binds the wrong view.
     */
    protected FaceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout holeTipLayout
            , ConstraintLayout constraintLayout
            , CardView cardView
            , ImageView avatarImage
            , RelativeLayout notifyTipLayout
            , RelativeLayout footerLayout
            , RelativeLayout headerLayout
            , RelativeLayout bottomLayout
            , ConstraintLayout infoLayout
            , TextView notifyTipText
            , TextView subtitleText
            , ImageView titleBackground
            , ImageView iconImage
            , RecyclerView listView
            , RelativeLayout listLayout
            , NestedScrollView scrollView
            , RelativeLayout buttonLayout
            , TextView nameText
            , TextView timeText
            , RelativeLayout actionLayout
            , TextView statusBarSpacer
            , TextView titleText
            , TextView pickButton
            , TextView replyButton
            , TextView throwButton
    ) {
        // Java requires the base call first, so every field below is still null while the base
        // constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.holeTipLayout = holeTipLayout;
        this.constraintLayout = constraintLayout;
        this.cardView = cardView;
        this.avatarImage = avatarImage;
        this.notifyTipLayout = notifyTipLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.bottomLayout = bottomLayout;
        this.infoLayout = infoLayout;
        this.notifyTipText = notifyTipText;
        this.subtitleText = subtitleText;
        this.titleBackground = titleBackground;
        this.iconImage = iconImage;
        this.listView = listView;
        // scrollView is set before listLayout, the reverse of the parameter order. Each line is an
        // independent assignment, so the order has no effect.
        this.scrollView = scrollView;
        this.listLayout = listLayout;
        this.buttonLayout = buttonLayout;
        this.nameText = nameText;
        this.timeText = timeText;
        this.actionLayout = actionLayout;
        this.statusBarSpacer = statusBarSpacer;
        this.titleText = titleText;
        this.pickButton = pickButton;
        this.replyButton = replyButton;
        this.throwButton = throwButton;
    }

    @NonNull
    public static FaceFragmentBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one. The non-deprecated
        // overloads all route this way.
        return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FaceFragmentBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_face_a1 and returns the binding the library maps to
        // it. The cast assumes that binding is a FaceFragmentBinding.
        return (FaceFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_face_a1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FaceFragmentBinding inflateBinding(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view's layout parameters are resolved without a
        // container.
        return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FaceFragmentBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false gives an unattached tree that the caller must add
        // to a container itself.
        return (FaceFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_face_a1, null, false, bindingComponent);
    }

    public static FaceFragmentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FaceFragmentBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view tree that already exists instead of inflating one, so the caller keeps
        // control of inflation.
        return (FaceFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_face_a1);
    }
}
