/*
 * Runs the settings screen. It inflates activity_setting, binds the views with Butter Knife, and
 * fills in the header and version label. One onClick switch handles taps on seven views. Logout
 * asks for confirmation in a dialog first. Clearing the cache runs in memory on the main thread
 * and on disk in an AsyncTask while a loading indicator shows. Contact dials only if CALL_PHONE is
 * already granted. The other rows open pages under Constants.SERVERURL or the password screen.
 */
package com.seltefen.homefast.ui.activity.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.seltefen.cat.utils.AppVersionUtils;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.ui.dialog.ExitFragmentDialog;
import com.seltefen.homefast.utils.Starter;
import com.seltefen.homefast.utils.UserUtils;

import org.simple.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    /**
     * The fields are package-private and non-final because the generated binder assigns them and
     * nulls them directly.
     */
    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.ivMoneyArrow)
    ImageView ivMoneyArrow;
    @BindView(R.id.rlAboutUs)
    RelativeLayout rlAboutUs;
    @BindView(R.id.ivCacheArrow)
    ImageView ivCacheArrow;
    @BindView(R.id.rlClearCache)
    RelativeLayout rlClearCache;
    @BindView(R.id.tvTelNum)
    TextView tvTelNum;
    @BindView(R.id.ivContactArrow)
    ImageView ivContactArrow;
    @BindView(R.id.rlContactUs)
    RelativeLayout rlContactUs;
    @BindView(R.id.tvVersionName)
    TextView tvVersionName;
    @BindView(R.id.ivVersionArrow)
    ImageView ivVersionArrow;
    @BindView(R.id.rlCheckUpdate)
    RelativeLayout rlCheckUpdate;
    @BindView(R.id.rlAgreement)
    RelativeLayout rlAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because bind looks the required ids
        // up in it. initView runs after bind so the fields are already set.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvVersionName.setText(AppVersionUtils.getCurrentVersion(this));
        generalHeadLayout.setTitle("设置");
        // The header's back button only closes this activity.
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvVersionName.setText(AppVersionUtils.getCurrentVersion(this));
    }

    /**
     * These ids must match the views the binder wires to this method. A view not listed here never
     * reaches the switch.
     */
    @OnClick({R.id.btnLogOut, R.id.rlAboutUs, R.id.rlClearCache, R.id.rlContactUs, R.id.rlCheckUpdate, R.id.rlAgreement, R.id.rlModifyPwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogOut:
                ExitFragmentDialog exitFragmentDialog = ExitFragmentDialog.newInstance("", "");
                exitFragmentDialog.addOnExitListener(new ExitFragmentDialog.OnExitFragmentInteractionListener() {
                    @Override
                    public void exit() {
                        // Runs only when the user confirms in the dialog. It logs out, posts true
                        // under the tag "firstTab" for any EventBus subscriber of that tag, and
                        // then closes this screen.
                        UserUtils.logOut(SettingActivity.this);
                        EventBus.getDefault().post(true, "firstTab");
                        finish();
                    }
                });
                exitFragmentDialog.show(getSupportFragmentManager(), ExitFragmentDialog.class.getSimpleName());
                break;
            case R.id.rlAboutUs:
                // The page URL is built from the server base, for example SERVERURL +
                // "/Consumer/provision?type=1". The agreement row uses type=2.
                Starter.startAgreementActivity(this, "关于帮助", Constants.SERVERURL + "/Consumer/provision?type=1");
                break;
            case R.id.rlClearCache:
                showLoading();
                // Glide clears its memory cache on the main thread but its disk cache off it, so
                // the disk clearing and the ImageLoader calls go to doInBackground.
                Glide.get(this).clearMemory();
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        Glide.get(SettingActivity.this).clearDiskCache();
                        ImageLoader.getInstance().clearMemoryCache();
                        ImageLoader.getInstance().clearDiskCache();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        // onPostExecute runs on the main thread, so the loading indicator can be
                        // hidden and the toast shown here.
                        dismissLoading();
                        Toast.makeText(SettingActivity.this, "清理成功", Toast.LENGTH_SHORT).show();
                    }
                }.execute();
                break;
            case R.id.rlContactUs:
                // If the permission is missing, the tap does nothing; no request is made here.
                if (checkPermission()) {
                    call("0000-1234567");
                }

                break;
            case R.id.rlCheckUpdate:
                Toast.makeText(this, "已经是最新版本", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rlAgreement:
                Starter.startAgreementActivity(this, "用户协议", Constants.SERVERURL + "/Consumer/provision?type=2");
                break;
            case R.id.rlModifyPwd:
                // TextUtils.isEmpty is true for both null and "", so a user with no phone number
                // only sees a toast and never reaches the password screen.
                if (TextUtils.isEmpty(getCurrentUser().getTelphone())) {
                    Toast.makeText(this, "未绑定手机号", Toast.LENGTH_SHORT).show();
                } else {
                    Starter.startModifyPwdActivity(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when CALL_PHONE is granted, and false for any other result.
     */
    public boolean checkPermission() {
        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;

        }
    }

    /**
     * ACTION_CALL dials straight away. If it throws a SecurityException, for example because the
     * permission was revoked after the check, the exception is printed and no call is placed.
     */
    private void call(String telNum) {
        try {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telNum)));
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
