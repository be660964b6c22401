/*
 * Shows the ad image handed over by AppStartActivity full screen, then leaves after a countdown.
 * onCreate reads the ad and its ad_sends value as a number of seconds, builds a one-page ViewPager
 * holding the image, and schedules next() after that delay. Tapping the image opens ad_website.
 * The skip text runs onClick, which routes at once and finishes, so the timer's isFinishing check
 * stops a second navigation. next and onClick both pick StoreHomepageActivity for role "2" and
 * MainActivity otherwise, but only next checks login validity first.
 */
package com.seltefen.homefast.ui.activity.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.AdverEntity;
import com.seltefen.homefast.store.ui.StoreHomepageActivity;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.activity.MainActivity;
import com.seltefen.homefast.ui.adapter.ViewPagerAdapter;
import com.seltefen.homefast.utils.GlideUtils;
import com.seltefen.homefast.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private TextView tvJump;
    /**
     * The adapter gets this same list, and it is filled before setAdapter, so the page is present
     * at first layout.
     */
    private List<View> pages = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    private AdverEntity adverEntity;
    /**
     * The display time in seconds; it keeps 3 when ad_sends cannot be parsed.
     */
    private  int seconds=3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adverEntity =getIntent().getParcelableExtra("ad");
        try {
           // ad_sends "5" gives 5, so the timer waits 5 * 1000 = 5000 ms. A null or non-numeric
           // value throws NumberFormatException and falls back to 3. A value of 0 posts next()
           // with no delay.
           seconds=Integer.valueOf(adverEntity.getAd_sends());
        }catch (NumberFormatException e){
            e.printStackTrace();
            seconds=3;
        }
        // Placed before setContentView, as the framework requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //去掉信息栏
        setContentView(R.layout.activity_welcome);
        // initView reads adverEntity, so it must follow the assignment above.
        initView();
        //启动广告
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 已点击跳过时不再重复跳转
                if (!isFinishing()) {
                    next();
                }
            }
        }, seconds*1000);
    }

    /**
     * Shares AppStartActivity's routing rule, using this activity as the context for the user and
     * role lookups.
     */
    private void next(){
        if (UserUtils.getUser(this) == null) {
            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
            startActivity(intent);
        } else {
            UserUtils.loginValid(new UserUtils.LoginValidListener() {
                @Override
                public void checker(boolean isLogin) {
                    if (isLogin) {
                        if ("1".equals(UserUtils.getUser(WelcomeActivity.this).getRole())) {
                            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                            startActivity(intent);
                        } else if("2".equals(UserUtils.getUser(WelcomeActivity.this).getRole())){
                            Intent intent = new Intent(WelcomeActivity.this, StoreHomepageActivity.class);
                            startActivity(intent);
                        }
                        else {
                            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            });
        }
        // finish() runs right after loginValid is called, not inside checker. Whether the
        // role-based screen starts before or after this one closes depends on when the check
        // reports, and an invalid login starts nothing.
        finish();
    }

    /**
     * Builds exactly one page, the ad image, so paging never changes the page.
     */
    private void initView(){
        viewPager = findViewById(R.id.viewPager);
        viewPagerAdapter = new ViewPagerAdapter(pages);
            addView(adverEntity.getAd_img());
        viewPager.setAdapter(viewPagerAdapter);
        tvJump = findViewById(R.id.tvJump);
        tvJump.setOnClickListener(this);
        // The page-change callbacks below are empty, so registering this listener has no visible
        // effect.
        viewPager.addOnPageChangeListener(this);
    }

    private void addView(String url) {
        pages.add(getViewItem(url));
    }

    private View getViewItem(String url) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Fills the whole pager, and CENTER_CROP crops the image to cover the screen rather than
        // letterboxing it.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The tap opens ad_website, if there is one, with ACTION_VIEW. This screen stays open,
            // and its timer still fires next() later.
            loadAdData(); //加载广告页面数据
            }
        });
        // Glide loads the image asynchronously, so the page may show blank until the URL resolves.
        GlideUtils.getInstance().loadImage(this,imageView,url);
        return imageView;
    }

    private void loadAdData(){
        // A null or empty ad_website makes the image tap do nothing.
        if (TextUtils.isEmpty(adverEntity.getAd_website())) return;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Uri.parse does not validate the string; if no installed app handles the resulting
        // ACTION_VIEW, startActivity throws ActivityNotFoundException.
        Uri content_url = Uri.parse(adverEntity.getAd_website());
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Skip goes where the timed path goes: role "2" to StoreHomepageActivity, else MainActivity.
        // finish() turns the pending timer into a no-op through its isFinishing check.
        Intent intent = new Intent(this, UserUtils.getUser(this) != null && "2".equals(UserUtils.getUser(this).getRole()) ? StoreHomepageActivity.class : MainActivity.class);
        // Only the skip path sets FLAG_ACTIVITY_NEW_TASK. It also makes no loginValid call, so any
        // stored user with role "2" goes straight to the store homepage.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
