/*
 * Holds final references to the 25 views of the fragment_a12_set layout, along with static
 * factories that inflate that layout or bind an existing view to it. Each public overload without
 * a component argument supplies DataBindingUtil.getDefaultComponent() and forwards to a deprecated
 * overload. That overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * layout id and casts the result to this type. A subclass resolves the views and passes them to
 * the protected constructor, which assigns them to fields strictly by position. The class defines
 * no bound variables and no listeners, so callers drive every view directly through these fields.
 */
package cc.orange.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.orange.R;
import cc.orange.utils.CircleImageView;

public abstract class SettingsBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView titleBackground;
    @androidx.annotation.NonNull
    public final RelativeLayout headerLayout;
    @androidx.annotation.NonNull
    public final TextView statusBarSpacer;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final LinearLayout listLayout;
    @androidx.annotation.NonNull
    public final RelativeLayout accountLayout;
    @androidx.annotation.NonNull
    public final RelativeLayout passwordLayout;
    @androidx.annotation.NonNull
    public final RelativeLayout privacyLayout;
    @androidx.annotation.NonNull
    public final RelativeLayout newsRemindLayout;
    @androidx.annotation.NonNull
    public final RelativeLayout teenModeLayout;
    @androidx.annotation.NonNull
    public final RelativeLayout logoutLayout;
    @androidx.annotation.NonNull
    public final RelativeLayout serviceLayout;
    @androidx.annotation.NonNull
    public final RelativeLayout agreementLayout;
    @androidx.annotation.NonNull
    public final RelativeLayout permissionLayout;
    /**
     * Nothing here binds the checked state of the two Switch fields, so callers read and set it
     * directly on the views.
     */
    @androidx.annotation.NonNull
    public final Switch pushSwitch;
    @androidx.annotation.NonNull
    public final Switch teenModeSwitch;
    @androidx.annotation.NonNull
    public final RelativeLayout profileLayout;
    /**
     * avatarImage and badgeImage are typed as the app's CircleImageView rather than ImageView, so
     * a plain ImageView argument cannot be passed for them.
     */
    @androidx.annotation.NonNull
    public final CircleImageView avatarImage;
    @androidx.annotation.NonNull
    public final CircleImageView badgeImage;
    @androidx.annotation.NonNull
    public final TextView nameText;
    @androidx.annotation.NonNull
    public final ImageView arrowImage;
    @androidx.annotation.NonNull
    public final TextView versionText;
    @androidx.annotation.NonNull
    public final ImageView chevronImage;
    @androidx.annotation.NonNull
    public final ImageView dotImage;
    @androidx.annotation.NonNull
    public final ImageView redDotImage;

    /**
     * All 25 views are positional. Many share a type: there are ten RelativeLayouts and five
     * ImageViews. A subclass that passes them in another order still compiles but binds the wrong
     * views, for example swapping agreementLayout and permissionLayout.
     */
    protected SettingsBinding(Object obj, View root, int localFieldCount, ImageView titleBackground, RelativeLayout headerLayout, TextView statusBarSpacer, TextView titleText, LinearLayout listLayout, RelativeLayout accountLayout, RelativeLayout passwordLayout, RelativeLayout privacyLayout, RelativeLayout newsRemindLayout, RelativeLayout teenModeLayout, RelativeLayout logoutLayout, RelativeLayout serviceLayout, RelativeLayout agreementLayout, RelativeLayout permissionLayout, Switch pushSwitch, Switch teenModeSwitch, RelativeLayout profileLayout, CircleImageView avatarImage, CircleImageView badgeImage, TextView nameText, ImageView arrowImage, TextView versionText, ImageView chevronImage, ImageView dotImage, ImageView redDotImage) {
        // localFieldCount goes to ViewDataBinding first; the fields are then assigned one per
        // parameter in declaration order.
        super(obj, root, localFieldCount);
        this.titleBackground = titleBackground;
        this.headerLayout = headerLayout;
        this.statusBarSpacer = statusBarSpacer;
        this.titleText = titleText;
        this.listLayout = listLayout;
        this.accountLayout = accountLayout;
        this.passwordLayout = passwordLayout;
        this.privacyLayout = privacyLayout;
        this.newsRemindLayout = newsRemindLayout;
        this.teenModeLayout = teenModeLayout;
        this.logoutLayout = logoutLayout;
        this.serviceLayout = serviceLayout;
        this.agreementLayout = agreementLayout;
        this.permissionLayout = permissionLayout;
        this.pushSwitch = pushSwitch;
        this.teenModeSwitch = teenModeSwitch;
        this.profileLayout = profileLayout;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.arrowImage = arrowImage;
        this.versionText = versionText;
        this.chevronImage = chevronImage;
        this.dotImage = dotImage;
        this.redDotImage = redDotImage;
    }

    /**
     * Inflates fragment_a12_set and adds the root to viewGroup only when attachToParent is true;
     * viewGroup may be null.
     */
    @androidx.annotation.NonNull
    public static SettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view tree of this layout instead of inflating, using the default
     * component.
     */
    public static SettingsBinding bindView(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The inflate paths that take a parent end here. The ViewDataBinding from inflateInternal is
     * cast to SettingsBinding, and obj is the DataBindingComponent typed as Object.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static SettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object obj) {
        return (SettingsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_a12_set, viewGroup, attachToParent, obj);
    }

    /**
     * Inflates with no parent and without attaching, through the overload that takes a component.
     */
    @androidx.annotation.NonNull
    public static SettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false to inflateInternal, so the returned root has no parent.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static SettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (SettingsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_a12_set, null, false, obj);
    }

    /**
     * This is the target of bindView, and giving the layout id lets ViewDataBinding.bind create
     * the binding for fragment_a12_set.
     */
    @Deprecated
    public static SettingsBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (SettingsBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_a12_set);
    }
}
