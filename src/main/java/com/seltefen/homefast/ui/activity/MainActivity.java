/*
 * Runs the app's main screen: a ViewPager of five fragments kept in step with five tab
 * RadioButtons. onCreate binds the views, registers with the default EventBus, builds the fragment
 * list and then attaches the adapter and checks the first tab. Checking a tab moves the pager and
 * posts a refresh event for that tab; the shop cart and me tabs first pass through
 * UserUtils.loginValid. Selecting a page, including by swiping, checks the matching button. Other
 * components drive the screen through EventBus tags for banner navigation, tab selection, closing
 * and the cart badge. The back key asks for confirmation before leaving.
 */
package com.seltefen.homefast.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnPageChange;

import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.ArticleEntity;
import com.seltefen.homefast.bean.FindEntity;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.adapter.MainFragmentAdapter;
import com.seltefen.homefast.ui.dialog.TipDialogFragment;
import com.seltefen.homefast.ui.fragment.homepage.CategoryFragment;
import com.seltefen.homefast.ui.fragment.homepage.DiscoveryFragment;
import com.seltefen.homefast.ui.fragment.homepage.HomePageFragment;
import com.seltefen.homefast.ui.fragment.homepage.MeFragment;
import com.seltefen.homefast.ui.fragment.homepage.ShopCartFragment;
import com.seltefen.homefast.utils.Starter;
import com.seltefen.homefast.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ibMsg)
    RadioButton ibMsg;
    @BindView(R.id.tvMsgNum)
    TextView tvMsgNum;
    @BindView(R.id.ibRelative)
    RadioButton ibRelative;
    @BindView(R.id.tvFriendNum)
    TextView tvFriendNum;
    @BindView(R.id.ibDiscovery)
    RadioButton ibDiscovery;
    @BindView(R.id.tvDiscoverNum)
    TextView tvDiscoverNum;
    @BindView(R.id.ibShopCart)
    RadioButton ibShopCart;
    @BindView(R.id.tvShopCartNum)
    TextView tvShopCartNum;
    @BindView(R.id.ibMe)
    RadioButton ibMe;
    @BindView(R.id.tvMeNum)
    TextView tvMeNum;
    @BindView(R.id.rg_menu)
    LinearLayout rgMenu;
    @BindView(R.id.rlMenu)
    RelativeLayout rlMenu;


    /**
     * List order is page order: 0 home, 1 category, 2 discovery, 3 shop cart, 4 me. The indexes in
     * onCheckedChangedListener and onPageSelected rely on this order.
     */
    private List<Fragment> viewList = new ArrayList<Fragment>();

    //用以跳转fragment
    private int currentItemIndex = 0;

    //各个fragment类
    private HomePageFragment homePageFragment;
    private CategoryFragment categoryFragment;
    private DiscoveryFragment discoveryFragment;
    private ShopCartFragment shopCartFragment;
    private MeFragment meFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fields must be bound before bind() uses them. initFragments must run before bind(),
        // because viewPagerConfig reads viewList.size().
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initFragments();
        bind();
    }

    private void bind() {
        viewPagerConfig();
        FragmentPagerAdapter fragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), viewList);
        viewPager.setAdapter(fragmentAdapter);
        // Checking the button runs onCheckedChangedListener, which sets index 0, posts
        // HOMEPAGE_REFRESH and shows page 0. The adapter must already be set for that page change
        // to apply.
        ibMsg.setChecked(true);
    }

    /**
     * viewPager的配置
     */
    private void viewPagerConfig() {
        // With five fragments the limit is 5, which covers every other page, so swiping never
        // drops a page's fragment view.
        viewPager.setOffscreenPageLimit(viewList.size());
    }

    private void initFragments() {
        // Each fragment is created with two empty string arguments.
        homePageFragment = HomePageFragment.newInstance("", "");
        categoryFragment = CategoryFragment.newInstance("", "");
        discoveryFragment = DiscoveryFragment.newInstance("", "");
        shopCartFragment = ShopCartFragment.newInstance("", "");
        meFragment = MeFragment.newInstance("", "");
        viewList.add(homePageFragment);
        viewList.add(categoryFragment);
        viewList.add(discoveryFragment);
        viewList.add(shopCartFragment);
        viewList.add(meFragment);
    }

    @OnCheckedChanged({R.id.ibMsg, R.id.ibRelative,
            R.id.ibDiscovery, R.id.ibShopCart, R.id.ibMe})
    public void onCheckedChangedListener(CompoundButton view, boolean isChecked) {
        // Unchecking a button also fires this listener with false. The guard ignores that, so only
        // the newly checked button acts.
        if (isChecked) {
            switch (view.getId()) {
                case R.id.ibMsg:
                    currentItemIndex = 0;
                    EventBus.getDefault().post(true, "HOMEPAGE_REFRESH");
                    break;
                case R.id.ibRelative:
                    currentItemIndex = 1;
                    EventBus.getDefault().post(true, "CATEGORY_REFRESH");
                    break;
                case R.id.ibDiscovery:
                    currentItemIndex = 2;
                    break;
                case R.id.ibShopCart:
                    // If the login check fails, the button is unchecked again. The index changes
                    // only inside the callback.
                    UserUtils.loginValid(new UserUtils.LoginValidListener() {
                        @Override
                        public void checker(boolean validate) {
                            if (validate) {
                                currentItemIndex = 3;
                                EventBus.getDefault().post(true, "SHOPCART_REFRESH");
                            } else {
                                ibShopCart.setChecked(false);
                            }
                        }
                    });
                    break;
                case R.id.ibMe:
                    UserUtils.loginValid(new UserUtils.LoginValidListener() {
                        @Override
                        public void checker(boolean validate) {
                            if (validate) {
                                currentItemIndex = 4;
                                EventBus.getDefault().post(true, "ME_TAB_REFRESH");
                            } else {
                                ibMe.setChecked(false);
                            }
                        }
                    });
                    break;
            }
            // The shop cart and me cases set currentItemIndex only inside the loginValid callback.
            // This line uses whatever value the field holds when loginValid returns.
            viewPager.setCurrentItem(currentItemIndex);
        }
    }

    /*
     * 页面滑动改变按钮状态
     */
    @OnPageChange(R.id.viewPager)
    public void onPageSelected(int position) {
        // Each case checks one button and unchecks the other four, since nothing here groups the
        // buttons. The checked button re-enters onCheckedChangedListener, so reaching page 3 or 4
        // also runs the login check and posts that tab's refresh.
        switch (position) {
            case 0:
                ibMsg.setChecked(true);
                ibRelative.setChecked(false);
                ibDiscovery.setChecked(false);
                ibShopCart.setChecked(false);
                ibMe.setChecked(false);
                break;
            case 1:
                ibMsg.setChecked(false);
                ibRelative.setChecked(true);
                ibDiscovery.setChecked(false);
                ibShopCart.setChecked(false);
                ibMe.setChecked(false);
                break;
            case 2:
                ibRelative.setChecked(false);
                ibMsg.setChecked(false);
                ibDiscovery.setChecked(true);
                ibShopCart.setChecked(false);
                ibMe.setChecked(false);
                break;
            case 3:
                ibRelative.setChecked(false);
                ibMsg.setChecked(false);
                ibDiscovery.setChecked(false);
                ibShopCart.setChecked(true);
                ibMe.setChecked(false);
                break;
            case 4:
                ibRelative.setChecked(false);
                ibMsg.setChecked(false);
                ibDiscovery.setChecked(false);
                ibShopCart.setChecked(false);
                ibMe.setChecked(true);
                break;
        }
    }



    @Subscriber(tag = "BANNER_TO_DETAIL")
    public void bannerToDetail(ArticleEntity entity) {
        // Routing depends on getIndex_time(). "FIND" opens find info with fid set to sid.
        // "CATEGORY" opens the goods list with sid and index_id. Any other value, including null,
        // opens goods detail for sid.
        if ("FIND".equals(entity.getIndex_time())) {
            FindEntity findEntity = new FindEntity();
            findEntity.setFid(entity.getSid());
            Starter.startFindInfoActivity(this, findEntity);
        } else if ("CATEGORY".equals(entity.getIndex_time())) {

            Starter.startGoodsListActivity(
                    MainActivity.this, entity.getSid(), entity.getIndex_id(),
                    "", 0);
        } else {
            Starter.startGoodsDetail(this, entity.getSid());
        }
    }

    @Subscriber(tag = "firstTab")
    public void firstTab(boolean val) {
        // val is ignored. Checking ibMsg goes through onCheckedChangedListener, which moves the
        // pager to page 0 and posts HOMEPAGE_REFRESH.
        ibMsg.setChecked(true);
        ibRelative.setChecked(false);
        ibDiscovery.setChecked(false);
        ibShopCart.setChecked(false);
        ibMe.setChecked(false);
    }

    @Subscriber(tag = "MAIN_CHOOSE_TAB")
    public void chooseTab(int position) {
        // The page change reaches onPageSelected through the pager listener, which then updates
        // the buttons.
        viewPager.setCurrentItem(position);
    }

    @Subscriber(tag = "STORE_LOGIN")
    public void close(boolean val) {
        // Any STORE_LOGIN event closes this screen, whatever the value.
        finish();
    }

    @Subscriber(tag = "SHOPCART_NUM_TIP")
    public void shopcartNumTip(int num) {
        // num 3 shows "3". A value of 0 or below hides the badge, although its text is still set.
        tvShopCartNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        tvShopCartNum.setText(num + "");
    }

    @Override
    protected void onDestroy() {
        // This pairs with the register call in onCreate. Without it, the default bus would keep
        // delivering tagged events to this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true. Only the dialog's submit runs onBackPressed, which
        // performs the normal back behaviour. Other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {


            TipDialogFragment tipDialogFragment = TipDialogFragment.newInstance("确定退出？", "");
            tipDialogFragment.addOnExitListener(new TipDialogFragment.OnTipDialogClickListener() {
                @Override
                public void submit() {
                    onBackPressed();
                }
            });
            tipDialogFragment.show(getSupportFragmentManager(),
                    TipDialogFragment.class.getSimpleName());

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
