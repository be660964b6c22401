/*
 * Builds the homepage list header, which holds an ad carousel, a row of quick-entry modules, up to
 * three brand-sale cards, up to three flash-sale cards with a countdown to the next full hour, and
 * a grid of hot goods. The constructor inflates the layout once and caches every child view. The
 * owner then fills each section through the swap methods, each of which updates only its own views
 * and can be called again to refresh. Clicks open other screens through Starter. Between the
 * constructor and onHolderDestroy the instance is registered on the default EventBus, and
 * "ADD_TO_SHOPCART" events add a product to the cart.
 */
package com.seltefen.homefast.presenter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.seltefen.cat.utils.DensityUtil;
import com.seltefen.cat.widget.timer.SecondKillTimerView;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.ArticleEntity;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.bean.BrandSalesBean;
import com.seltefen.homefast.bean.HomePageModuleResult;
import com.seltefen.homefast.bean.HotShopBean;
import com.seltefen.homefast.bean.SeckillBean;
import com.seltefen.homefast.m.MUser;
import com.seltefen.homefast.m.ModelResultCallBack;
import com.seltefen.homefast.m.impl.ShoppingCartImpl;
import com.seltefen.homefast.ui.adapter.HomepageGoodsItemAdapter;
import com.seltefen.homefast.ui.adapter.ImagePagerAdapter;
import com.seltefen.homefast.ui.widget.RGridView;
import com.seltefen.homefast.utils.GlideUtils;
import com.seltefen.homefast.utils.Starter;
import com.seltefen.homefast.utils.UserUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Calendar;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the item-click listener for the hot-goods grid and as the click listener for the three
 * flash-sale cards. Both routes are handled in this class.
 */
public class HomepageListHeaderPresenter implements AdapterView.OnItemClickListener, View.OnClickListener {

    private Context mContext;
    private View view;
    private AutoScrollViewPager autoScrollViewPager;
    private CirclePageIndicator indicator;
    private RelativeLayout rlAd;
    private LinearLayout rlQuick;
    /**
     * Holds the list last passed to swapHotGoods, which is the same list the grid adapter shows.
     * onItemClick uses a grid position to index into it.
     */
    private List<HotShopBean> mHotShopBeanList;

    /**
     * Gives callers direct access to the pager that swapAds configures and starts.
     */
    public AutoScrollViewPager getAutoScrollViewPager() {
        return autoScrollViewPager;
    }

    private LinearLayout llBrandSales, llBrandOne, llBrandTwo, llBrandThree;
    private TextView tvBrandNameOne, tvBrandNameTwo, tvBrandNameThree,
            tvBrandTipOne, tvBrandTipTwo, tvBrandTipThree;

    private ImageView ivBrandImgOne, ivBrandImgTwo, ivBrandImgThree;

    private LinearLayout llSecondKill;

    private SecondKillTimerView secondKillTimerView;

    private TextView tvSecondTimeNameOne, tvSecondTimeTipOne;

    private ImageView ivSecondImgOne;

    private TextView tvSecondTimeNameTwo, tvSecondTimeTipTwo;

    private ImageView ivSecondImgTwo;

    private TextView tvSecondTimeNameThree, tvSecondTimeTipThree;

    private ImageView ivSecondImgThree;

    private LinearLayout llHotGoods;

    private RGridView gvHotGoods;

    /**
     * Cart model used by addToShopCart. It is created once per presenter and kept for the
     * presenter's lifetime.
     */
    private final ShoppingCartImpl shoppingCart;

    private TextView tvHour;

    /**
     * Registers on the EventBus before any view exists, so an ADD_TO_SHOPCART event can arrive as
     * soon as construction starts. It stays registered until onHolderDestroy is called. The layout
     * is inflated with attachToRoot false, so parent only supplies layout params, and the caller
     * must add getView() to the hierarchy itself.
     */
    public HomepageListHeaderPresenter(Context c, ViewGroup parent) {
        mContext = c;

        EventBus.getDefault().register(this);
        shoppingCart = new ShoppingCartImpl();

        view = LayoutInflater.from(c).inflate(R.layout.homepage_list_header, parent, false);
        rlAd = view.findViewById(R.id.rlAd);
        autoScrollViewPager = rlAd.findViewById(R.id.autoScrollViewPager);
        indicator = rlAd.findViewById(R.id.indicator);

        rlQuick = view.findViewById(R.id.rlQuick);

        // 品牌特惠
        llBrandSales = view.findViewById(R.id.llBrandSales);
        llBrandOne = view.findViewById(R.id.llBrandOne);
        llBrandTwo = view.findViewById(R.id.llBrandTwo);
        llBrandThree = view.findViewById(R.id.llBrandThree);

        tvBrandNameOne = view.findViewById(R.id.tvBrandNameOne);
        tvBrandNameTwo = view.findViewById(R.id.tvBrandNameTwo);
        tvBrandNameThree = view.findViewById(R.id.tvBrandNameThree);

        tvBrandTipOne = view.findViewById(R.id.tvBrandTipOne);
        tvBrandTipTwo = view.findViewById(R.id.tvBrandTipTwo);
        tvBrandTipThree = view.findViewById(R.id.tvBrandTipThree);

        ivBrandImgOne = view.findViewById(R.id.ivBrandImgOne);
        ivBrandImgTwo = view.findViewById(R.id.ivBrandImgTwo);
        ivBrandImgThree = view.findViewById(R.id.ivBrandImgThree);

        // 秒杀
        llSecondKill = view.findViewById(R.id.llSecondKill);
        secondKillTimerView = view.findViewById(R.id.secondKillTimerView);

        tvSecondTimeNameOne = view.findViewById(R.id.tvSecondTimeNameOne);
        tvSecondTimeTipOne = view.findViewById(R.id.tvSecondTimeTipOne);
        ivSecondImgOne = view.findViewById(R.id.ivSecondImgOne);
        tvSecondTimeNameTwo = view.findViewById(R.id.tvSecondTimeNameTwo);
        tvSecondTimeTipTwo = view.findViewById(R.id.tvSecondTimeTipTwo);
        ivSecondImgTwo = view.findViewById(R.id.ivSecondImgTwo);
        tvSecondTimeNameThree = view.findViewById(R.id.tvSecondTimeNameThree);
        tvSecondTimeTipThree = view.findViewById(R.id.tvSecondTimeTipThree);
        ivSecondImgThree = view.findViewById(R.id.ivSecondImgThree);


        llHotGoods = view.findViewById(R.id.llHotGoods);
        gvHotGoods = view.findViewById(R.id.gvHotGoods);

        tvHour = view.findViewById(R.id.tvHour);

        // These fields are declared near the end of the class but are assigned here. They must be
        // set before the listener registration that follows.
        rlSecondKillOne = view.findViewById(R.id.rlSecondKillOne);
        rlSecondKillTwo = view.findViewById(R.id.rlSecondKillTwo);
        rlSecondKillThree = view.findViewById(R.id.rlSecondKillThree);

        rlSecondKillOne.setOnClickListener(this);
        rlSecondKillTwo.setOnClickListener(this);
        rlSecondKillThree.setOnClickListener(this);
    }

    public View getView() {
        return view;
    }

    /**
     * Auto-scrolling is stopped before the pager is reconfigured and then restarted. The pager
     * cycles every 3000 ms and pauses while touched. The indicator is bound only after the new
     * adapter is set, so it reads the new page count.
     */
    public void swapAds(List<ArticleEntity> articleList) {

        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(mContext, articleList);
        autoScrollViewPager.stopAutoScroll();
        autoScrollViewPager.setCycle(true);
        autoScrollViewPager.setInterval(3000);
        autoScrollViewPager.setStopScrollWhenTouch(true);
        autoScrollViewPager.startAutoScroll();
        autoScrollViewPager.setAdapter(imagePagerAdapter);
        indicator.setViewPager(autoScrollViewPager);
    }

    /**
     * Rebuilds the quick-entry row from scratch, one child view per module. Each child has zero
     * width and weight 1, so four modules each get a quarter of the row. data must not be null,
     * because the for-each loop would throw.
     */
    public void swapModuleData(final List<HomePageModuleResult.ModuleEntity> data) {
        rlQuick.removeAllViews();
        int i = 0;
        int padding = DensityUtil.dip2px(mContext, 10);
        for (final HomePageModuleResult.ModuleEntity module : data) {
            HomePageModuleItemPresenter moduleItemPresenter = new HomePageModuleItemPresenter(mContext, null);
            moduleItemPresenter.swapData(module);
            ViewGroup.LayoutParams layoutPrams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            moduleItemPresenter.getView().setLayoutParams(layoutPrams);
            moduleItemPresenter.getView().setPadding(padding, padding, padding, padding);
            // The tag is the module's position, not its id. The click switch below therefore
            // chooses an action by slot: position 0 opens the turntable page after a login check,
            // positions 1 and 2 open goods lists with mode 1 and mode 2, and position 3 opens the
            // score mall. Any position from 4 onward does nothing on click.
            moduleItemPresenter.getView().setTag(i++);
            moduleItemPresenter.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch ((int) v.getTag()) {
                        case 0:
                            // The turntable URL needs the user's mid and token, so it is built
                            // only if the login check reports a logged-in user. Otherwise the
                            // click has no effect here.
                            UserUtils.loginValid(new UserUtils.LoginValidListener() {
                                @Override
                                public void checker(boolean isLogin) {
                                    if (isLogin) {
                                        Starter.startAgreementActivity(mContext, module.getIcon_name(), Constants.SERVERURL + "/Turntable/index/mid/" + UserUtils.getUser(mContext).getMid() + "/token/" + UserUtils.getUser(mContext).getToken());
                                    }
                                }
                            });
                            break;
                        case 1:
                            Starter.startGoodsListActivity(mContext, module.getIcon_id(), "1", module.getIcon_name(), 1);
                            break;
                        case 2:
                            Starter.startGoodsListActivity(mContext, module.getIcon_id(), "1", module.getIcon_name(), 2);
                            break;
                        case 3:
                            Starter.startScoreMallActivity(mContext);
                            break;
                    }
                }
            });
            rlQuick.addView(moduleItemPresenter.getView());
        }
    }

    public void swapBrandData(List<BrandSalesBean> brandSalesBeanList) {
        brandViewControl(brandSalesBeanList);
    }

    /**
     * Sets the countdown target to minute 0, second 0 of the next hour. For example, at 14:37:20
     * the target is 15:00:00, so the timer receives about 22 minutes 40 seconds in milliseconds.
     * At 23:xx the hour is set to 24, which a lenient Calendar rolls over to 0 on the next day.
     */
    public void swapSecondKillData(List<SeckillBean> seckillBeen) {

        // countdown runs until the start of the next full hour
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long secondTime = calendar.getTimeInMillis();
        Calendar calendarNow = Calendar.getInstance();
        long nowTime = calendarNow.getTimeInMillis();

        // After the set calls, HOUR_OF_DAY reads back the target hour. The label therefore names
        // the upcoming session, such as 15 at 14:37, and not the current hour.
        tvHour.setText(calendar.get(Calendar.HOUR_OF_DAY) + "点场  ");

        Log.e("secondTime", calendar.toString());
        Log.e("calendarNow", calendarNow.toString());

        // The format passed here fixes the hour part as the literal "00". This suits the remaining
        // time, which is at most one hour.
        secondKillTimerView.buildTimer(secondTime - nowTime, "00:mm:ss").start();

        secondKillViewControl(seckillBeen);
    }

    /**
     * A null list hides the section. An empty list keeps the section visible, with an empty grid.
     * The list is stored so that onItemClick can look items up by position.
     */
    public void swapHotGoods(List<HotShopBean> hotShopBeanList) {
        llHotGoods.setVisibility(hotShopBeanList == null ? View.GONE : View.VISIBLE);
        mHotShopBeanList = hotShopBeanList;
        if (hotShopBeanList != null) {
            gvHotGoods.setAdapter(new HomepageGoodsItemAdapter(mContext, mHotShopBeanList));
            gvHotGoods.setOnItemClickListener(this);
            // Makes the grid non-focusable, so it does not take focus from the surrounding list.
            gvHotGoods.setFocusable(false);
        }
    }


    /**
     * A null or empty list hides the section. Lists longer than three are capped, so only the
     * first three items are shown. Slots past the list size are not touched and keep whatever they
     * displayed before. For example, a list of two after a list of three leaves the third card
     * with its old data.
     */
    private void secondKillViewControl(List<SeckillBean> seckillBeanList) {
        llSecondKill.setVisibility(seckillBeanList == null || seckillBeanList.isEmpty() ? View.GONE : View.VISIBLE);
        if (seckillBeanList != null) {
            switch (Math.min(seckillBeanList.size(), 3)) {
                case 1:
                    fillSecondOne(seckillBeanList.get(0));
                    break;
                case 2:
                    fillSecondOne(seckillBeanList.get(0));
                    fillSecondTwo(seckillBeanList.get(1));
                    break;
                case 3:
                    fillSecondOne(seckillBeanList.get(0));
                    fillSecondTwo(seckillBeanList.get(1));
                    fillSecondThr(seckillBeanList.get(2));
                    break;
            }
        }
    }

    /**
     * Unlike the brand cards, the flash-sale image path is relative. It is prefixed with the
     * server URL plus "/Uploads".
     */
    private void fillSecondThr(SeckillBean seckillBean) {
        tvSecondTimeNameThree.setText(seckillBean.getShopname());
        tvSecondTimeTipThree.setText(seckillBean.getShopplace());
        GlideUtils.getInstance().loadImageFitCenter(mContext, ivSecondImgThree, Constants.SERVERURL + "/Uploads" + seckillBean.getShoppic());
    }

    private void fillSecondTwo(SeckillBean seckillBean) {
        tvSecondTimeNameTwo.setText(seckillBean.getShopname());
        tvSecondTimeTipTwo.setText(seckillBean.getShopplace());
        GlideUtils.getInstance().loadImageFitCenter(mContext, ivSecondImgTwo, Constants.SERVERURL + "/Uploads" + seckillBean.getShoppic());
    }

    private void fillSecondOne(SeckillBean seckillBean) {
        tvSecondTimeNameOne.setText(seckillBean.getShopname());
        tvSecondTimeTipOne.setText(seckillBean.getShopplace());
        GlideUtils.getInstance().loadImageFitCenter(mContext, ivSecondImgOne, Constants.SERVERURL + "/Uploads" + seckillBean.getShoppic());
    }

    /**
     * Follows the same visibility and capping rules as secondKillViewControl. A null or empty list
     * hides the section, at most three cards are filled, and cards without a matching item keep
     * their old content.
     */
    private void brandViewControl(List<BrandSalesBean> brandSalesBeanList) {
        llBrandSales.setVisibility(brandSalesBeanList == null || brandSalesBeanList.isEmpty() ? View.GONE : View.VISIBLE);
        if (brandSalesBeanList != null) {
            switch (Math.min(brandSalesBeanList.size(), 3)) {
                case 1:
                    fillBrandOne(brandSalesBeanList.get(0));
                    break;
                case 2:
                    fillBrandOne(brandSalesBeanList.get(0));
                    fillBrandTwo(brandSalesBeanList.get(1));
                    break;
                case 3:
                    fillBrandOne(brandSalesBeanList.get(0));
                    fillBrandTwo(brandSalesBeanList.get(1));
                    fillBrandThr(brandSalesBeanList.get(2));
                    break;
            }
        }
    }

    /**
     * The bean is stored as the card's tag, and the listener reads it back from the view. Calling
     * this again replaces both the tag and the listener, so a click always opens the most recently
     * bound brand. The logo URL is passed to Glide unchanged.
     */
    private void fillBrandOne(BrandSalesBean brandSalesBean) {
        tvBrandNameOne.setText(brandSalesBean.getSales_name());
        tvBrandTipOne.setText(brandSalesBean.getSales_title());
        GlideUtils.getInstance().loadImageFitCenter(mContext, ivBrandImgOne, brandSalesBean.getSales_logo());
        llBrandOne.setTag(brandSalesBean);
        llBrandOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandSalesBean brandSales = (BrandSalesBean) v.getTag();
                Starter.startBrandGoodsActivity(mContext, brandSales.getSales_id(), brandSales.getSales_banner());
            }
        });
    }

    private void fillBrandTwo(BrandSalesBean brandSalesBean) {
        tvBrandNameTwo.setText(brandSalesBean.getSales_name());
        tvBrandTipTwo.setText(brandSalesBean.getSales_title());
        GlideUtils.getInstance().loadImageFitCenter(mContext, ivBrandImgTwo, brandSalesBean.getSales_logo());
        llBrandTwo.setTag(brandSalesBean);
        llBrandTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandSalesBean brandSales = (BrandSalesBean) v.getTag();
                Starter.startBrandGoodsActivity(mContext, brandSales.getSales_id(), brandSales.getSales_banner());
            }
        });
    }

    private void fillBrandThr(BrandSalesBean brandSalesBean) {
        tvBrandNameThree.setText(brandSalesBean.getSales_name());
        tvBrandTipThree.setText(brandSalesBean.getSales_title());
        GlideUtils.getInstance().loadImageFitCenter(mContext, ivBrandImgThree, brandSalesBean.getSales_logo());
        llBrandThree.setTag(brandSalesBean);
        llBrandThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandSalesBean brandSales = (BrandSalesBean) v.getTag();
                Starter.startBrandGoodsActivity(mContext, brandSales.getSales_id(), brandSales.getSales_banner());
            }
        });
    }

    public String urlOperate(String url) {
        String serverImg = Constants.SERVERURL + "/Uploads";

        if (url.contains(serverImg)) {
            url = url.replace(serverImg, "");
        }
        if (!url.contains("http:") && !url.contains("https:")) {
            url = serverImg + url;
        }
        return url;
    }


    private RelativeLayout rlSecondKillOne;
    private RelativeLayout rlSecondKillTwo;
    private RelativeLayout rlSecondKillThree;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position comes from the grid, whose adapter was built from mHotShopBeanList. The two
        // therefore share indexes as long as swapHotGoods set both together.
        Starter.startGoodsDetail(mContext, mHotShopBeanList.get(position).getSid());
    }

    /**
     * Runs when the EventBus delivers a post tagged "ADD_TO_SHOPCART" carrying a HotShopBean, and
     * only while this instance is registered. It adds one unit of the product, sending the sid as
     * a string, for the current user's mid and token.
     */
    @Subscriber(tag = "ADD_TO_SHOPCART")
    public void addToShopCart(HotShopBean hotShopBean) {
        shoppingCart.addToShoppingCart(MUser.getUserMid(),
                MUser.getUserToken(),
                hotShopBean.getSid() + "", "1", HomepageListHeaderPresenter.this, new ModelResultCallBack<BaseResult>() {
                    @Override
                    public void onResponse(BaseResult result) {
                        // The server's message is toasted whatever the result code is, so the user
                        // sees both success and failure replies.
                        Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                        if (result.getCode() == 1) {

                        }
                    }
                });
    }


    /**
     * Must be called when the owner is torn down. Otherwise the default EventBus keeps this
     * instance registered and keeps delivering cart events to it.
     */
    public void onHolderDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * All three flash-sale cards open the same flash-sale screen with an empty argument. Which
     * card was tapped does not change the destination.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlSecondKillOne:
                Starter.startSecondKillActivity(mContext, "");
                break;
            case R.id.rlSecondKillTwo:
                Starter.startSecondKillActivity(mContext, "");
                break;
            case R.id.rlSecondKillThree:
                Starter.startSecondKillActivity(mContext, "");
                break;
        }
    }
}
