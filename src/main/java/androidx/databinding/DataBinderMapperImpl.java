/*
 * Picks the binding class for an inflated layout. getDataBinder first checks that the root view's
 * tag is "layout/<entry name>_0", then switches on the layout id and builds the matching binding
 * with the component and root view. Each binding constructor maps its own views into fields, so
 * the mapper keeps no state and every call returns a new object. A layout id with no case returns
 * null instead of throwing.
 */
package androidx.databinding;

import android.view.View;

import cc.orange.R;
import cc.orange.binding.A12InfoBindingImpl;
import cc.orange.binding.ActivityA12ConBindingImpl;
import cc.orange.binding.ActivityA12LoginBindingImpl;
import cc.orange.binding.ActivityConvekfBindingImpl;
import cc.orange.binding.ActivityLoginBindingImpl;
import cc.orange.binding.ActivityMainA21BindingImpl;
import cc.orange.binding.ActivityMainBindingImpl;
import cc.orange.binding.ActivityMateBindingImpl;
import cc.orange.binding.ActivityRecycleBinBindingImpl;
import cc.orange.binding.ActivityWebViewBindingImpl;
import cc.orange.binding.ConversationListAltBindingImpl;
import cc.orange.binding.ConversationListBindingImpl;
import cc.orange.binding.DiscoverBindingImpl;
import cc.orange.binding.FaceFragmentBindingImpl;
import cc.orange.binding.FateShakeBindingImpl;
import cc.orange.binding.FragmentHomeBindingImpl;
import cc.orange.binding.FragmentMessageBindingImpl;
import cc.orange.binding.FragmentMineBindingImpl;
import cc.orange.binding.FragmentMsgBindingImpl;
import cc.orange.binding.FragmentMsgListBindingImpl;
import cc.orange.binding.InfoMsgBindingImpl;
import cc.orange.binding.KfA2BindingImpl;
import cc.orange.binding.MsgListBindingImpl;
import cc.orange.binding.SettingsBindingImpl;
import cc.orange.binding.ShellLikeBindingImpl;
import cc.orange.binding.ShellNoteBindingImpl;
import cc.orange.binding.ViewEmptyBindingImpl;

/**
 * The app's layout-to-binding table, which the data binding compiler generates in a normal build: one
 * concrete binding class for each data binding layout.
 */
public class DataBinderMapperImpl {
    /**
     * Expects view to be the root inflated from layoutId. A root with a tag from another layout is
     * rejected before any binding is built.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A root with no tag at all fails here with a RuntimeException, before any resource
        // lookup.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Turns the id into its short entry name, e.g. R.layout.activity_main gives
        // "activity_main". An id unknown to the resources throws Resources.NotFoundException.
        String name = view.getResources().getResourceEntryName(layoutId);
        // For activity_main the expected tag is "layout/activity_main_0". The comparison uses
        // String.equals, so a tag of any other type, or a root from a different layout, throws
        // IllegalArgumentException.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // Each layout id has its own case, and class names don't always follow layout names:
        // activity_a12_info gives A12InfoBindingImpl, activity_conversation_list_a2 gives
        // ConversationListAltBindingImpl, and fragment_a12_set gives SettingsBindingImpl. A new
        // data binding layout needs a case here, or its tag check passes and the result is null.
        switch (layoutId) {
            case R.layout.activity_a12_con:
                return new ActivityA12ConBindingImpl(component, view);
            case R.layout.activity_a12_info:
                return new A12InfoBindingImpl(component, view);
            case R.layout.activity_a12_login:
                return new ActivityA12LoginBindingImpl(component, view);
            case R.layout.activity_convekf:
                return new ActivityConvekfBindingImpl(component, view);
            case R.layout.activity_conversation_list:
                return new ConversationListBindingImpl(component, view);
            case R.layout.activity_conversation_list_a2:
                return new ConversationListAltBindingImpl(component, view);
            case R.layout.activity_fate_shake:
                return new FateShakeBindingImpl(component, view);
            case R.layout.activity_info_msg:
                return new InfoMsgBindingImpl(component, view);
            case R.layout.activity_kf_a2:
                return new KfA2BindingImpl(component, view);
            case R.layout.activity_login:
                return new ActivityLoginBindingImpl(component, view);
            case R.layout.activity_main:
                return new ActivityMainBindingImpl(component, view);
            case R.layout.activity_main_a21:
                return new ActivityMainA21BindingImpl(component, view);
            case R.layout.activity_mate:
                return new ActivityMateBindingImpl(component, view);
            case R.layout.activity_recycle_bin:
                return new ActivityRecycleBinBindingImpl(component, view);
            case R.layout.activity_shell_like:
                return new ShellLikeBindingImpl(component, view);
            case R.layout.activity_shell_note:
                return new ShellNoteBindingImpl(component, view);
            case R.layout.activity_web_view:
                return new ActivityWebViewBindingImpl(component, view);
            case R.layout.fragment_a12_msg_list:
                return new MsgListBindingImpl(component, view);
            case R.layout.fragment_a12_set:
                return new SettingsBindingImpl(component, view);
            case R.layout.fragment_discover2:
                return new DiscoverBindingImpl(component, view);
            case R.layout.fragment_face_a1:
                return new FaceFragmentBindingImpl(component, view);
            case R.layout.fragment_home:
                return new FragmentHomeBindingImpl(component, view);
            case R.layout.fragment_message:
                return new FragmentMessageBindingImpl(component, view);
            case R.layout.fragment_mine:
                return new FragmentMineBindingImpl(component, view);
            case R.layout.fragment_msg:
                return new FragmentMsgBindingImpl(component, view);
            case R.layout.fragment_msg_list:
                return new FragmentMsgListBindingImpl(component, view);
            case R.layout.view_empty:
                return new ViewEmptyBindingImpl(component, view);
            // Reached by a layout that has the right tag but no case. Callers get null and must
            // check for it before using the binding.
            default:
                return null;
        }
    }
}
