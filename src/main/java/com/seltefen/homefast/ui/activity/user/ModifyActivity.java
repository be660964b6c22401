/*
 * Edits the user's name. The screen opens with the title and a User passed in the intent and
 * pre-fills the text field with that user's name. A tap on the header's save menu validates the
 * input and then sends the profile to the server. checkData writes the typed name into userEntity,
 * and save submits that user's fields with the new name. On code 1 the updated user is stored
 * locally, an ME_REFRESH_LOCALDATA flag is posted and the screen closes.
 */
package com.seltefen.homefast.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.utils.UserUtils;

import okhttp3.Request;

import org.simple.eventbus.EventBus;

public class ModifyActivity extends BaseActivity {
    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.etContent)
    EditText          etContent;
    private String title = "";
    private String userName="";
    private User userEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        // The user arrives as a Parcelable extra. Without it the field stays empty and save is
        // never reached, since checkData refuses a missing user.
        userEntity = getIntent().getParcelableExtra("user");
        initView();
    }

    private void initView() {
        generalHeadLayout.setTitle(title);
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        generalHeadLayout.setRightMenu(-1, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkData()){
                    save();
                }
            }
        });
        if(null != userEntity)etContent.setText(userEntity.getUsername());
    }
    /**
     * Rejects empty input, and saves nothing without a user. Otherwise it writes the name into
     * userEntity so save sends it. This local change happens before the server replies.
     */
    private boolean checkData() {
        boolean result = false;
        userName = etContent.getText().toString();

        if (TextUtils.isEmpty(userName)){
            Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
        }else if(null != userEntity){
            userEntity.setUsername(userName);
            result =  true;
        }
        return result;
    }

    private void save() {
        showLoading();
        // The mid and token from the passed user go with the request. Phone and header image are
        // sent as they came in the intent, and only the name differs.
        ApiService.modifyUserInfo(userEntity.getMid(), userEntity.getToken(), userEntity.getUsername(), userEntity.getTelphone(), userEntity.getHeader_img(), new OKHttpManager.ResultCallback<BaseResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
                Toast.makeText(ModifyActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResult response) {
                Toast.makeText(ModifyActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                dismissLoading();
                // On code 1 UserUtils stores the edited userEntity, and the flag tells listeners
                // to reload local user data. Other codes keep the screen open for another try.
                if(1 == response.getCode()){
                    UserUtils.updateUser(ModifyActivity.this, userEntity);
                    EventBus.getDefault().post(true, "ME_REFRESH_LOCALDATA");
                    finish();
                }
            }
        }, this);
    }
}
