/*
 * Shows one product fetched by the id passed in the launching intent: name, price, a scrolling
 * picture strip, stacked detail pictures, a favourite checkbox and a quantity box with plus, minus
 * and add-to-cart. onCreate binds the views, then getGoodsInfo requests the product and fillData
 * fills the views from the result. The checkbox and the cart button each start their own request,
 * and each callback dismisses the loading indicator it showed. The undoing flag is shared by the
 * favourite callbacks and the checkbox listener, so a reverted check sends nothing.
 */
package com.seltefen.homefast.ui.activity.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.ArticleEntity;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.bean.GoodsDetailResult;
import com.seltefen.homefast.bean.GoodsEntity;
import com.seltefen.homefast.m.MUser;
import com.seltefen.homefast.m.ModelResultCallBack;
import com.seltefen.homefast.m.impl.ShoppingCartImpl;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.adapter.ScrollImagePagerAdapter;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.utils.GlideUtils;
import com.viewpagerindicator.CirclePageIndicator;
import com.yongchun.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.autoScrollViewPager)
    AutoScrollViewPager autoScrollViewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.rlAd)
    RelativeLayout rlAd;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @BindView(R.id.cbIsFav)
    CheckBox cbIsFav;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.tvGoodsFormat)
    TextView tvGoodsFormat;
    @BindView(R.id.llGoodsFormat)
    LinearLayout llGoodsFormat;
    @BindView(R.id.llGoodsDescription)
    LinearLayout llGoodsDescription;
    @BindView(R.id.btnMinus)
    ImageButton btnMinus;
    @BindView(R.id.etGoodsCount)
    EditText etGoodsCount;
    @BindView(R.id.btnPlus)
    ImageButton btnPlus;
    @BindView(R.id.btnAddToShopCart)
    Button btnAddToShopCart;
    @BindView(R.id.llPicDetail)
    LinearLayout llPicDetail;

    /**
     * Cart model, used only by addToShopCart.
     */
    private ShoppingCartImpl shoppingCart;

    /**
     * Product id read from the intent and sent as is in every request.
     */
    private String sid = "";
    /**
     * Last quantity parsed from etGoodsCount, starting at 1.
     */
    private int count = 1;
    /**
     * Set while a failed request's check change is undone, so that the undo sends no request.
     */
    private boolean undoing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods_detail);

        // Must follow setContentView, since the views are looked up in the content just set.
        ButterKnife.bind(this);

        shoppingCart = new ShoppingCartImpl();

        // initView uses generalHeadLayout, so it has to run after binding.
        initView();

        // Any exception while reading the extra or starting the request is only printed, and the
        // screen stays unfilled.
        try {
            sid = getIntent().getStringExtra("data");
            // A missing extra leaves sid non-null, so later requests never receive null.
            sid = TextUtils.isEmpty(sid) ? "" : sid;
            getGoodsInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        generalHeadLayout.setTitle("商品详情");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The request is tied to this activity through the last argument. Code 1 fills the views, any
     * other code shows the server's message, and a failure shows a network-error toast.
     */
    public void getGoodsInfo() {
        showLoading();

        ApiService.goodsDetail(sid, getUserMid(), new OKHttpManager.ResultCallback<GoodsDetailResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
                Toast.makeText(GoodsDetailActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(GoodsDetailResult response) {
                dismissLoading();
                if (1 == response.getCode()) {
                    fillData(response.getData());
                } else {
                    Toast.makeText(GoodsDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
    }

    /**
     * Called when the box becomes checked, so the box is already checked here. A network failure
     * unchecks it again.
     */
    public void addFavourite() {
        showLoading();

        ApiService.addFavourite(getUserMid(), getUserToken(), sid, "1", new OKHttpManager.ResultCallback<BaseResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
                // Without the flag, the setChecked below would fire the listener and call
                // cancelFavourite for a favourite never added.
                undoing = true;
                cbIsFav.setChecked(false);
                undoing = false;
                Toast.makeText(GoodsDetailActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResult response) {
                dismissLoading();
                // The server message is shown whatever the code.
                Toast.makeText(GoodsDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                if (1 == response.getCode()) {
                }
            }
        }, this);
    }

    /**
     * The mirror of addFavourite. On network failure it re-checks the box with undoing set, so
     * addFavourite is not called.
     */
    public void cancelFavourite() {
        showLoading();

        ApiService.cancelFavourite(getUserMid(), getUserToken(), sid, "1", new OKHttpManager.ResultCallback<BaseResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
                undoing = true;
                cbIsFav.setChecked(true);
                undoing = false;
                Toast.makeText(GoodsDetailActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResult response) {
                dismissLoading();
                Toast.makeText(GoodsDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                if (1 == response.getCode()) {
                }
            }
        }, this);
    }

    private void fillData(GoodsEntity data) {
        // The initial state is set before the listener is attached, so showing a product that is
        // already a favourite sends no request. A collection value of 1 checks the box, and any
        // other value leaves it unchecked.
        cbIsFav.setChecked(1 == data.getCollection());
        cbIsFav.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (undoing) {
                    return;
                }
                if (isChecked) {
                    addFavourite();
                } else {
                    cancelFavourite();
                }
            }
        });
        tvGoodsName.setText(data.getShopname());
        // Shows the price string after a currency sign and two spaces.
        tvGoodsPrice.setText("¥  " + data.getShopprice());
        // With a null picture list the pager keeps whatever adapter it already had.
        if (null != data.getPic()) {
            swapAds(getArticleList(data.getPic()));
        }

        // The description section is shown whenever the detail list is non-null, so an empty list
        // shows the section with no pictures.
        if (null != data.getPicDeltail()) {
            llGoodsDescription.setVisibility(View.VISIBLE);
            swapIntroduce(data.getPicDeltail());
        } else {
            llGoodsDescription.setVisibility(View.GONE);
        }
    }

    // Each detail picture fills the screen width, keeping its aspect ratio
    private void swapIntroduce(List<GoodsEntity.PicBean> picDetail) {
        // Cleared first so a repeated call replaces the pictures instead of appending to them.
        llPicDetail.removeAllViews();
        for (GoodsEntity.PicBean pic : picDetail) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int screenWidth = ScreenUtils.getScreenWidth(this);
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width = screenWidth;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(lp);
            // The height is capped at five times the width; for example, a 1080 px screen allows
            // up to 5400 px. With adjustViewBounds, the height follows the picture's ratio within
            // that bound.
            imageView.setMaxWidth(screenWidth);
            imageView.setMaxHeight(screenWidth * 5);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);

            GlideUtils.getInstance().loadImage(this, imageView, pic.getPicname());

            llPicDetail.addView(imageView);
        }
    }

    /**
     * Auto scroll is stopped while the adapter is swapped and restarted afterwards. The indicator
     * is attached last so its dots match the new page count.
     */
    public void swapAds(List<ArticleEntity> articleList) {
        ScrollImagePagerAdapter imagePagerAdapter = new ScrollImagePagerAdapter(this, articleList);
        autoScrollViewPager.stopAutoScroll();
        autoScrollViewPager.setAdapter(imagePagerAdapter);
        autoScrollViewPager.startAutoScroll();
        indicator.setViewPager(autoScrollViewPager);
    }

    /**
     * Makes one entry per picture, in the same order, carrying over the picture's id, name and
     * sid.
     */
    public List<ArticleEntity> getArticleList(List<GoodsEntity.PicBean> picBeanList) {
        List<ArticleEntity> articleEntityList = new ArrayList<>();
        for (GoodsEntity.PicBean picBean : picBeanList) {
            articleEntityList.add(new ArticleEntity(picBean.getPicid(), picBean.getPicname(), picBean.getSid(), ""));
        }
        return articleEntityList;
    }

    @OnClick({R.id.btnMinus, R.id.btnPlus, R.id.btnAddToShopCart})
    public void onClick(View view) {
        // Plus and minus go on from a typed quantity.
        try {
            // If the text is not an integer (empty, letters or too large), count keeps its
            // previous value. For example, with count 3 and text "abc", plus gives 4 and writes
            // "4".
            count = Integer.valueOf(etGoodsCount.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        switch (view.getId()) {
            case R.id.btnMinus:
                // Minus stops at zero, so "0" stays "0" and "2" becomes "1".
                if (count > 0) {
                    count--;
                }
                etGoodsCount.setText(count + "");
                break;
            case R.id.btnPlus:
                count++;
                etGoodsCount.setText(count + "");
                break;
            case R.id.btnAddToShopCart:
                addToShopCart();
                break;
        }
    }

    /**
     * Sends the quantity box's text as typed rather than count, so a typed quantity is used even
     * if plus and minus were never pressed. The server message is shown whatever the code, and a
     * failure shows a network-error toast.
     */
    public void addToShopCart() {
        showLoading();

        shoppingCart.addToShoppingCart(MUser.getUserMid(), MUser.getUserToken(), sid,
                etGoodsCount.getText().toString(), this, new ModelResultCallBack<BaseResult>() {
                    @Override
                    public void onResponse(BaseResult result) {
                        dismissLoading();
                        Toast.makeText(GoodsDetailActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                        if (1 == result.getCode()) {
                        }
                    }

                    @Override
                    public void netWorkFailed(Exception e) {
                        dismissLoading();
                        Toast.makeText(GoodsDetailActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
