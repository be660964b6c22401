/*
 * Shows one brand's goods: a banner image from the launching intent, a row of category radio
 * buttons and a pull-to-refresh list of goods. On create it binds the views, registers with the
 * event bus, builds the list and requests the brand's data. The response fills the category
 * buttons and the first shop group, and each later category change swaps the list to the group at
 * that button's index. Pulling down repeats the request, and items posted with the
 * "ADD_TO_SHOPCART" tag go to the user's cart. onDestroy cancels requests tagged with this
 * activity, unbinds the views and unregisters from the bus.
 */
package com.seltefen.homefast.ui.activity.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.bean.BrandGoodsResult;
import com.seltefen.homefast.bean.GoodsEntity;
import com.seltefen.homefast.m.IShoppingCart;
import com.seltefen.homefast.m.MUser;
import com.seltefen.homefast.m.ModelResultCallBack;
import com.seltefen.homefast.m.impl.ShoppingCartImpl;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.adapter.BrandGoodsItemAdapter;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BrandGoodsActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The adapter reads this same list instance. The list is cleared and refilled in place, never
     * replaced, so the adapter sees the changes once notifyDataSetChanged runs.
     */
    public List dataList = new ArrayList();
    /**
     * Within this class it is only ever set to 0, so fillData always replaces the list rather than
     * appending to it.
     */
    public int mPage = 0;
    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.rgBrandTypes)
    RadioGroup rgBrandTypes;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ptrFrame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    @BindView(R.id.tvEmptyTip)
    TextView tvEmptyTip;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.rlGroup)
    RelativeLayout rlGroup;
    private Unbinder unBinder;
    private BaseAdapter adapter;
    private String brandId = "";
    /**
     * One goods list per category, in the same order as the radio buttons' tags; null until the
     * first successful response.
     */
    private List<List<GoodsEntity>> groupDataList;
    private IShoppingCart shoppingCart;
    private String img = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_goods);
        // Binding has to come before initView and initPull, because both use the bound fields.
        unBinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        img = getIntent().getStringExtra("img");
        brandId = getIntent().getStringExtra("data");
        // A missing "data" extra becomes "", so the request gets an empty id rather than null.
        brandId = TextUtils.isEmpty(brandId)?"":brandId;

        shoppingCart = new ShoppingCartImpl();
        initView();
        initPull();
        refresh(true);
    }

    private void initView() {
        generalHeadLayout.setTitle("品牌");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // emptyView is shown in place of the list whenever the adapter holds no items.
        listView.setEmptyView(emptyView);
        adapter = new BrandGoodsItemAdapter(this, dataList);
        listView.setAdapter(adapter);

        GlideUtils.getInstance().loadImageFitXY(this, ivBanner, img);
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
     * The flag is not read; every refresh restarts at page 0 and fetches everything again.
     */
    public void refresh(boolean fake) {
        mPage = 0;
        getData();
    }

    /**
     * A null list counts as empty, so on page 0 the list is cleared and the empty view appears.
     * This method also ends the pull-to-refresh indicator, including when it is reached through a
     * category switch.
     */
    public void fillData(List<GoodsEntity> tempDataList) {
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
        // The trailing this matches the cancelTag(this) call in onDestroy. Both outcomes end the
        // refresh indicator first. A code of 1 means success; any other code shows the server
        // message and leaves the list unchanged.
        ApiService.brandGoodsList(brandId, new OKHttpManager.ResultCallback<BrandGoodsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                ptrFrame.refreshComplete();
                Toast.makeText(BrandGoodsActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BrandGoodsResult response) {
                ptrFrame.refreshComplete();
                if (1 == response.getCode()) {
                    swapData(response);
                } else {
                    Toast.makeText(BrandGoodsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
    }

    private void swapData(BrandGoodsResult response) {
        // Detaching the listener first keeps the button rebuild in fillTypes from calling
        // onCheckedChanged while groupDataList still holds the previous response.
        rgBrandTypes.setOnCheckedChangeListener(null);
        //类别,治疗类别
        fillTypes(response.getData().getTreatise());

        // fillTypes already set rlGroup's visibility from the categories, and this block overrides
        // it from the shop groups.
        groupDataList = response.getData().getShop();
        if (groupDataList != null && groupDataList.size()>0){
            rlGroup.setVisibility(View.VISIBLE);
            fillData(response.getData().getShop().get(0));
        }else{
            rlGroup.setVisibility(View.GONE);
        }

        // The listener is attached only after fillTypes has checked the first button. That check
        // therefore does not reach onCheckedChanged, and group 0 is filled directly above.
        rgBrandTypes.setOnCheckedChangeListener(this);
    }

    /**
     * Builds one radio button per category. Tags count up from 0, so with three categories the
     * buttons carry 0, 1 and 2, matching the indexes into groupDataList. After the first button is
     * added, i is 1, which is why the 1 == i test picks that button.
     */
    private void fillTypes(List<BrandGoodsResult.DataBean.TreatiseBean> treatise) {
        rgBrandTypes.removeAllViews();
        rlGroup.setVisibility(treatise==null||treatise.size()==0?View.GONE:View.VISIBLE);
        if (treatise != null) {
            int i = 0;
            for (BrandGoodsResult.DataBean.TreatiseBean treatiseBean : treatise) {
                RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.brand_category_item, null);
                radioButton.setText(treatiseBean.getTreaname());
                radioButton.setTag(i++);
                radioButton.setPadding(10, 10, 10, 10);
                // A width of 0 with weight 1 shares the group's width equally among the buttons.
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1);
                layoutParams.gravity = Gravity.CENTER;
                radioButton.setLayoutParams(layoutParams);
                rgBrandTypes.addView(radioButton);
                // the first category starts out selected
                if (1 == i) {
                    radioButton.setChecked(true);
                }
            }
        }
        rgBrandTypes.invalidate();
    }


    public void getData() {
        getListData();
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }


    /**
     * Reads the checked button's tag instead of using checkedId, so the index comes from the order
     * set in fillTypes and not from view ids.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = rgBrandTypes.findViewById(rgBrandTypes.getCheckedRadioButtonId());
        int index = (int) (radioButton.getTag());

        // A category past the shop groups the server returned shows an empty list.
        fillData(index < groupDataList.size() ? groupDataList.get(index) : null);
    }

    /**
     * Reached through the event bus for events tagged "ADD_TO_SHOPCART", and sends the item's sid
     * as a string together with the user's mid and token. Both callbacks dismiss the loading
     * indicator, and the server message is shown whatever its code.
     */
    @Subscriber(tag = "ADD_TO_SHOPCART")
    public void addToShopCart(GoodsEntity goodsEntity) {
        showLoading();
        shoppingCart.addToShoppingCart(
                MUser.getUserMid(),
                MUser.getUserToken(),
                "" + goodsEntity.getSid(),
                "1",
                this, new ModelResultCallBack<BaseResult>() {
                    @Override
                    public void onResponse(BaseResult baseResult) {
                        dismissLoading();
                        Toast.makeText(BrandGoodsActivity.this, baseResult.getMsg(), Toast.LENGTH_SHORT).show();
                        if (baseResult.getCode() == 1) {
                        }
                    }

                    @Override
                    public void netWorkFailed(Exception e) {
                        dismissLoading();
                        Toast.makeText(BrandGoodsActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Pending requests are cancelled before unbind nulls the views, because their callbacks call
     * ptrFrame. Unregistering stops bus events from reaching the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OKHttpManager.cancelTag(this);
        unBinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
