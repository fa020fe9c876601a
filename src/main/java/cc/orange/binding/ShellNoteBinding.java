package cc.orange.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_shell_note, with three view fields. They are final and set once in the
 * constructor.
 */
public abstract class ShellNoteBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final RelativeLayout titleLayout;
    @androidx.annotation.NonNull
    public final ImageView backImage;
    @androidx.annotation.NonNull
    public final TextView statusBarSpacer;

    /**
     * A subclass must pass the layout, the image and the text in this exact order. The parameter
     * types must match the views in the layout.
     */
    protected ShellNoteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout titleLayout
            , ImageView backImage
            , TextView statusBarSpacer
    ) {
        // _localFieldCount is supplied by the subclass and gives the number of fields the binding
        // observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.backImage = backImage;
        this.statusBarSpacer = statusBarSpacer;
    }

    /**
     * Inflates {@code activity_shell_note} and binds its views with the default binding component.
     *
     * @param inflater      the inflater to use to inflate the view.
     * @param parent        an optional view to be the parent of the
     *                      generated hierarchy.
     * @param attachToRoot  {@code true} to attach the newly inflated view hierarchy to {@code parent},
     *                      {@code false} otherwise.
     * @return a new instance of the generated view type binding class.
     */
    @androidx.annotation.NonNull
    public static ShellNoteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToRoot) {
        // Delegates to the deprecated overload using the default component.
        return inflate(inflater, parent, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated {@code activity_shell_note} hierarchy with the default binding component.
     *
     * @param view  The view representing the view hierarchy root.
     * @return a new instance of the generated view type binding class.
     */
    public static ShellNoteBinding bind(@androidx.annotation.NonNull View view) {
        // Uses the default component, the same as the two-argument bind.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates {@code activity_shell_note} and binds its views with the given binding component.
     *
     * @param inflater      the inflater to use to inflate the view.
     * @param parent        an optional view to be the parent of the
     *                      generated hierarchy.
     * @param attachToRoot  {@code true} to attach the newly inflated view hierarchy to {@code parent},
     *                      {@code false} otherwise.
     * @param component     the component
     * @return a new instance of the generated view type binding class.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ShellNoteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The layout id decides the binding class, so the cast holds. The binding is returned even
        // when attachToRoot adds the root to parent.
        return (ShellNoteBinding)ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_shell_note, parent, attachToRoot, component);
    }

    /**
     * Inflates {@code activity_shell_note} without a parent and binds its views with the default binding component.
     *
     * @param inflater the inflater to use to inflate the view.
     * @return a new instance of the generated view type binding class.
     */
    @androidx.annotation.NonNull
    public static ShellNoteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses no parent and the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates {@code activity_shell_note} without a parent and binds its views with the given binding component.
     *
     * @param inflater  the inflater to use to inflate the view.
     * @param component the component
     * @return a new instance of the generated view type binding class.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ShellNoteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With a null parent, the root's layout attributes yield no LayoutParams until the root is
        // added to a container.
        return (ShellNoteBinding)ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.activity_shell_note, null, false, component);
    }

    /**
     * Binds an already inflated {@code activity_shell_note} hierarchy with the given binding component.
     *
     * @param view  The view representing the view hierarchy root.
     * @param component the component
     * @return a new instance of the generated view type binding class.
     */
    @Deprecated
    public static ShellNoteBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The activity_shell_note id given here selects the binding class. The view should be the
        // root of that layout.
        return (ShellNoteBinding)bind(component, view, cc.orange.R.layout.activity_shell_note);
    }
}
