/*
 * Shows a fixed notice screen that reuses the support chat layout with its own title and makes no
 * network requests. setupViews sizes the status-bar spacer, wires only the back arrow, and gives
 * the adapter, in mode 3, a list holding one blank Data entry. The adapter decides what that entry
 * displays.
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
import cc.orange.binding.ActivityConvekfBinding;
import cc.orange.entity.KFChatListEntity.Data;
import cc.orange.utils.StatusBarUtil;

import app.monitor.PageMonitor;

import java.util.ArrayList;
import java.util.List;

public class ConverNotesFActivity extends BaseActivity implements View.OnClickListener {
    private ActivityConvekfBinding binding;
    private MsgCon4KFAdapter adapter;

    private String userId;

    private List<Data> messageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same pan mode as the chat screen, so the window shifts instead of resizing if a
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_convekf);
        setupViews();
        binding.converListTitle1View.setText("重要通知");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with pageStart in onResume so each foreground span is reported under
        // getLocalClassName().
        PageMonitor.pageEnd(this, this.getLocalClassName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageMonitor.pageStart(this, this.getLocalClassName());
    }


    private void setupViews() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(this));
        binding.talktabTopView.setLayoutParams(params);
        binding.msginfoBackView.setOnClickListener(this);

        // This blank entry is the list's only content and nothing changes the list later, so its
        // size stays 1.
        Data data = new Data();
        messageList.add(data);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.talkMsgListView.setLayoutManager(linearLayoutManager);
        // 3 is the adapter mode for this screen; the chat screen passes 1 over the same layout.
        adapter = new MsgCon4KFAdapter(messageList, 3);
        binding.talkMsgListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow has this listener, so every other id falls through.
        switch (v.getId()) {
            case R.id.msginfo_back:
                finish();
                break;
            default:
                break;
        }
    }


}
