/*
 * Declares typed references to the views of the fragment_mine layout, with static factories that
 * inflate that layout or bind an existing view tree. The no-component overloads look up
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_mine and cast the
 * result. FragmentMineBindingImpl supplies the views: it maps the layout's ids to array slots and
 * passes the cast slots to the protected constructor. That constructor stores each view in a final
 * field, so the references stay fixed from construction on.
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

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import cc.orange.utils.CircleImageView;

/**
 * Abstract; FragmentMineBindingImpl is the concrete subclass and adds the root layout field and
 * the dirty-flag handling.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    /**
     * discItemRel2 and discItemRel3 are filled from the views with ids disc_item_rel2 and
     * disc_item_rel3, which sit in slots 7 and 8 of FragmentMineBindingImpl.
     */
    @androidx.annotation.NonNull

    public final RelativeLayout discItemRel2;
    @androidx.annotation.NonNull

    public final RelativeLayout discItemRel3;
    /**
     * mineImg1 and mineImg1Alt are both CircleImageView, taken from mine_img1 (slot 2) and
     * mine_img1_1 (slot 1). Because the types match, swapping the two constructor arguments
     * compiles and silently exchanges the views.
     */
    @androidx.annotation.NonNull

    public final CircleImageView mineImg1;
    @androidx.annotation.NonNull

    public final CircleImageView mineImg1Alt;
    @androidx.annotation.NonNull

    public final ImageView mineImg2;
    /**
     * mineImg2Alt holds the view with id mine_img2_1 (slot 5) and mineImg2 the view with id
     * mine_img2 (slot 6).
     */
    @androidx.annotation.NonNull

    public final ImageView mineImg2Alt;
    /**
     * mineImg3 to mineImg6 come from mine_img3 to mine_img6, which sit in slots 23, 27, 29 and 25,
     * so slot order differs from number order.
     */
    @androidx.annotation.NonNull

    public final ImageView mineImg3;
    @androidx.annotation.NonNull

    public final ImageView mineImg4;
    @androidx.annotation.NonNull

    public final ImageView mineImg5;
    @androidx.annotation.NonNull

    public final ImageView mineImg6;
    /**
     * The only LinearLayout among the fields; FragmentMineBindingImpl casts slot 9 (mine_line1) to
     * it.
     */
    @androidx.annotation.NonNull

    public final LinearLayout mineLine1;
    @androidx.annotation.NonNull

    public final RelativeLayout mineRel1;
    @androidx.annotation.NonNull

    public final RelativeLayout mineRel2;
    @androidx.annotation.NonNull

    public final RelativeLayout mineRel3;
    /**
     * Typed as CardView although the other mineRel fields are RelativeLayout. Slot 16 (mine_rel4)
     * must hold a CardView, or the cast in FragmentMineBindingImpl throws ClassCastException.
     */
    @androidx.annotation.NonNull

    public final CardView mineRel4;
    @androidx.annotation.NonNull

    public final RelativeLayout mineRel5;
    @androidx.annotation.NonNull

    public final RelativeLayout mineRel6;
    @androidx.annotation.NonNull

    public final RelativeLayout mineRel7;
    @androidx.annotation.NonNull

    public final RelativeLayout mineRel8;
    /**
     * An android.widget.Switch cast from slot 33 (mine_switch).
     */
    @androidx.annotation.NonNull

    public final Switch mineSwitch;
    /**
     * The TextView fields and their parameters follow text order, so mineText10 and mineText11
     * come between mineText1 and mineText2. A caller counting numerically would pass views to the
     * wrong fields.
     */
    @androidx.annotation.NonNull

    public final TextView mineText1;
    @androidx.annotation.NonNull

    public final TextView mineText10;
    @androidx.annotation.NonNull

    public final TextView mineText11;
    @androidx.annotation.NonNull

    public final TextView mineText2;
    @androidx.annotation.NonNull

    public final TextView mineText4;
    @androidx.annotation.NonNull

    public final TextView mineText5;
    @androidx.annotation.NonNull

    public final TextView mineText6;
    @androidx.annotation.NonNull

    public final TextView mineText7;
    @androidx.annotation.NonNull

    public final TextView mineText8;
    @androidx.annotation.NonNull

    public final TextView mineText9;
    /**
     * Comes from slot 30 (setting_cardview); it is the second CardView field besides mineRel4.
     */
    @androidx.annotation.NonNull

    public final CardView settingCardView;
    /**
     * The settingClick fields also follow text order (1, 10, 11, 2 and so on), while their slots
     * in FragmentMineBindingImpl are 34, 31, 42, 35 and so on. Field order, parameter order and
     * slot order therefore all differ.
     */
    @androidx.annotation.NonNull

    public final RelativeLayout settingClick1;
    @androidx.annotation.NonNull

    public final RelativeLayout settingClick10;
    @androidx.annotation.NonNull

    public final RelativeLayout settingClick11;
    @androidx.annotation.NonNull

    public final RelativeLayout settingClick2;
    @androidx.annotation.NonNull

    public final RelativeLayout settingClick3;
    @androidx.annotation.NonNull

    public final RelativeLayout settingClick4;
    @androidx.annotation.NonNull

    public final RelativeLayout settingClick5;
    @androidx.annotation.NonNull

    public final RelativeLayout settingClick6;
    @androidx.annotation.NonNull

    public final RelativeLayout settingClick7;
    @androidx.annotation.NonNull

    public final RelativeLayout settingClick9;
    /**
     * Slot 38 (setting_text4); it is the last constructor argument.
     */
    @androidx.annotation.NonNull

    public final TextView settingText4;
    /**
     * Forty-two view arguments follow localFieldCount, one for each id FragmentMineBindingImpl
     * maps. Each is stored in the field of the same name.
     */
    protected FragmentMineBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout discItemRel2
        , RelativeLayout discItemRel3
        , CircleImageView mineImg1
        , CircleImageView mineImg1Alt
        , ImageView mineImg2
        , ImageView mineImg2Alt
        , ImageView mineImg3
        , ImageView mineImg4
        , ImageView mineImg5
        , ImageView mineImg6
        , LinearLayout mineLine1
        , RelativeLayout mineRel1
        , RelativeLayout mineRel2
        , RelativeLayout mineRel3
        , CardView mineRel4
        , RelativeLayout mineRel5
        , RelativeLayout mineRel6
        , RelativeLayout mineRel7
        , RelativeLayout mineRel8
        , Switch mineSwitch
        , TextView mineText1
        , TextView mineText10
        , TextView mineText11
        , TextView mineText2
        , TextView mineText4
        , TextView mineText5
        , TextView mineText6
        , TextView mineText7
        , TextView mineText8
        , TextView mineText9
        , CardView settingCardView
        , RelativeLayout settingClick1
        , RelativeLayout settingClick10
        , RelativeLayout settingClick11
        , RelativeLayout settingClick2
        , RelativeLayout settingClick3
        , RelativeLayout settingClick4
        , RelativeLayout settingClick5
        , RelativeLayout settingClick6
        , RelativeLayout settingClick7
        , RelativeLayout settingClick9
        , TextView settingText4
    ) {
        // localFieldCount goes to ViewDataBinding unchanged; FragmentMineBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.discItemRel2 = discItemRel2;
        this.discItemRel3 = discItemRel3;
        this.mineImg1 = mineImg1;
        this.mineImg1Alt = mineImg1Alt;
        this.mineImg2 = mineImg2;
        this.mineImg2Alt = mineImg2Alt;
        this.mineImg3 = mineImg3;
        this.mineImg4 = mineImg4;
        this.mineImg5 = mineImg5;
        this.mineImg6 = mineImg6;
        this.mineLine1 = mineLine1;
        this.mineRel1 = mineRel1;
        this.mineRel2 = mineRel2;
        this.mineRel3 = mineRel3;
        this.mineRel4 = mineRel4;
        this.mineRel5 = mineRel5;
        this.mineRel6 = mineRel6;
        this.mineRel7 = mineRel7;
        this.mineRel8 = mineRel8;
        this.mineSwitch = mineSwitch;
        this.mineText1 = mineText1;
        this.mineText10 = mineText10;
        this.mineText11 = mineText11;
        this.mineText2 = mineText2;
        this.mineText4 = mineText4;
        this.mineText5 = mineText5;
        this.mineText6 = mineText6;
        this.mineText7 = mineText7;
        this.mineText8 = mineText8;
        this.mineText9 = mineText9;
        this.settingCardView = settingCardView;
        this.settingClick1 = settingClick1;
        this.settingClick10 = settingClick10;
        this.settingClick11 = settingClick11;
        this.settingClick2 = settingClick2;
        this.settingClick3 = settingClick3;
        this.settingClick4 = settingClick4;
        this.settingClick5 = settingClick5;
        this.settingClick6 = settingClick6;
        this.settingClick7 = settingClick7;
        this.settingClick9 = settingClick9;
        this.settingText4 = settingText4;
    }

    @androidx.annotation.NonNull
    public static FragmentMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; root receives the tree only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static FragmentMineBinding bind(@androidx.annotation.NonNull View view) {
        // view must be the root of a fragment_mine tree; the result is cast to
        // FragmentMineBinding.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding made for fragment_mine is not a
        // FragmentMineBinding.
        return (FragmentMineBinding) ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }


    @androidx.annotation.NonNull
    public static FragmentMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentMineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // With no parent, the inflated root is returned unattached, and the caller adds it to a
        // container.
        return (FragmentMineBinding) ViewDataBinding.inflateInternal(inflater, cc.orange.R.layout.fragment_mine, null, false, bindingComponent);
    }


    @Deprecated
    public static FragmentMineBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Uses the given component instead of the default one; the cast fails for a binding of
        // another type.
        return (FragmentMineBinding) ViewDataBinding.bind(bindingComponent, view, cc.orange.R.layout.fragment_mine);
    }
}
