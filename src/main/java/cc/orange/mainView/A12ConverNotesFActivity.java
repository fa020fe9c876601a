/*
 * Shows a fixed "重要通知" notice screen under a header styled like the customer-service chat. Its
 * list holds a single blank KFChatListEntity.Data, drawn by MsgCon4KFAdapter with the value 3.
 * Nothing is loaded from the network, and the list contents do not change after initViews.
 */
package cc.orange.mainView;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.orange.R;
import cc.orange.adapter.MsgCon4KFAdapter;
import cc.orange.base.BaseActivity;
import cc.orange.binding.ActivityA12ConBinding;
import cc.orange.entity.KFChatListEntity;
import cc.orange.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import app.monitor.PageMonitor;

public class A12ConverNotesFActivity extends BaseActivity implements View.OnClickListener {

    private ActivityA12ConBinding binding;
    //用于存放数据
    private List<KFChatListEntity.Data> dataList = new ArrayList<>();
    private String mTitle;
    private MsgCon4KFAdapter adapter;

    private void initViews() {
        // Spacer height equals the status bar height, so the title starts just below it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(this));
        // 将新的布局参数设置给原生View
        binding.statusBarSpacer.setLayoutParams(layoutParams);
        // The back image forwards to onClick, which finishes only when the clicked view's id is
        // msginfo_back.
        binding.backImage.setOnClickListener(this::onClick);
        KFChatListEntity.Data data = new KFChatListEntity.Data();
        // The one default entry is what the adapter renders; an empty list would show nothing.
        dataList.add(data);

        //创建并设置Adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.listView.setLayoutManager(layoutManager);
        // The same adapter serves the chat screen with 1; here 3 is passed with this one-item
        // list.
        adapter = new MsgCon4KFAdapter(dataList, 3);
        binding.listView.setAdapter(adapter);
        binding.titleBackground.setBackgroundResource(R.drawable.icon_a1_titleback);
        binding.backImage.setImageResource(R.drawable.icon_back_img1);
        binding.titleText.setTextColor(getResources().getColor(R.color.white));
        binding.sendButton.setTextColor(getResources().getColor(R.color.white));
        binding.sendButton.setBackgroundResource(R.drawable.shape_login_a12_btn);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == cc.orange.R.id.msginfo_back) {
           finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_a12_con);
        initViews();
         // The title is set after initViews, once the binding exists and the header is styled.
         binding.titleText.setText("重要通知");

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page timing is reported under the local class name, ended on pause and restarted on
        // resume.
        PageMonitor.pageEnd(this, getLocalClassName());

    }

    @Override
    protected void onResume() {
        super.onResume();
        PageMonitor.pageStart(this, getLocalClassName());

    }
}
