/*
 * Detail screen for one FindEntity passed as the "data" extra. onCreate binds views with Butter
 * Knife, initialises UMeng sharing, and draws the passed entity at once; findInfo then reloads it
 * from the server and redraws through fillData. Three check boxes drive onClick. Share reveals a
 * hidden platform picker whose click calls platformShare. Favourite and focus first check login,
 * then call the add or cancel endpoint according to the new check state, and set the button label
 * from the response code. Each request shows the loading dialog and dismisses it in both
 * callbacks.
 */
package com.seltefen.homefast.ui.activity.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.rakey.umenglibrary.SharePlatformWidgetPresenter;
import com.rakey.umenglibrary.UmengShare;
import com.seltefen.cat.dialog.LoadingDialog;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.bean.FindEntity;
import com.seltefen.homefast.bean.FindInfoResult;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.utils.GlideUtils;
import com.seltefen.homefast.utils.UserUtils;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

import okhttp3.Request;

public class FindInfoActivity extends BaseActivity {
    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.ivFindImg)
    ImageView ivFindImg;
    @BindView(R.id.tvFindName)
    TextView tvFindName;
    @BindView(R.id.btnShare)
    CheckBox btnShare;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.btnFav)
    CheckBox btnFav;
    @BindView(R.id.btnFocus)
    CheckBox btnFocus;

    /**
     * Its view is added to llShare hidden; share() makes it visible.
     */
    private SharePlatformWidgetPresenter sharePlatformWidgetPresenter;
    /**
     * Starts as the intent extra and is replaced by server data when findInfo returns some; every
     * request reads its fid.
     */
    private FindEntity findEntity;

    public UmengShare.AuthResultListener authResultListener=new UmengShare.AuthResultListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_info);
        // Fills the @BindView fields through the view binder, so it must follow setContentView;
        // those fields are null before this line.
        ButterKnife.bind(this);
        UmengShare.getInstance().init(this);
        // The extra is required: initView and findInfo dereference findEntity, although fillData
        // tolerates null.
        findEntity = getIntent().getParcelableExtra("data");
        initView();
        fillData();
        // The passed entity is already on screen, so this request only refreshes it.
        findInfo(findEntity.getFid());
    }

    private void initView() {
        generalHeadLayout.setTitle(findEntity.getMessage());
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sharePlatformWidgetPresenter = new SharePlatformWidgetPresenter(this, null);
        sharePlatformWidgetPresenter.swapData(new SharePlatformWidgetPresenter.onPlatformClickListener() {
            // Reads findEntity when the platform is tapped, so a share made after findInfo
            // completes uses the server copy. The share image goes through urlOperate, while
            // fillData builds the image URL by hand.
            @Override
            public void onPlatformClick(SHARE_MEDIA platform) {
                //分享
                platformShare(platform,findEntity.getFind_title(),findEntity.getMessage(),Constants.SERVERURL,GlideUtils.getInstance().
                        urlOperate(findEntity.getImg()));
            }
        });
        // Stays hidden until btnShare changes state.
        sharePlatformWidgetPresenter.getView().setVisibility(View.GONE);
        llShare.addView(sharePlatformWidgetPresenter.getView());
        btnFav.setEnabled(true);
        btnFocus.setEnabled(true);
    }

    private void fillData() {
        // This also runs with the entry that findInfo received, if any. The header title set
        // in initView is not refreshed.
        if (findEntity != null) {
            // The image URL is SERVERURL + "/Uploads" + img; an img of "/a.jpg" becomes
            // SERVERURL/Uploads/a.jpg.
            GlideUtils.getInstance().loadImageWrap(this, ivFindImg, Constants.SERVERURL + "/Uploads" + findEntity.getImg());
            tvFindName.setText(findEntity.getFind_title());
        }
    }

    /**
     * Fires on every check change, including the programmatic setChecked(false) calls below, which
     * re-enter this method with isChecked false.
     */
    @OnCheckedChanged({R.id.btnShare, R.id.btnFav, R.id.btnFocus})
    public void onClick(final CompoundButton view, final boolean isChecked) {
        switch (view.getId()) {
            case R.id.btnShare: //分享
                // Runs on both checking and unchecking; share() only ever shows the picker and
                // never hides it.
                share();
                break;
            case R.id.btnFav:
                UserUtils.loginValid(new UserUtils.LoginValidListener() {
                    @Override
                    public void checker(boolean isLogin) {
                        if (isLogin) {
                            // isChecked is final so the asynchronous checker can still read the
                            // state the user chose.
                            if (isChecked) {
                                fav();
                            } else {
                                cancelFav();
                            }
                        } else {
                            // Undoes the tick when login is invalid. The re-entry this causes runs
                            // the check again with isChecked false, and setting false again is no
                            // change, so it fires nothing further.
                            btnFav.setChecked(false);
                        }
                    }
                });
                break;

            case R.id.btnFocus:
                UserUtils.loginValid(new UserUtils.LoginValidListener() {
                    @Override
                    public void checker(boolean isLogin) {
                        if (isLogin) {
                            if (isChecked) {
                                focus();
                            } else {
                                cancelFocus();
                            }
                        } else {
                            btnFocus.setChecked(false);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * getUserMid comes from BaseActivity. On error only the dialog is dismissed, and the passed
     * entity stays on screen.
     */
    public void findInfo(String fid){
        showLoading();
        ApiService.findInfo(fid, getUserMid(),new OKHttpManager.ResultCallback<FindInfoResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
            }

            @Override
            public void onResponse(FindInfoResult response) {
                dismissLoading();
                if (1 == response.getCode()) {
                    // Null data keeps the passed entity; fillData runs either way.
                    if (response.getData() != null) findEntity = response.getData();
                    fillData();
                } else {
                    // Any code other than 1 only shows the server message, leaving the passed
                    // entity displayed.
                    Toast.makeText(FindInfoActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        },this);
    }

    public void share() {
        sharePlatformWidgetPresenter.getView().setVisibility(View.VISIBLE);
    }

    public void fav() {
        showLoading();
        ApiService.addFavourite(getUserMid(), getUserToken(), findEntity.getFid(), "2", new OKHttpManager.ResultCallback<BaseResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
            }

            @Override
            public void onResponse(BaseResult response) {
                dismissLoading();
                Toast.makeText(FindInfoActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                // Code 1 shows "已收藏" and any other code shows "收藏"; the check box is not reverted,
                // so a failed add leaves it ticked with the "收藏" label.
                btnFav.setText(1 == response.getCode() ? "已收藏" : "收藏");
            }
        }, this);
    }

    public void cancelFav() {
        showLoading();
        ApiService.cancelFavourite(getUserMid(), getUserToken(), findEntity.getFid(), "2", new OKHttpManager.ResultCallback<BaseResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
            }

            @Override
            public void onResponse(BaseResult response) {
                dismissLoading();
                Toast.makeText(FindInfoActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                // The test is inverted relative to fav(): success (code 1) shows "收藏", and failure
                // keeps "已收藏".
                btnFav.setText(1 != response.getCode() ? "已收藏" : "收藏");
            }
        }, this);
    }

    public void focus() {
        showLoading();
        // Uses the same fid that the favourite calls use.
        ApiService.fanBusinesser(getUserMid(), getUserToken(), findEntity.getFid(), new OKHttpManager.ResultCallback<BaseResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
            }

            @Override
            public void onResponse(BaseResult response) {
                dismissLoading();
                Toast.makeText(FindInfoActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                // Code 1 shows "已关注", and any other code shows "关注".
                btnFocus.setText(1 == response.getCode() ? "已关注" : "关注");
            }
        }, this);
    }
    public void cancelFocus() {
        showLoading();
        ApiService.delFanBusinesser(getUserMid(), getUserToken(), findEntity.getFid(), new OKHttpManager.ResultCallback<BaseResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
            }

            @Override
            public void onResponse(BaseResult response) {
                dismissLoading();
                Toast.makeText(FindInfoActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                // Inverted like cancelFav: success shows "关注", and failure keeps "已关注". onError
                // leaves both label and check state unchanged.
                btnFocus.setText(1 != response.getCode() ? "已关注" : "关注");
            }
        }, this);
    }

    //分享回调监听
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
        }
    };

    /**
     * 平台分享
     *
     * @param platform  分享至该平台
     * @param barTitle  分享标题
     * @param barDes    分享描述
     * @param barUrl    分享链接
     * @param barImgUrl 分享图片连接
     */
    private void platformShare(SHARE_MEDIA platform, String barTitle, String barDes, String barUrl, String barImgUrl) {
        // The image is built from a URL string, so UMeng fetches it when sharing.
        UMImage image = new UMImage(this, barImgUrl);
        LoadingDialog.getInstance();
        // Config.dialog is a static UMeng setting. It takes LoadingDialog.dialog as it stands
        // after getInstance() has run.
        Config.dialog = LoadingDialog.dialog;
        // Results go to umShareListener, whose callbacks are all empty, so the screen shows no
        // outcome of the share.
        new ShareAction(this).setPlatform(platform)
                .setCallback(umShareListener)
                .withTitle(barTitle)
                .withText(barDes)
                .withTargetUrl(barUrl)
                .withMedia(image)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets UMeng finish platform authorisation and share flows that return to this
        // activity through activity results.
        UmengShare.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
