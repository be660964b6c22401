/*
 * Shows the user's exchange records in one list under two tabs, coupons and goods, each with its
 * own adapter over a shared list. On create it checks the coupon tab and requests the records
 * once. The response holds both lists, so a later tab switch only replaces the adapter and refills
 * from the stored response without a new request. Pulling down repeats the request and refills
 * whichever tab is checked. onDestroy cancels requests tagged with this activity, unbinds the
 * views and unregisters from the event bus.
 */
package com.seltefen.homefast.ui.activity.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.ExchangeRecordListResult;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.adapter.ExchangeCouponItemAdapter;
import com.seltefen.homefast.ui.adapter.ExchangeGoodsItemAdapter;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.simple.eventbus.EventBus;

public class ExchangerRecordActivity extends BaseActivity {

    /**
     * The same instance is handed to whichever adapter is current, so swapping adapters keeps one
     * list that is cleared and refilled in place.
     */
    public List dataList = new ArrayList();
    /**
     * Within this class it is only ever set to 0, so fillData always replaces the list.
     */
    public int mPage = 0;
    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.rbScoreMallCoupon)
    RadioButton rbScoreMallCoupon;
    @BindView(R.id.rbScoreMallGoods)
    RadioButton rbScoreMallGoods;
    @BindView(R.id.rgType)
    RadioGroup rgType;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ptrFrame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvEmptyTip)
    TextView tvEmptyTip;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    private Unbinder unBinder;
    private BaseAdapter adapter;
    /**
     * Null until the first successful response, so tab changes made before then wait for it.
     */
    private ExchangeRecordListResult.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchanger_record);
        unBinder = ButterKnife.bind(this);

        // initView runs after binding, so checking the coupon button there already reaches
        // onClick.
        initView();
        initPull();
    }

    private void initView() {
        generalHeadLayout.setTitle("兑换记录");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initScoreCouponListView();
        // This fires onClick while dataBean is still null, so it only marks the tab; the list is
        // filled once getListData answers.
        rbScoreMallCoupon.setChecked(true);
        // Both callbacks of getListData dismiss this loading indicator.
        showLoading();
        getListData();
    }

    /**
     * Both builders replace the adapter and reattach the empty view, and the previous adapter is
     * dropped.
     */
    private void initScoreGoodsListView() {
        listView.setEmptyView(emptyView);
        adapter = new ExchangeGoodsItemAdapter(this, dataList);
        listView.setAdapter(adapter);
    }

    private void initScoreCouponListView() {
        listView.setEmptyView(emptyView);
        adapter = new ExchangeCouponItemAdapter(this, dataList);
        listView.setAdapter(adapter);
    }

    private void initPull() {
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                refresh(true);
            }
        });
    }

    /**
     * The flag is not read; every refresh restarts at page 0 and fetches both lists again.
     */
    public void refresh(boolean fake) {
        mPage = 0;
        getData();
    }

    /**
     * A null list counts as empty, so on page 0 the list is cleared and emptyView appears.
     */
    public void fillData(List tempDataList) {
        if (tempDataList == null) {
            tempDataList = new ArrayList();
        }

        if (mPage == 0) {
            dataList.clear();
            dataList.addAll(tempDataList);
        } else {
            dataList.addAll(tempDataList);
        }
        notifyDataSetChanged();
        ptrFrame.refreshComplete();
    }

    private void getListData() {
        // The trailing this matches the cancelTag(this) call in onDestroy. On success the whole
        // data object is stored before a list is picked, so later tab switches can refill from it.
        // Any code other than 1 shows the server message and leaves dataBean and the list
        // unchanged.
        ApiService.exchangeRecord(
                getUserMid(),
                getUserToken(),
                new OKHttpManager.ResultCallback<ExchangeRecordListResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ptrFrame.refreshComplete();
                        dismissLoading();
                        Toast.makeText(ExchangerRecordActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ExchangeRecordListResult response) {
                        ptrFrame.refreshComplete();
                        dismissLoading();
                        if (1 == response.getCode()) {
                            dataBean = response.getData();
                            List tempDataList;
                            // Picks the list for the tab currently checked, so a pull-to-refresh
                            // keeps the visible tab. A goods tab checked before the first answer
                            // still holds the coupon adapter, so goods get their own.
                            if (rbScoreMallGoods.isChecked()){
                                initScoreGoodsListView();
                                tempDataList = dataBean.getShop();

                            }else {
                                tempDataList = dataBean.getCoupon();
                            }
                            fillData(tempDataList);
                        } else {
                            Toast.makeText(ExchangerRecordActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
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


    /**
     * Pending requests are cancelled before unbind nulls the views, because their callbacks call
     * ptrFrame.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OKHttpManager.cancelTag(this);
        unBinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.listView:

                break;

            default:
                break;
        }

    }


    /**
     * Unchecked events return at once, so a tab switch refills the list only for the newly checked
     * button. Both cases also return while no response has arrived yet.
     */
    @OnCheckedChanged({R.id.rbScoreMallCoupon, R.id.rbScoreMallGoods})
    public void onClick(CompoundButton button, boolean checked) {
        if (!checked || dataBean == null) {
            return;
        }
        switch (button.getId()) {
            case R.id.rbScoreMallCoupon:
                // Emptied before the adapter is replaced so the new adapter is never attached over
                // entries of the other tab, for example coupon entries handed to the goods
                // adapter.
                dataList.clear();
                initScoreCouponListView();
                fillData(dataBean.getCoupon());
                break;
            case R.id.rbScoreMallGoods:
                dataList.clear();
                initScoreGoodsListView();
                fillData(dataBean.getShop());
                break;
            default:
                break;
        }

    }

}
