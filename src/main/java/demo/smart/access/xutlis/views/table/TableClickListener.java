package demo.smart.access.xutlis.views.table;

import android.view.View;

//表格点击监听
public interface TableClickListener {
    //点击子项
    void onItemClick(View view, int position);
    //点击返回
    void onBackClick();
}
