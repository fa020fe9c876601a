package cc.orange.mainView;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.orange.R;
import cc.orange.adapter.RecycleBInAdapter;
import cc.orange.base.BaseActivity;
import cc.orange.binding.ActivityRecycleBinBinding;
import cc.orange.entity.BlockListEntity;
import cc.orange.http.ApiService;
import cc.orange.utils.MessageUtils;
import cc.orange.utils.StatusBarUtil;

import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.Call;
import com.xcheng.retrofit.DefaultCallback;
import com.xcheng.retrofit.HttpError;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import org.greenrobot.eventbus.EventBus;

public class RecycleBinActivity extends BaseActivity implements View.OnClickListener {
    private ActivityRecycleBinBinding binding;
    private List<BlockListEntity.Data> blockedUsers = new ArrayList<>();
    private RecycleBInAdapter adapter;
    private void loadBlockList() {
        RetrofitFactory.create(ApiService.class)
                .blockList(getToken())
                .enqueue(new DefaultCallback<BlockListEntity>() {
                    @Override
                    public void onStart(Call<BlockListEntity> call) {
                        RecycleBinActivity.this.showLoading(RecycleBinActivity.this);
                    }

                    @Override
                    public void onError(Call<BlockListEntity> call, HttpError error) {
                        RecycleBinActivity.this.dismissLoading();
                    }

                    @Override
                    public void onSuccess(Call<BlockListEntity> call, BlockListEntity response) {
                        RecycleBinActivity.this.dismissLoading();
                        if(response.getCode()==0){
                            blockedUsers.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        }else{
                            MessageUtils.showToast(response.getMsg());
                        }

                    }
                });


    }

    private void initViews() {
        // 设置状态栏高度
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarUtil.getStatusBarHeight(this));
        binding.statusBarSpacer.setLayoutParams(layoutParams);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecycleBInAdapter(blockedUsers);
        binding.recyclerList.setAdapter(adapter);
        adapter.setListener(new RecycleBInAdapter.OnRecycleBinClickListener() {
            @Override
            public void onRestore(int position) {
                // 处理恢复事件
                String userId =  blockedUsers.get(position).getBlockUserId()+"";
                unblockUser(userId);

            }
        });
        binding.backImage.setOnClickListener(this);
        binding.clearAllLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msginfo_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//        变量赋值绑定视图
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycle_bin);
        initViews();
        loadBlockList();

    }


    private void unblockUser(String userId) {
        String json = "{\"blockUserId\": \"" + userId + "\"}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitFactory.create(ApiService.class)
                .blockRemove(getToken(),requestBody)
                .enqueue(new DefaultCallback<BlockListEntity>() {
                    @Override
                    public void onStart(Call<BlockListEntity> call) {
                        RecycleBinActivity.this.showLoading(RecycleBinActivity.this);
                    }

                    @Override
                    public void onError(Call<BlockListEntity> call, HttpError error) {
                        RecycleBinActivity.this.dismissLoading();
                        MessageUtils.showToast("出错了，请稍后重试");
                    }

                    @Override
                    public void onSuccess(Call<BlockListEntity> call, BlockListEntity response) {
                        RecycleBinActivity.this.dismissLoading();
                        if(response.getCode()==0){
                            // 提示恢复成功！
                            MessageUtils.showToast("恢复成功");
                            blockedUsers.clear();
                            adapter.notifyDataSetChanged();
                            loadBlockList();
                            // 发送刷新
                            EventBus.getDefault().post("home_refres");
                        }else{
                            // 提示错误原因
                            MessageUtils.showToast(response.getMsg());
                        }

                    }
                });
    }

}
