/*
 * Lists seckill goods for one hour slot, chosen from five radio buttons that run from two hours
 * before to two hours after the current hour. Checking a button copies its hour tag into time and
 * calls refresh(), which resets mPage and requests that slot's list. A pull-down does the same
 * with the current time. Responses fill the dataList shared with SecondKillGoodsItemAdapter, and
 * an EventBus event tagged ADD_TO_SHOPCART carrying a SeckillBean adds that goods to the cart.
 * onCreate binds views, registers on the bus and starts the first load; onDestroy cancels pending
 * requests and undoes the rest.
 */
package com.seltefen.homefast.ui.activity.goods;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.bean.SeckillBean;
import com.seltefen.homefast.bean.SecondKillListResult;
import com.seltefen.homefast.m.IShoppingCart;
import com.seltefen.homefast.m.MUser;
import com.seltefen.homefast.m.ModelResultCallBack;
import com.seltefen.homefast.m.impl.ShoppingCartImpl;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.adapter.SecondKillGoodsItemAdapter;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Request;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

//秒杀列表页面
public class SecondKillActivity extends BaseActivity {

    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.rbOne)
    RadioButton rbOne;
    @BindView(R.id.rbTwo)
    RadioButton rbTwo;
    @BindView(R.id.rbThree)
    RadioButton rbThree;
    @BindView(R.id.rbFour)
    RadioButton rbFour;
    @BindView(R.id.rbFive)
    RadioButton rbFive;
    @BindView(R.id.rgTime)
    RadioGroup rgTime;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ptrFrame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    private Unbinder unBinder;
    private IShoppingCart shoppingCart;

    private BaseAdapter adapter;
    /**
     * Passed to the adapter by reference, so it is changed in place rather than reassigned.
     */
    public List dataList = new ArrayList();

    /**
     * Sent as the page parameter; 0 also makes fillData replace the list rather than append.
     */
    public int mPage = 0;
    /**
     * Holds the selected slot's hour as a decimal string, such as "14", copied from the checked
     * button's tag.
     */
    private String time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_kill);
        unBinder = ButterKnife.bind(this);
        shoppingCart = new ShoppingCartImpl();
        EventBus.getDefault().register(this);
        initView();
        initPull();
        // Starts the pull-to-refresh animation, whose onRefreshBegin loads the slot currently held
        // in time.
        ptrFrame.autoRefresh();
    }

    private void initView() {
        generalHeadLayout.setTitle("秒杀");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        listView.setEmptyView(emptyView);
        adapter = new SecondKillGoodsItemAdapter(this, dataList);
        listView.setAdapter(adapter);

        initGroup();
    }

    private void initGroup() {
        // Each label is the slot hour followed by a smaller second line of status text. The two
        // past slots, the current slot and the two upcoming slots each get their own status.
        String one = getHour(-2) + ":00<br/><small><small>已结束</small></small>";
        String two = getHour(-1) + ":00<br/><small><small>已结束</small></small>";
        String three = getHour(0) + ":00<br/><small><small>抢购进行中</small></small>";
        String four = getHour(1) + ":00<br/><small><small>即将开场</small></small>";
        String five = getHour(2) + ":00<br/><small><small>即将开场</small></small>";

        rbOne.setText(Html.fromHtml(one));
        // The tag holds the hour as an Integer; onCheckChanged turns it into the time string, so
        // 12 becomes "12".
        rbOne.setTag(getHour(-2));
        rbTwo.setText(Html.fromHtml(two));
        rbTwo.setTag(getHour(-1));
        rbThree.setText(Html.fromHtml(three));
        rbThree.setTag(getHour(0));
        rbFour.setText(Html.fromHtml(four));
        rbFour.setTag(getHour(1));
        rbFive.setText(Html.fromHtml(five));
        rbFive.setTag(getHour(2));

        // Set before rbThree is checked, so time already names the current hour and matches
        // rbThree's tag.
        time = getHour(0) + "";
        // bind() in onCreate has already attached the check listeners. If this changes the
        // button's state, it runs onCheckChanged and starts a refresh.
        rbThree.setChecked(true);
    }

    /**
     * 初始化下拉刷新
     */
    private void initPull() {
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh(true);
            }
        });
    }

    /**
     * 获取当前整点偏移指定小时数后的小时（0-23）
     */
    public int getHour(int position) {
        // Clearing minutes and seconds aligns to the top of the hour before shifting, and
        // HOUR_OF_DAY wraps across midnight. At 14:37, getHour(-2) lands on 12:00 and returns 12;
        // at 00:20, getHour(-1) lands on 23:00 of the previous day and returns 23.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // The offset is whole hours in milliseconds; for the offsets -2 to 2 used here its size is
        // at most 7,200,000.
        cal.setTimeInMillis(cal.getTimeInMillis() + position * 60 * 60 * 1000);
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    public void refresh(boolean fake) {
        mPage = 0;
        getData();
    }

    public void fillData(List dataList) {
        // A null list is handled as empty, so on page 0 the screen clears to the empty view.
        if (dataList == null) {
            dataList = new ArrayList();
        }

        // Page 0 replaces the list and later pages append. In both cases the adapter is notified
        // and the pull-down is ended.
        if (mPage == 0) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
        } else {
            this.dataList.addAll(dataList);
        }

        notifyDataSetChanged();

        ptrFrame.refreshComplete();
    }

    //获取商品列表信息
    private void getListData() {
        // The page and slot hour are sent as strings, and the activity is the tag that onDestroy
        // cancels by.
        ApiService.secondKillList("" + mPage, time, new OKHttpManager.ResultCallback<SecondKillListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                ptrFrame.refreshComplete();
                Toast.makeText(SecondKillActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(SecondKillListResult response) {
                ptrFrame.refreshComplete();
                // Only code 1 updates the list; other codes show the server's message and keep the
                // rows already shown.
                if (1 == response.getCode()) {
                    fillData(response.getData());
                } else {
                    Toast.makeText(SecondKillActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
    }


    public void getData() {
        getListData();
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    //添加购物车
    @Subscriber(tag = "ADD_TO_SHOPCART")
    public void addToShopCart(final SeckillBean bean) {
        // Adds one unit of the bean's sid for the current user from MUser, then shows the returned
        // message.
        shoppingCart.addToShoppingCart(MUser.getUserMid(), MUser.getUserToken(), bean.getSid() + "", "1", this, new ModelResultCallBack<BaseResult>() {
            @Override
            public void onResponse(BaseResult response) {
                Toast.makeText(SecondKillActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                if (response.getCode() == 1) {

                }
            }

            // A failed request shows the same network error text as a failed list load.
            @Override
            public void netWorkFailed(Exception e) {
                Toast.makeText(SecondKillActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests are cancelled before unbind() nulls ptrFrame, which their callbacks touch.
        OKHttpManager.cancelTag(this);
        unBinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnCheckedChanged({R.id.rbOne, R.id.rbTwo, R.id.rbThree, R.id.rbFour, R.id.rbFive})
    public void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the previous button also calls this listener. Only the newly checked button
        // updates time and reloads, so one selection sends one request.
        if (isChecked) {
            time = buttonView.getTag() + "";
            refresh(true);
        }
    }
}
