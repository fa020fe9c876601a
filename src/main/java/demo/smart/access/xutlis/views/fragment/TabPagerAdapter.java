/*
 * Supplies a FragmentPagerAdapter with pages added through addFragment, which appends a fragment,
 * a title and an icon to three parallel lists so that all three share one index. The pager then
 * reads the page count, the fragment and the title by that index.
 */
package demo.smart.access.xutlis.views.fragment;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

//数据适配器
public class TabPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public List<Drawable> icons = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.clear();
        titles.clear();
    }
    /**
     * Appending to all three lists together keeps each position's fragment, title and icon
     * aligned.
     */
    public void addFragment(Fragment fragment, String title, Drawable icon){
        fragments.add(fragment);
        titles.add(title);
        icons.add(icon);
    }
    //指定位置的Fragment
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    //页面数量
    @Override
    public int getCount() {
        return fragments.size();
    }

    //页面标题
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }


}
