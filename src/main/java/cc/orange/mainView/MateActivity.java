package cc.orange.mainView;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cc.orange.R;
import cc.orange.base.BaseActivity;
import cc.orange.binding.ActivityMateBinding;

public class MateActivity extends BaseActivity implements View.OnClickListener {
    private ActivityMateBinding binding;

    private void initListeners() {
        binding.mateRel2.setOnClickListener(this);
        binding.mateRel1.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mate_rel2:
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mate);
       initListeners();
    }
}
