/*
 * Store home menu that loads account info at start under a loading indicator and sends taps on six
 * entries to other screens through Starter. Taps navigate only after accountInfo has been loaded;
 * until then, or after a failed or non-1 response, each tap shows an error toast. The back key
 * asks for confirmation in a dialog, and an "APP_EXIT" event finishes the activity. onDestroy
 * cancels requests tagged with the activity, clears bindings and unregisters from the event bus.
 */
package com.seltefen.homefast.store.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.AccountInfoEntity;
import com.seltefen.homefast.bean.AccountInfoResult;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.dialog.TipDialogFragment;
import com.seltefen.homefast.utils.Starter;

import okhttp3.Request;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class StoreHomepageActivity extends BaseActivity {
    @BindView(R.id.llPersonInfo)
    LinearLayout llPersonInfo;
    @BindView(R.id.llPurse)
    LinearLayout llPurse;
    @BindView(R.id.llIncome)
    LinearLayout llIncome;
    @BindView(R.id.llPost)
    LinearLayout llPost;
    @BindView(R.id.llBan)
    LinearLayout llBan;
    @BindView(R.id.llPushAd)
    LinearLayout llPushAd;
    @BindView(R.id.tvTelphone)
    TextView tvTelphone;
    private Unbinder unBinder;
    /**
     * Null until getAccountInfo gets a code-1 response; it gates every click, and nothing in this
     * class retries a failed load.
     */
    private AccountInfoEntity accountInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_homepage);
        // Binding also attaches the click listeners that route to onClick, so it must follow
        // setContentView.
        unBinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        getAccountInfo();
    }

    @OnClick({R.id.llBan, R.id.llPushAd, R.id.llPersonInfo, R.id.llPurse, R.id.llIncome, R.id.llPost})
    public void onClick(View view) {
        // Without loaded account info no entry opens; this covers the window before the response
        // arrives as well as failed loads.
        if (accountInfo != null) {
            switch (view.getId()) {
                case R.id.llPersonInfo:
                    Starter.startUserInfoActivity(this);
                    break;
                case R.id.llPurse:
                    // Both the purse and income screens are passed accountInfo.getIncome(); the
                    // purse screen also gets a fixed string.
                    Starter.startMyPurseActivity(this, accountInfo.getIncome(), "积分");
                    break;
                case R.id.llIncome:
                    Starter.startIncomeActivity(this, accountInfo.getIncome());
                    break;
                case R.id.llPost:
                    Starter.startPostSpreadActivity(this);
                    break;
                case R.id.llBan:
                    Starter.startFansListActivity(this);
                    break;
                case R.id.llPushAd:
                    Starter.startSpreadActivity(this);
                    break;
            }
        } else {
            Toast.makeText(this, "用户信息查询出错，请联系管理员", Toast.LENGTH_SHORT).show();
        }
    }

    public void getAccountInfo() {
        // Paired with dismissLoading in both callbacks, so the indicator closes on success, server
        // error and network error alike.
        showLoading();
        ApiService.meGetModuleCount(getUserMid(), getUserToken(), new OKHttpManager.ResultCallback<AccountInfoResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
                Toast.makeText(StoreHomepageActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(AccountInfoResult response) {
                dismissLoading();
                // Only code 1 stores the data; any other code leaves accountInfo unchanged and
                // shows the server message.
                if (response.getCode() == 1) {
                    accountInfo = response.getData();
                } else {
                    Toast.makeText(StoreHomepageActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OKHttpManager.cancelTag(this);
        unBinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The boolean payload is ignored; any "APP_EXIT" event closes this screen while it is
     * registered.
     */
    @Subscriber(tag = "APP_EXIT")
    public void exit(boolean b) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the screen stays until the user confirms; confirming calls
        // onBackPressed for the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            TipDialogFragment tipDialogFragment = TipDialogFragment.newInstance("确定退出？","");
            tipDialogFragment.addOnExitListener(new TipDialogFragment.OnTipDialogClickListener() {
                @Override
                public void submit() {
                    onBackPressed();
                }
            });
            tipDialogFragment.show(getSupportFragmentManager(), TipDialogFragment.class.getSimpleName());
            return true;
        }
        // All other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
