/*
 * Shows three fragment pages in a ViewPager2 under a custom three-tab bar and opens on the middle
 * page. selectTab is the single place that restyles the tabs and moves the pager, and it runs both
 * from tab taps and from the pager's page-selected callback, so swiping and tapping update the bar
 * the same way. Tab indexes follow the order of the fragments list: 0 message list, 1 face page, 2
 * settings.
 */
package cc.orange.mainView;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cc.orange.R;
import cc.orange.binding.ActivityMainA21Binding;

import app.permission.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class MainA21Activity extends AppCompatActivity implements View.OnClickListener {
    private ActivityMainA21Binding binding;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentListAdapter pagerAdapter;
    private SpUtils spUtils;

    /**
     * The selected tab gets the rounded background and its active icon, the other two get white
     * and their inactive icons, and the pager then moves to the same index.
     */
    private void selectTab(int index) {
        // The background drawable is cleared before the color is set, so the color is not drawn
        // under an old drawable.
        binding.rootRelativeLayout.setBackgroundResource(0);
        binding.rootRelativeLayout.setBackgroundColor(getResources().getColor(R.color.color_f7));
        binding.holeTab.setBackgroundResource(index == 1 ? R.drawable.shape_a2_hometab_back
                : R.color.white);
        binding.chatTab.setBackgroundResource(index == 0 ? R.drawable.shape_a2_hometab_back
                : R.color.white);
        binding.mineTab.setBackgroundResource(index == 2 ? R.drawable.shape_a2_hometab_back
                : R.color.white);
        binding.chatTabIcon.setImageResource(index == 0 ? R.drawable.icon_a21_img3_c : R.drawable.icon_a21_img3_d);
        binding.holeTabIcon.setImageResource(index == 1 ? R.drawable.icon_a21_img_c : R.drawable.icon_a21_img1_d);
        binding.mineTabIcon.setImageResource(index == 2 ? R.drawable.icon_a21_img2_c : R.drawable.icon_a21_img2_d);
        binding.viewPager.setCurrentItem(index);
    }

    private void initViewPager() {
        selectTab(1);
        binding.holeTab.setOnClickListener(this);
        binding.mineTab.setOnClickListener(this);
        binding.chatTab.setOnClickListener(this);
        fragments.add(new MsgListFragment());
        fragments.add(new FaceFragment());
        fragments.add(new SettingsFragment());
        pagerAdapter = new FragmentListAdapter(this, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // With only three pages, a limit of 3 keeps every page's fragment alive while switching.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab bar in step with swipes by sending the new position through
                // selectTab.
                selectTab(position);
            }
        });
        binding.viewPager.setCurrentItem(1);
    }

    @Override
    public void onClick(View v) {
        // The three ids map to pager indexes 0, 1 and 2, the same order as the fragments list.
        switch (v.getId()) {
            case R.id.home_rel1:
                selectTab(0);
                break;
            case R.id.home_rel2:
                selectTab(1);
                break;
            case R.id.home_rel3:
                selectTab(2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_a21);
        spUtils = new SpUtils();
        initViewPager();
    }
}
