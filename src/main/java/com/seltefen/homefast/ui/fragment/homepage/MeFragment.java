/*
 * Draws the 我的 tab from the user stored on the device. When a user is stored, it fetches the
 * account counters from the server and writes them into the counter views. The ME_TAB_REFRESH
 * event redraws the user and reloads the counters; ME_REFRESH_LOCALDATA only redraws the user.
 * Every entry row shares one click handler that opens a screen through Starter. The fragment is
 * registered on EventBus from onCreate to onDestroy, and its requests, tagged with the fragment,
 * are cancelled in onDestroyView.
 */
package com.seltefen.homefast.ui.fragment.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.AccountInfoEntity;
import com.seltefen.homefast.bean.AccountInfoResult;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.ui.BaseFragment;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.utils.Starter;
import com.seltefen.homefast.utils.UserUtils;

import okhttp3.Request;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我的: the stored user (or a login entry), the account counters of get_count, and the entries to
 * orders, coupons, favourites, points, purse, addresses, messages, account binding and settings.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Each id here gets this fragment as its click listener in onCreateView. An id added here
     * needs a case in onClick, and it must exist in fragment_me, or findViewById returns null and
     * setOnClickListener throws.
     */
    private static final int[] CLICKABLE = {R.id.llUser, R.id.llScore, R.id.llCoupon, R.id.llFav,
            R.id.tvAllOrder, R.id.llNotPaid, R.id.llPaid, R.id.llShipped, R.id.llCompleted, R.id.llRefund,
            R.id.tvPurse, R.id.tvAddress, R.id.tvMessage, R.id.tvAccountBinding, R.id.tvSetting};

    /**
     * The root view is kept so setCount can find the counter views after onCreateView.
     */
    private View view;
    private ImageView ivUserHead;
    private TextView tvUserName;
    private TextView tvLogin;
    /**
     * Last counters from the server; null until the first answer. Its income goes to the purse.
     */
    private AccountInfoEntity accountInfo;

    /**
     * The parameters are not used, as in the other tabs.
     */
    public static MeFragment newInstance(String param1, String param2) {
        return new MeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_me, container, false);
        ((GeneralHeadLayout) view.findViewById(R.id.generalHeadLayout)).setTitle("我的");
        ivUserHead = view.findViewById(R.id.ivUserHead);
        tvUserName = view.findViewById(R.id.tvUserName);
        tvLogin = view.findViewById(R.id.tvLogin);
        for (int id : CLICKABLE) {
            view.findViewById(id).setOnClickListener(this);
        }
        // Draws the user at once; the argument is only a placeholder.
        refresh(true);
        return view;
    }

    /**
     * The boolean only matches the posted value. Shows the stored user and, with one, reloads the
     * counters.
     */
    @Subscriber(tag = "ME_TAB_REFRESH")
    public void refresh(boolean fake) {
        // showUser runs even with no stored user, which switches the header back to the login
        // entry.
        showUser();
        // Counters are requested only when a user is stored, since the request needs its mid and
        // token; otherwise the counter texts are left unchanged.
        if (UserUtils.getUser(getActivity()) != null) {
            getAccountInfo();
        }
    }

    /**
     * Posted after the stored user changed (avatar, nickname).
     */
    @Subscriber(tag = "ME_REFRESH_LOCALDATA")
    public void refreshLocalData(boolean fake) {
        showUser();
    }

    private void showUser() {
        User user = UserUtils.getUser(getActivity());
        // Exactly one of the login entry and the user name is visible at a time.
        tvLogin.setVisibility(user == null ? View.VISIBLE : View.GONE);
        tvUserName.setVisibility(user == null ? View.GONE : View.VISIBLE);
        if (user == null) {
            ivUserHead.setImageResource(R.drawable.icon_default_head);
        } else {
            loadHeader(ivUserHead, user.getHeader_img());
            tvUserName.setText(user.getUsername());
        }
    }

    private void getAccountInfo() {
        // The request is tagged with this fragment so onDestroyView can cancel it; a failed
        // request leaves the counters as they were.
        ApiService.meGetModuleCount(getUserMid(), getUserToken(), new OKHttpManager.ResultCallback<AccountInfoResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(AccountInfoResult response) {
                // Code 1 is taken as success; any other code shows the server's message as a
                // toast.
                if (1 == response.getCode()) {
                    // Kept so the purse entry can read its income later.
                    accountInfo = response.getData();
                    setCount(R.id.tvScore, accountInfo.getPoints());
                    setCount(R.id.tvCouponNum, accountInfo.getCou_count());
                    setCount(R.id.tvFavNum, accountInfo.getColl_count());
                    setCount(R.id.tvNotPaidNum, accountInfo.getNotpaid_count());
                    setCount(R.id.tvPaidNum, accountInfo.getAlreadypaid_count());
                    setCount(R.id.tvShippedNum, accountInfo.getAlreadyshipped_count());
                    setCount(R.id.tvCompletedNum, accountInfo.getCompleted_count());
                    setCount(R.id.tvRefundNum, accountInfo.getRefund_count());
                } else {
                    Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
    }

    /**
     * Appending "" turns the int into its decimal text; for example, 3 becomes "3".
     */
    private void setCount(int id, int count) {
        ((TextView) view.findViewById(id)).setText(count + "");
    }

    /**
     * Order entries pass the order status that my_order filters by ("0" all, 1 unpaid, 2 paid,
     * 3 shipped, 4 completed, 5 refund) and the list's title.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llUser:
                // The choice is made at tap time from the stored user, so a login or logout since
                // the last refresh is honoured.
                if (UserUtils.getUser(getActivity()) != null) {
                    Starter.startUserInfoActivity(getActivity());
                } else {
                    Starter.startLoginAndRegistActivity(getActivity());
                }
                break;
            case R.id.llScore:
                Starter.startMyScoreActivity(getActivity());
                break;
            case R.id.llCoupon:
                Starter.startCouponActivity(getActivity(), 0);
                break;
            case R.id.llFav:
                Starter.startFavGoodsActivity(getActivity());
                break;
            case R.id.tvAllOrder:
                Starter.startOrderListActivity(getActivity(), "0", "全部订单");
                break;
            case R.id.llNotPaid:
                Starter.startOrderListActivity(getActivity(), "1", "待付款");
                break;
            case R.id.llPaid:
                Starter.startOrderListActivity(getActivity(), "2", "已付款");
                break;
            case R.id.llShipped:
                Starter.startOrderListActivity(getActivity(), "3", "已发货");
                break;
            case R.id.llCompleted:
                Starter.startOrderListActivity(getActivity(), "4", "已完成");
                break;
            case R.id.llRefund:
                Starter.startOrderListActivity(getActivity(), "5", "退款");
                break;
            case R.id.tvPurse:
                // Before the first successful counter answer, an empty income is passed instead of
                // null.
                Starter.startMyPurseActivity(getActivity(), accountInfo != null ? accountInfo.getIncome() : "", "我的钱包");
                break;
            case R.id.tvAddress:
                Starter.startAddressActivity(getActivity(), 0);
                break;
            case R.id.tvMessage:
                Starter.startMessageActivity(getActivity());
                break;
            case R.id.tvAccountBinding:
                Starter.startAccountBindingActivity(getActivity());
                break;
            case R.id.tvSetting:
                Starter.startSettingActivity(getActivity());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the requests tagged with this fragment before the views go away.
        OKHttpManager.cancelTag(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Ends the registration started in onCreate, so events reach the fragment for its whole
        // lifetime and not after it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
