/*
 * Shows and edits the signed-in user's profile: header image, name, points, phone, a count from
 * account info, and a logout button. Changing the avatar runs as a chain. onActivityResult
 * previews the picked file and uploadImg sends it. On success the returned value becomes
 * userEntity's header_img, and save posts the whole profile. When save succeeds it stores the user
 * and posts "ME_REFRESH_LOCALDATA", which this activity's own refresh also receives, so the screen
 * reloads itself. The EventBus registration from onCreate is undone in onDestroy, which also
 * cancels pending requests.
 */
package com.seltefen.homefast.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.AccountInfoEntity;
import com.seltefen.homefast.bean.AccountInfoResult;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.bean.UploadResult;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.ui.dialog.ExitFragmentDialog;
import com.seltefen.homefast.utils.Starter;
import com.seltefen.homefast.utils.UserUtils;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Request;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.ivUserHead)
    ImageView ivUserHead;
    @BindView(R.id.rlAvatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ivMoneyArrow)
    ImageView ivMoneyArrow;
    @BindView(R.id.rlUserName)
    RelativeLayout rlUserName;
    @BindView(R.id.rlDescribe)
    RelativeLayout rlDescribe;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvFansNum)
    TextView tvFansNum;
    @BindView(R.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R.id.btnLogOut)
    Button btnLogOut;
    private User userEntity;
    private AccountInfoEntity accountInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        EventBus.getDefault().register(this);
        // Binding has to happen before initView and getAccountInfo, because both write into the
        // bound views.
        ButterKnife.bind(this);
        // userEntity is the working copy that uploadImg mutates and save sends; it is reloaded
        // from getCurrentUser here and in refresh.
        userEntity = getCurrentUser();
        initView();
        getAccountInfo();
    }

    /**
     * refresh calls this again, so the title, back listener, texts and button visibility are all
     * reset on each call.
     */
    private void initView() {
        generalHeadLayout.setTitle("个人信息");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no current user, the texts keep whatever they already showed.
        if (getCurrentUser() != null) {
            loadHeader(ivUserHead, getCurrentUser().getHeader_img());
            tvUserName.setText(getCurrentUser().getUsername());
            // This points value is later overwritten by getAccountInfo when its response code is
            // 1.
            tvScore.setText(getCurrentUser().getPoints() + "");
            tvUserPhone.setText(getCurrentUser().getTelphone());
        }
        // The logout button is shown only when the stored user's role equals "2". Otherwise it is
        // GONE and takes no layout space.
        if (UserUtils.getUser(this) != null && "2".equals(UserUtils.getUser(this).getRole())) {
            btnLogOut.setVisibility(View.VISIBLE);
        } else {
            btnLogOut.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves all five clickable ids. rlDescribe has no case, so tapping it does
     * nothing here.
     */
    @OnClick({R.id.rlAvatar, R.id.rlUserName, R.id.rlDescribe, R.id.btnLogOut, R.id.rlFans})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlAvatar:
                // The selection comes back through onActivityResult under
                // ImageSelectorActivity.REQUEST_IMAGE.
                ImageSelectorActivity.start(UserInfoActivity.this, 1, 2, true, true, true);
                break;
            case R.id.rlUserName:
                Starter.startModifyActivity(this, "修改昵称", getCurrentUser());
                break;
            case R.id.rlFans:
                Starter.startRecommededActivity(this);
                break;
            case R.id.btnLogOut:
                ExitFragmentDialog exitFragmentDialog = ExitFragmentDialog.newInstance("", "");
                exitFragmentDialog.addOnExitListener(new ExitFragmentDialog.OnExitFragmentInteractionListener() {
                    @Override
                    public void exit() {
                        // 退出登录
                        UserUtils.logOut(UserInfoActivity.this);
                        finish();
                        // The stored user is cleared and this screen finished before "APP_EXIT" is
                        // posted to other subscribers.
                        EventBus.getDefault().post(true, "APP_EXIT");
                    }
                });
                exitFragmentDialog.show(getSupportFragmentManager(), ExitFragmentDialog.class.getSimpleName());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image selector's REQUEST_IMAGE with RESULT_OK is handled. A cancelled pick changes nothing.
        if (requestCode == ImageSelectorActivity.REQUEST_IMAGE && resultCode == RESULT_OK) {
            // 图片选择结果回调
            ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
            // Only the first path is used, and an empty or missing list is ignored.
            if (images != null && images.size() > 0) {
                // The local file is shown as a preview right away; the upload's failure branches
                // restore the server image.
                loadLocalHeader(ivUserHead, images.get(0));
                uploadImg(new File(images.get(0)));
            }
        }
    }

    /**
     * 保存个人信息
     */
    private void save(boolean isUploadImg) {
        // uploadImg calls this with false because its loading indicator is already showing, so it
        // is not shown twice.
        if (isUploadImg) {
            showLoading();
        }
        // Every field is sent from userEntity, including the header_img that uploadImg just set.
        ApiService.modifyUserInfo(userEntity.getMid(), userEntity.getToken(), userEntity.getUsername(),
                userEntity.getTelphone(), userEntity.getHeader_img(), new OKHttpManager.ResultCallback<BaseResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dismissLoading();
                        Toast.makeText(UserInfoActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseResult response) {
                        // The server message is toasted whatever the code; only code 1 persists
                        // the change.
                        Toast.makeText(UserInfoActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        dismissLoading();
                        if (1 == response.getCode()) {
                            // Persisting before posting matters: refresh re-reads getCurrentUser,
                            // so the stored user must already hold the new values.
                            UserUtils.updateUser(UserInfoActivity.this, userEntity);
                            EventBus.getDefault().post(true, "ME_REFRESH_LOCALDATA");
                            loadHeader(ivUserHead, userEntity.getHeader_img());
                        }
                    }
                }, this);
    }

    /**
     * 上传图片
     */
    private void uploadImg(File imageFile) {
        // On the success path this loading indicator stays up until save's callback dismisses it;
        // each failure branch dismisses it here.
        showLoading();
        ApiService.uploadFile(imageFile, getUserMid(), getUserToken(), new OKHttpManager.ResultCallback<UploadResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
                // The preview is replaced with the stored user's image, and userEntity is left
                // unchanged on failure.
                loadHeader(ivUserHead, getCurrentUser().getHeader_img());
                Toast.makeText(UserInfoActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(UploadResult response) {
                if (1 == response.getCode()) {
                    // The upload response's data becomes the new header_img value, which save then
                    // submits.
                    userEntity.setHeader_img(response.getData());
                    save(false);
                } else {
                    dismissLoading();
                    loadHeader(ivUserHead, getCurrentUser().getHeader_img());
                    Toast.makeText(UserInfoActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
    }

    @Subscriber(tag = "ME_REFRESH_LOCALDATA")
    public void refresh(boolean refreshPager) {
        // The user is re-read so userEntity matches what save just persisted.
        userEntity = getCurrentUser();
        initView();    // 更新个人数据
        getAccountInfo();
    }

    @Override
    public void onDestroy() {
        // Each ApiService call in this class passes this activity as its last argument, and
        // cancelling by that tag stops callbacks from touching views after destruction.
        OKHttpManager.cancelTag(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 获取用户的个人帐号信息
     */
    public void getAccountInfo() {
        // Errors are ignored here, so on failure the views keep the values initView gave them.
        ApiService.meGetModuleCount(getUserMid(), getUserToken(), new OKHttpManager.ResultCallback<AccountInfoResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(AccountInfoResult response) {
                if (response.getCode() == 1) {
                    accountInfo = response.getData();
                    // On code 1, the account data replaces the points that initView copied from
                    // the stored user.
                    tvScore.setText(accountInfo.getPoints() + "");
                    tvFansNum.setText(accountInfo.getRecommended_count() + "");

                } else {
                    Toast.makeText(UserInfoActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
    }
}
