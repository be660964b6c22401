/*
 * Opens each screen of the app by building an explicit Intent for the target Activity, adding the
 * extras that screen reads, and calling startActivity on the given Context. The extras' key names
 * and value types form the contract with the receiving activities, so a key or type change here
 * must be matched on the receiving side. Only startMainActivity is an instance method reached
 * through getInstance; every other launcher is static.
 */
package com.seltefen.homefast.utils;

import android.content.Context;
import android.content.Intent;

import com.seltefen.homefast.bean.AddressEntity;
import com.seltefen.homefast.bean.FindEntity;
import com.seltefen.homefast.bean.GoodsEntity;
import com.seltefen.homefast.bean.QRCodeUserResult;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.store.ui.ApplyCashActivity;
import com.seltefen.homefast.store.ui.ApplyRecordActivity;
import com.seltefen.homefast.store.ui.FansListActivity;
import com.seltefen.homefast.store.ui.IncomeRecordActivity;
import com.seltefen.homefast.store.ui.MyIncomeActivity;
import com.seltefen.homefast.store.ui.PostSpreadActivity;
import com.seltefen.homefast.store.ui.QRCodeActivity;
import com.seltefen.homefast.store.ui.SpreadActivity;
import com.seltefen.homefast.store.ui.StoreHomepageActivity;
import com.seltefen.homefast.ui.activity.MainActivity;
import com.seltefen.homefast.ui.activity.discovery.FindInfoActivity;
import com.seltefen.homefast.ui.activity.goods.BrandGoodsActivity;
import com.seltefen.homefast.ui.activity.goods.ExchangerRecordActivity;
import com.seltefen.homefast.ui.activity.goods.FavGoodsActivity;
import com.seltefen.homefast.ui.activity.goods.GoodsDetailActivity;
import com.seltefen.homefast.ui.activity.goods.GoodsListActivity;
import com.seltefen.homefast.ui.activity.goods.PayActivity;
import com.seltefen.homefast.ui.activity.goods.ScoreMallActivity;
import com.seltefen.homefast.ui.activity.goods.SearchGoodsActivity;
import com.seltefen.homefast.ui.activity.goods.SecondKillActivity;
import com.seltefen.homefast.ui.activity.order.OrderListActivity;
import com.seltefen.homefast.ui.activity.other.AgreementWebActivity;
import com.seltefen.homefast.ui.activity.other.MessageActivity;
import com.seltefen.homefast.ui.activity.other.ScanPayActivity;
import com.seltefen.homefast.ui.activity.user.AccountBindingActivity;
import com.seltefen.homefast.ui.activity.user.AddressActivity;
import com.seltefen.homefast.ui.activity.user.AddressEditActivity;
import com.seltefen.homefast.ui.activity.user.CouponActivity;
import com.seltefen.homefast.ui.activity.user.LoginAndRegisterActivity;
import com.seltefen.homefast.ui.activity.user.ModifyActivity;
import com.seltefen.homefast.ui.activity.user.ModifyPwdActivity;
import com.seltefen.homefast.ui.activity.user.ModifyUserInfoActivity;
import com.seltefen.homefast.ui.activity.user.MyPurseActivity;
import com.seltefen.homefast.ui.activity.user.MyScoreActivity;
import com.seltefen.homefast.ui.activity.user.RecommendedListActivity;
import com.seltefen.homefast.ui.activity.user.SettingActivity;
import com.seltefen.homefast.ui.activity.user.UserInfoActivity;

import java.util.ArrayList;

public class Starter {
    public static final int CALL_PHONE_REQUEST = 1001;

    public static Starter getInstance() {
        return ourInstance;
    }

    private Starter() {
    }

    private static Starter ourInstance = new Starter();

    /**
     * Unlike the other launchers, this needs Starter.getInstance() before the call.
     */
    public void startMainActivity(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        // No FLAG_ACTIVITY_NEW_TASK is set here or in any launcher below, so starting from a
        // non-Activity Context fails on most Android versions; pass an Activity.
        context.startActivity(starter);
    }

    public static void startUserInfoActivity(Context context) {
        Intent starter = new Intent(context, UserInfoActivity.class);
        context.startActivity(starter);
    }

    public static void startModifyUserInfoActivity(Context context) {
        Intent starter = new Intent(context, ModifyUserInfoActivity.class);
        context.startActivity(starter);
    }

    public static void startSettingActivity(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    public static void startOrderListActivity(Context context, String orderType, String title) {
        Intent starter = new Intent(context, OrderListActivity.class);
        starter.putExtra("orderType", orderType);
        // Both values go in as strings; a null argument is stored as a null extra, which
        // getStringExtra on the receiving side returns as null.
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    public static void startMyScoreActivity(Context context) {
        Intent starter = new Intent(context, MyScoreActivity.class);
        context.startActivity(starter);
    }

    /**
     * Shares the "income" key with startIncomeActivity, both times as a String.
     */
    public static void startMyPurseActivity(Context context, String income, String title) {
        Intent starter = new Intent(context, MyPurseActivity.class);
        starter.putExtra("income", income);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    public static void startAccountBindingActivity(Context context) {
        Intent starter = new Intent(context, AccountBindingActivity.class);
        context.startActivity(starter);
    }

    /**
     * The "data" key carries an int here but a String or an entity in other launchers, so each
     * receiver must read it with the getter for its own type, here getIntExtra.
     */
    public static void startCouponActivity(Context context, int status) {
        Intent starter = new Intent(context, CouponActivity.class);
        starter.putExtra("data", status);
        context.startActivity(starter);
    }

    /**
     * Here "data" is a String, read with getStringExtra.
     */
    public static void startSecondKillActivity(Context context, String data) {
        Intent starter = new Intent(context, SecondKillActivity.class);
        starter.putExtra("data", data);
        context.startActivity(starter);
    }

    /**
     * The goods id travels as a String under "data".
     */
    public static void startGoodsDetail(Context context, String id) {
        Intent starter = new Intent(context, GoodsDetailActivity.class);
        starter.putExtra("data", id);
        context.startActivity(starter);
    }

    /**
     * Two string extras: the brand image under "img" and the type id under "data".
     */
    public static void startBrandGoodsActivity(Context context, String typeid, String brandImg) {
        Intent starter = new Intent(context, BrandGoodsActivity.class);
        starter.putExtra("img", brandImg);
        starter.putExtra("data", typeid);
        context.startActivity(starter);
    }

    public static void startScoreMallActivity(Context context) {
        Intent starter = new Intent(context, ScoreMallActivity.class);
        context.startActivity(starter);
    }

    public static void startExchangeRecordActivity(Context context) {
        Intent starter = new Intent(context, ExchangerRecordActivity.class);
        context.startActivity(starter);
    }

    /**
     * This putExtra call compiles only while FindEntity implements Parcelable or Serializable, so
     * that interface must stay on the class.
     */
    public static void startFindInfoActivity(Context context, FindEntity findEntity) {
        Intent starter = new Intent(context, FindInfoActivity.class);
        starter.putExtra("data", findEntity);
        context.startActivity(starter);
    }


    /**
     * The int num goes under "data", so the receiver must use getIntExtra.
     */
    public static void startAddressActivity(Context context, int num) {
        Intent starter = new Intent(context, AddressActivity.class);
        starter.putExtra("data", num);
        context.startActivity(starter);
    }

    /**
     * Sends the address entity under "data" and a boolean under "isModify"; AddressEntity must be
     * Parcelable or Serializable for this putExtra to compile.
     */
    public static void startAddressEditActivity(Context context, AddressEntity addressEntity, boolean isModify) {
        Intent starter = new Intent(context, AddressEditActivity.class);
        starter.putExtra("data", addressEntity);
        starter.putExtra("isModify", isModify);
        context.startActivity(starter);
    }

    /**
     * putParcelableArrayListExtra requires GoodsEntity to implement Parcelable; the order number
     * goes under "data" as a String.
     */
    public static void startPayOrderActivity(Context context, String orderNo, ArrayList<GoodsEntity> list) {
        Intent starter = new Intent(context, PayActivity.class);
        starter.putExtra("data", orderNo);
        starter.putParcelableArrayListExtra("goodsList", list);
        context.startActivity(starter);
    }

    public static void startAgreementActivity(Context context, String title, String url) {
        Intent starter = new Intent(context, AgreementWebActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    /**
     * Three string extras plus listType as an int, so the receiver must use getIntExtra for
     * listType.
     */
    public static void startGoodsListActivity(Context context, String treaid, String type, String title, int listType) {
        Intent starter = new Intent(context, GoodsListActivity.class);
        starter.putExtra("treaid", treaid);
        starter.putExtra("type", type);
        starter.putExtra("title", title);
        starter.putExtra("listType", listType);
        context.startActivity(starter);
    }

    public static void startMessageActivity(Context context) {
        Intent starter = new Intent(context, MessageActivity.class);
        context.startActivity(starter);
    }

    public static void startFavGoodsActivity(Context context) {
        Intent starter = new Intent(context, FavGoodsActivity.class);
        context.startActivity(starter);
    }

    /**
     * This and the store-section launchers that follow, other than startIncomeActivity, take only
     * a Context and pass no data.
     */
    public static void startFansListActivity(Context context) {
        Intent starter = new Intent(context, FansListActivity.class);
        context.startActivity(starter);
    }

    public static void startApplyCashActivity(Context context) {
        Intent starter = new Intent(context, ApplyCashActivity.class);
        context.startActivity(starter);
    }

    public static void startApplyCashRecordActivity(Context context) {
        Intent starter = new Intent(context, ApplyRecordActivity.class);
        context.startActivity(starter);
    }


    public static void startStoreHomepageActivity(Context context) {
        Intent starter = new Intent(context, StoreHomepageActivity.class);
        context.startActivity(starter);
    }

    public static void startSpreadActivity(Context context) {
        Intent starter = new Intent(context, SpreadActivity.class);
        context.startActivity(starter);
    }

    /**
     * Uses the same "income" key as startMyPurseActivity, here without a title.
     */
    public static void startIncomeActivity(Context context, String money) {
        Intent starter = new Intent(context, MyIncomeActivity.class);
        starter.putExtra("income", money);
        context.startActivity(starter);
    }

    public static void startPostSpreadActivity(Context context) {
        Intent starter = new Intent(context, PostSpreadActivity.class);
        context.startActivity(starter);
    }

    public static void startIncomeRecordActivity(Context context) {
        Intent starter = new Intent(context, IncomeRecordActivity.class);
        context.startActivity(starter);
    }

    public static void startQrCodeActivity(Context context, String title) {
        Intent starter = new Intent(context, QRCodeActivity.class);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    /**
     * Sends a title string and a User, which must be Parcelable or Serializable for putExtra to
     * accept it.
     */
    public static void startModifyActivity(Context context, String title, User user) {
        Intent starter = new Intent(context, ModifyActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("user", user);
        context.startActivity(starter);
    }

    public static void startLoginAndRegistActivity(Context context) {
        Intent starter = new Intent(context, LoginAndRegisterActivity.class);
        context.startActivity(starter);
    }

    public static void startSearchGoodsActivity(Context context) {
        Intent starter = new Intent(context, SearchGoodsActivity.class);
        context.startActivity(starter);
    }

    /**
     * Puts the nested QRCodeUserResult.QRUserEntity under "user", the same key startModifyActivity
     * uses for a User, so each receiver must expect its own type.
     */
    public static void startScanPayActivity(Context context, QRCodeUserResult.QRUserEntity user) {
        Intent starter = new Intent(context, ScanPayActivity.class);
        starter.putExtra("user", user);
        context.startActivity(starter);
    }

    public static void startModifyPwdActivity(Context context) {
        Intent starter = new Intent(context, ModifyPwdActivity.class);
        context.startActivity(starter);
    }

    public static void startRecommededActivity(Context context){
        Intent starter= new Intent(context,RecommendedListActivity.class);
        context.startActivity(starter);
    }
}
