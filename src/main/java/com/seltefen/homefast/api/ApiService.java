/*
 * Static helpers that turn app actions into asynchronous form POSTs to the server. Each endpoint
 * method builds a new HashMap of string fields, joins Constants.SERVERURL with a relative path,
 * and hands both to OKHttpManager.postAsync; file uploads go through
 * OKHttpManager.getUploadDelegate().postAsyn instead. Results come back through the caller's
 * ResultCallback, and tag is forwarded unchanged. Most methods take mid and token from the caller,
 * while postAsync reads the stored user and adds the token itself. No state is kept between calls,
 * so methods can be called in any order and from separate screens without affecting each other.
 */
package com.seltefen.homefast.api;

import android.text.TextUtils;
import android.widget.Toast;

import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.MApplication;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.utils.UserUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no fields and only static methods. Each call allocates its own parameter map, so two
 * requests never share a map, even when they are made at the same time.
 */
public class ApiService {

    /**
     * Gate for requests that need a logged-in user. It reads the stored User through UserUtils
     * with the application context. If that user passes the check it adds the token to the
     * caller's own map and forwards everything, isSign included, to OKHttpManager.postAsync.
     * Otherwise it shows a toast and returns without handing the callback to the network layer.
     * The caller should expect no callback in that case. The caller's map must be non-null and
     * mutable, because it is written to directly.
     */
    public static void postAsync(boolean isSign, String url, Map<String, String> params, OKHttpManager.ResultCallback callback, Object tag) {
        // The result may be null when no user has been saved, and the check below handles that
        // before any getter is used.
        User user = UserUtils.getUser(MApplication.getInstance());
        // 判断登录是否已经过期
        boolean isValide = user != null && !"".equals(user.getPassword()) && !"null".equals(user.getPassword());
        // Worked cases: a password of "abc" passes; "" fails; the four-character text "null" also
        // fails, so it is treated like an empty value. A missing user fails before getPassword is
        // reached, because the && stops at the null test.
        if (isValide) {
            // The token value is the stored user's password field. Because put replaces existing
            // keys, any "token" entry the caller already placed in params is overwritten here.
            params.put("token", user.getPassword());
            // Unlike the endpoint methods below, which pass the literal false, this forwards the
            // caller's isSign flag as given.
            OKHttpManager.postAsync(isSign, url, params, callback, tag);
        }else {
            // Uses the application instance as context so no Activity is needed. The message asks
            // the user to log in again. Toast must be created on a thread with a Looper, normally
            // the main thread, so this path should not be reached from a plain background thread.
            Toast.makeText(MApplication.getInstance(), "用户信息失效,请重新登录!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends a single file by wrapping it in one-element arrays, so the multi-file delegate call
     * can be reused. The file part is always named img_0, the same key uploadFiles gives its first
     * file. Form fields in params travel alongside the file part in the same request.
     */
    public static void uploadAsync(boolean isSign, String url, File file, Map<String, String> params, OKHttpManager.ResultCallback callback, Object tag) {
        OKHttpManager.getUploadDelegate().postAsyn(false, url, new String[]{"img_0"}, new File[]{file}, params, callback, tag);
    }

    /**
     * 单文件上传接口
     *
     * @param file
     * @param mid
     * @param token
     * @param callback
     * @param tag
     */
    public static void uploadFile(File file, String mid, String token, OKHttpManager.ResultCallback callback, Object tag) {
        // The path is relative. It becomes a full URL only after Constants.SERVERURL is prefixed
        // inside the try block below.
        String urlPath = "/Business/upload";
        // mid and token come from the caller here rather than from the stored user, so this upload
        // does not go through the login check in postAsync.
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);

        // Any exception thrown while joining the URL or starting the upload is caught and only
        // printed. This method does not notify the callback in that case, so the caller receives
        // no failure signal from here.
        try {
            urlPath = Constants.SERVERURL + urlPath;
            uploadAsync(false, urlPath, file, params, callback, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 多文件上传接口
     *
     * @param filesList
     * @param callback
     * @param tag
     */
    public static void uploadFiles(List<File> filesList, OKHttpManager.ResultCallback callback, Object tag) {
        // Shares the upload endpoint with uploadFile and uploadImage, but adds no mid or token
        // fields. The params map is sent empty apart from the file parts.
        String urlPath = "/Business/upload";
        Map<String, String> params = new HashMap<>();
        // The two arrays are sized from the list before the try block. A null filesList therefore
        // throws NullPointerException straight to the caller instead of being caught and printed.
        String[] imagefileKeys = new String[filesList.size()];
        File[] imageFiles = new File[filesList.size()];
        try {
            // Keys and files are kept at the same index, so the delegate can pair them. Example: a
            // list of three files yields keys img_0, img_1 and img_2 matched with files 0, 1 and
            // 2. An empty list yields two zero-length arrays, which are still passed on.
            for (int i = 0; i < filesList.size(); i++) {
                imagefileKeys[i] = "img_" + i;
                imageFiles[i] = filesList.get(i);
            }
            urlPath = Constants.SERVERURL + urlPath;
            // Goes straight to the upload delegate rather than through uploadAsync, because
            // uploadAsync accepts only one file.
            OKHttpManager.getUploadDelegate().postAsyn(false, urlPath, imagefileKeys, imageFiles, params, callback, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 发送验证码
     * @param phoneNum
     * @param type
     * @param callback
     * @param tag
     */
    public static void sendSMSCode(String phoneNum, String type, OKHttpManager.ResultCallback callback, Object tag) {
        // Needs no login: only the phone number and the type code are sent. The type value is
        // passed through without checking.
        String urlPath = "/Consumer/send_yzm";
        Map<String, String> params = new HashMap<>();
        params.put("telphone", phoneNum);
        params.put("s_type", type);
        OKHttpManager.postAsync(false, Constants.SERVERURL+urlPath,params,callback,tag);
    }

    /**
     * 统一登录
     * @param loginType  1表示微信,其他表示qq
     * @param id
     * @param callback
     * @param tag
     */
    public static void unionLogin(int loginType,String id,OKHttpManager.ResultCallback callback, Object tag){
        // Only one third-party id key is sent per call, chosen by loginType.
        String urlPath = "/user/unionlogin";
        Map<String, String> params = new HashMap<>();
        // Only the exact value 1 selects weixin_token. Any other int, for example 0, 2 or -1,
        // falls to the else branch and sends qq_token, so callers cannot send neither key.
        if (loginType ==1) {
            params.put("weixin_token", id);
        }else {
            params.put("qq_token", id);
        }
        OKHttpManager.postAsync(false, Constants.SERVERURL+urlPath,params,callback,tag);
    }

    /**
     * 注册
     *
     * @param userName
     * @param pwd
     * @param telphone
     * @param verify
     * @param channelId
     * @param role
     * @param callback
     * @param tag
     */
    public static void register(String userName, String pwd, String telphone, String verify, String channelId, String role, OKHttpManager.ResultCallback callback, Object tag) {
        // Calls the same server path that qqLogin and weChatLogin use. This variant is the only
        // one that adds a verification code and a caller-chosen role.
        String urlPath = "/Consumer/register";
        Map<String, String> params = new HashMap<>();
        // The username sent is a fixed literal prefix followed by the caller's value. Example:
        // passing "13800000000" sends "yddj13800000000". The prefix is added on every call, so
        // callers must pass the bare value to avoid a doubled prefix.
        params.put("username", "yddj"+userName);
        params.put("password", pwd);
        params.put("verify", verify);
        // t_type is hard-coded to "1" here, in login and in both third-party registrations, so all
        // of them send the same value.
        params.put("t_type", "1");
        params.put("telphone", telphone);
        params.put("channelId", channelId);
        params.put("channelId", "");
        params.put("role", role);
        OKHttpManager.postAsync(false, Constants.SERVERURL+urlPath,params,callback,tag);
    }

    /**
     * qq注册
     * @param userName
     * @param pwd
     * @param header_img
     * @param qq_token
     * @param callback
     * @param tag
     */
    public static void qqLogin(String userName, String pwd, String header_img,String qq_token, OKHttpManager.ResultCallback callback, Object tag) {
        // Shares the register path. Unlike register, the username is sent without the prefix,
        // there is no verify field, and role is fixed to "1".
        String urlPath = "/Consumer/register";
        Map<String, String> params = new HashMap<>();
        params.put("qq_token", qq_token);
        params.put("username", userName);
        params.put("password", pwd);
        params.put("t_type", "1");
        // channelId is always sent as an empty string on this path, whatever device state exists.
        params.put("channelId", "");
        params.put("header_img", header_img);
        params.put("role", "1");
        OKHttpManager.postAsync(false, Constants.SERVERURL+urlPath, params, callback, tag);
    }

    /**
     * 微信注册
     * @param userName
     * @param pwd
     * @param weixin_token
     * @param header_img
     * @param callback
     * @param tag
     */
    public static void weChatLogin(String userName, String pwd, String weixin_token,String header_img, OKHttpManager.ResultCallback callback, Object tag) {
        // Builds the same field set as qqLogin. The only difference is that the third-party id
        // goes under weixin_token instead of qq_token.
        String urlPath = "/Consumer/register";
        Map<String, String> params = new HashMap<>();
        params.put("weixin_token", weixin_token);
        params.put("username", userName);
        params.put("password", pwd);
        params.put("t_type", "1");
        params.put("channelId", "");
        params.put("header_img", header_img);
        params.put("role", "1");
        OKHttpManager.postAsync(false, Constants.SERVERURL+urlPath, params, callback, tag);
    }

    /**
     * 账号绑定
     * @param mid
     * @param token
     * @param weixin_token
     * @param qq_token
     * @param callback
     * @param tag
     */
    public static void accountBinding(String mid, String token, String weixin_token,String qq_token, OKHttpManager.ResultCallback callback, Object tag) {
        // Both third-party keys are always placed in the map, whatever the caller passes. Sending
        // only one of them relies on the caller passing an empty value for the other.
        String urlPath = "/Consumer/number_bing";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token",token);
        params.put("weixin_token", weixin_token);
        params.put("qq_token", qq_token);
        OKHttpManager.postAsync(false, Constants.SERVERURL+urlPath, params, callback, tag);
    }

    /**
     * 登录
     *
     * @param userName  手机号
     * @param Pwd       密码
     * @param channelId
     * @param callback
     * @param tag
     */
    public static void login(String userName, String Pwd, String channelId, OKHttpManager.ResultCallback callback, Object tag) {
        // The phone number arrives as userName but is sent under the telphone key, the same key
        // sendSMSCode and findPwd use.
        String urlPath = "/Consumer/login";
        Map<String, String> params = new HashMap<>();
        params.put("telphone", userName);
        params.put("password", Pwd);
        params.put("t_type", "1");
        // Unlike register and the third-party registrations, this passes the caller's channelId
        // through.
        params.put("channelId", channelId);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 找回密码
     *
     * @param telphone
     * @param newPwd
     * @param verify
     * @param callback
     * @param tag
     */
    public static void findPwd(String telphone, String newPwd, String verify, OKHttpManager.ResultCallback callback, Object tag) {
        // Carries only the phone number, the verification code and the new password. No mid or
        // token is sent, so this can run before any login has stored a user.
        String urlPath = "/Consumer/findPsw";
        Map<String, String> params = new HashMap<>();
        params.put("telphone", telphone);
        params.put("verify", verify);
        params.put("password", newPwd);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 修改密码
     *
     * @param mid
     * @param telphone
     * @param token
     * @param oldPwd
     * @param newPwd
     * @param callback
     * @param tag
     */
    public static void modifyPwd(String mid, String telphone, String token, String oldPwd, String newPwd, OKHttpManager.ResultCallback callback, Object tag) {
        // The old and new passwords go under oldpsw and newpsw, not under the password key that
        // login and findPwd use. Both values are sent as given; this method does not compare or
        // hash them.
        String urlPath = "/Consumer/editPsw";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("telphone", telphone);
        params.put("oldpsw", oldPwd);
        params.put("newpsw", newPwd);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 获取收货地址
     *
     * @param mid
     * @param token
     * @param callback
     * @param tag
     */
    public static void getAddress(String mid, String token, OKHttpManager.ResultCallback callback, Object tag) {
        // Only the user's identity fields are sent, with no paging. getDefaultAddress sends the
        // same two fields to a different path.
        String urlPath = "/Consumer/getAddress";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 添加地址
     *
     * @param mid
     * @param token
     * @param address
     * @param adetail
     * @param alongitude
     * @param alatitude
     * @param atelphone
     * @param areceiver
     * @param astatus
     * @param callback
     * @param tag
     */
    public static void addAddress(String mid,
                                  String token,
                                          String address,
                                          String adetail,
                                          String alongitude,
                                          String alatitude,
                                          String atelphone,
                                          String areceiver,
                                          String astatus,
                                          OKHttpManager.ResultCallback callback, Object tag) {
        // All nine values are sent as strings exactly as given, including the coordinates. A
        // double such as 30.5 must be turned into text by the caller first. Every key is put even
        // when its value is empty or null.
        String urlPath = "/Consumer/addressAdd";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("address", address);
        params.put("adetail", adetail);
        params.put("alongitude", alongitude);
        params.put("alatitude", alatitude);
        params.put("atelphone", atelphone);
        params.put("areceiver", areceiver);
        params.put("astatus", astatus);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 编辑地址
     *
     * @param mid
     * @param token
     * @param aid
     * @param address
     * @param adetail
     * @param alongitude
     * @param alatitude
     * @param atelphone
     * @param areceiver
     * @param astatus
     * @param callback
     * @param tag
     */
    public static void addressEdit(String mid,
                                   String token,
                                          String aid,
                                          String address,
                                          String adetail,
                                          String alongitude,
                                          String alatitude,
                                          String atelphone,
                                          String areceiver,
                                          String astatus,
                                          OKHttpManager.ResultCallback callback, Object tag) {
        // Same fields as addAddress plus aid, which identifies the stored address to change. Keep
        // the two methods' key sets in step when the address form changes.
        String urlPath = "/Consumer/addressEdit";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("aid", aid);
        params.put("address", address);
        params.put("adetail", adetail);
        params.put("alongitude", alongitude);
        params.put("alatitude", alatitude);
        params.put("atelphone", atelphone);
        params.put("areceiver", areceiver);
        params.put("astatus", astatus);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 删除地址
     *
     * @param mid
     * @param token
     * @param aid
     * @param callback
     * @param tag
     */
    public static void delAddress(String mid, String token, String aid, OKHttpManager.ResultCallback callback, Object tag) {
        // Only the address id and identity fields are needed to delete.
        String urlPath = "/Consumer/addressDel";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("aid", aid);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 加入购物车
     *
     * @param mid
     * @param token
     * @param sid
     * @param num
     * @param callback
     * @param tag
     */
    public static void addToShopCart(String mid, String token, String sid, String num, OKHttpManager.ResultCallback callback, Object tag) {
        // num is a string, so the caller formats the quantity. Example: pass "2" to add two units
        // of the goods sid.
        String urlPath = "/Shop/cartAdd";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("sid", sid);
        params.put("num", num);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 获取购物车列表
     *
     * @param mid
     * @param token
     * @param callback
     * @param tag
     */
    public static void shopCartList(String mid, String token, OKHttpManager.ResultCallback callback, Object tag) {
        // Takes no paging fields, so one request covers the whole cart.
        String urlPath = "/Shop/cart";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 分类标签  一级分类
     *
     * @param callback
     * @param tag
     */
    public static void goodsCategory(OKHttpManager.ResultCallback callback, Object tag) {
        // Sends an empty map, so the request carries no form fields; the path alone selects the
        // data. homepageAdList and similar methods below follow the same pattern.
        String urlPath = "/Shop/treatise";
        Map<String, String> params = new HashMap<>();
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 全部分类下的商品列表
     *
     * @param page         分页
     * @param treaid       一级分类ID
     * @param type         1.传该字段 treaid
     * @param shopnum      （销量）获取前50 例：只要销量前50 输入50（example）
     * @param shopprice    1升 2降
     * @param shopbrand    品牌ID
     * @param callback
     * @param tag
     */
    public static void goodsList(String page,
                                   String treaid,
                                   String type,
                                   String shopnum,
                                   String shopprice,
                                   String shopbrand,
                                   String price,
                                   OKHttpManager.ResultCallback callback, Object tag) {
        // Builds the shared filter set also used by todaySpecialGoodsList and specialGoodsList.
        // Those three differ only in path, so a new filter key usually has to be added to all
        // three.
        String urlPath = "/Shop/shopList";
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        // Page size is not chosen by the caller; it always comes from Constants.PAGEROWS, so every
        // page request to this endpoint uses the same size.
        params.put("pagecount", Constants.PAGEROWS);
        params.put("treaid", treaid);
        params.put("type", type);
        if (TextUtils.isEmpty(shopnum) && TextUtils.isEmpty(shopprice)) {
            params.put("shopnum", shopnum);
            params.put("shopprice", shopprice);
        } else {
            params.put("shopnum", shopnum);
            params.put("shopprice", shopprice);
        }
        // Brand and price filters are put even when empty or null, so both keys are always
        // present.
        params.put("shopbrand", shopbrand);
        // price is an extra filter that is not described in the javadoc above; it is sent under
        // its own key next to shopprice.
        params.put("price", price);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 今日特产中的商品列表
     *
     * @param page      分页
     * @param treaid    一级分类id
     * @param type      1.传该字段 treaid
     * @param shopnum   获取前50 例：只要销量前50 输入50（example）
     * @param shopprice
     * @param shopbrand 品牌ID
     * @param callback
     * @param tag
     */
    public static void todaySpecialGoodsList(String page,
                                             String treaid,
                                             String type,
                                             String shopnum,
                                             String shopprice,
                                             String shopbrand,
                                             String price,
                                             OKHttpManager.ResultCallback callback, Object tag){
        // Same field set and page size as goodsList, posted to a different path.
        String urlPath = "/Consumer/special";
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("pagecount", Constants.PAGEROWS);
        params.put("treaid", treaid);
        params.put("type", type);
        if (TextUtils.isEmpty(shopnum) && TextUtils.isEmpty(shopprice)) {
            params.put("shopnum", shopnum);
            params.put("shopprice", shopprice);
        } else {
            params.put("shopnum", shopnum);
            params.put("shopprice", shopprice);
        }
        params.put("shopbrand", shopbrand);
        params.put("price", price);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);

    }

    /**
     * 所有特产中的商品列表
     * @param page
     * @param treaid
     * @param type
     * @param shopnum
     * @param shopprice
     * @param shopbrand
     * @param price
     * @param callback
     * @param tag
     */
    public static void specialGoodsList(String page,
                                             String treaid,
                                             String type,
                                             String shopnum,
                                             String shopprice,
                                             String shopbrand,
                                             String price,
                                             OKHttpManager.ResultCallback callback, Object tag){
        // Third copy of the goodsList field set, aimed at the full specialty listing path.
        String urlPath = "/Consumer/specialty_list";
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("pagecount", Constants.PAGEROWS);
        params.put("treaid", treaid);
        params.put("type", type);
        if (TextUtils.isEmpty(shopnum) && TextUtils.isEmpty(shopprice)) {
            params.put("shopnum", shopnum);
            params.put("shopprice", shopprice);
        } else {
            params.put("shopnum", shopnum);
            params.put("shopprice", shopprice);
        }
        params.put("shopbrand", shopbrand);
        params.put("price", price);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);

    }

    /**
     * 二级分类下的品牌和规格
     *
     * @param treaid   //二级分类id
     * @param type     //二级id
     * @param callback
     * @param tag
     */
    public static void filterConditions(String treaid, String type, OKHttpManager.ResultCallback callback, Object tag) {
        // Sends only the two category fields; no paging is applied.
        String urlPath = "/Shop/filterCondition";
        Map<String, String> params = new HashMap<>();
        params.put("treaid", treaid);
        params.put("type", type);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }


    /**
     * 商品详情
     *
     * @param sid
     * @param mid      业务员用户ID，业务员分享给会员时需要
     * @param callback
     * @param tag
     */
    public static void goodsDetail(String sid, String mid, OKHttpManager.ResultCallback callback, Object tag) {
        // mid is put whether or not it is empty. findInfo, by contrast, leaves mid out when it is
        // empty.
        String urlPath = "/Shop/shopDetails";
        Map<String, String> params = new HashMap<>();
        params.put("sid", sid);
        params.put("mid", mid);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 购物车商品删除
     *
     * @param mid
     * @param token
     * @param orderid
     * @param callback
     * @param tag
     */
    public static void delShopCartOrder(String mid, String token, String orderid, OKHttpManager.ResultCallback callback, Object tag) {
        // orderid names the cart entry to remove, which is not the goods sid used by
        // addToShopCart.
        String urlPath = "/Shop/cartDel";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("orderid", orderid);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 编辑订单数量
     *
     * @param mid
     * @param token
     * @param orderid
     * @param num
     * @param callback
     * @param tag
     */
    public static void modifyShopCartOrder(String mid, String token, String orderid, String num, OKHttpManager.ResultCallback callback, Object tag) {
        // Replaces the quantity of one cart entry with num rather than adding to it. addToShopCart
        // is the method that sends a quantity for a goods sid.
        String urlPath = "/Shop/cartEdit";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("orderid", orderid);
        params.put("num", num);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 生成订单
     *
     * @param mid
     * @param token
     * @param cid
     * @param total
     * @param payType   //付款方式：1.货到付款，2.网银支付
     * @param address
     * @param receiver  //收货人
     * @param telphone  //收货人电话
     * @param couponid  //优惠卷ID
     * @param couvalue
     * @param callback
     * @param tag
     */
    public static void createOrder(String mid,
                                          String token,
                                          String cid,
                                          String total,
                                          String payType,
                                          String address,
                                          String receiver,
                                          String telphone,
                                          String couponid,
                                          String couvalue,
                                          String appointment,
                                          String deliverpay,
                                          OKHttpManager.ResultCallback callback, Object tag) {
        // Each argument is sent as a string field. payType goes under pay_type, and the coupon
        // pair is added only conditionally below.
        String urlPath = "/Shop/orderNum";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("cid", cid);
        params.put("total", total);
        params.put("pay_type", payType);
        params.put("address", address);
        params.put("receiver", receiver);
        params.put("telphone", telphone);
        // The coupon id decides whether any coupon data is sent. Example: couponid "" or null
        // sends neither couid nor couvalue, even if couvalue is set; couponid "12" with couvalue
        // "5" sends both. TextUtils.isEmpty treats null the same as "".
        if (!TextUtils.isEmpty(couponid)) {
            params.put("couid", couponid);
            params.put("couvalue", couvalue);
        }
        // appointment and deliverpay are put on every call, with or without a coupon.
        params.put("appointment", appointment);
        params.put("deliverpay", deliverpay);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 添加收藏商品和店铺
     *
     * @param mid
     * @param token
     * @param sid
     * @param collType  1.商品 2.店铺
     * @param callback
     * @param tag
     */
    public static void addFavourite(String mid,
                                   String token,
                                   String sid,
                                   String collType,
                                   OKHttpManager.ResultCallback callback, Object tag){
        // sid holds either a goods id or a shop id depending on collType; the same key serves
        // both.
        String urlPath = "/Shop/collection_add";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("sid", sid);
        params.put("colltype",collType);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 取消收藏商品和店铺
     * @param mid
     * @param token
     * @param sid
     * @param collType
     * @param callback
     * @param tag
     */
    public static void cancelFavourite(String mid,
                                String token,
                                String sid,
                                String collType,
                                OKHttpManager.ResultCallback callback, Object tag){
        // Uses the same four keys as addFavourite, so a pair added there can be removed by passing
        // identical values here.
        String urlPath = "/Shop/collection_del";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("sid", sid);
        params.put("colltype",collType);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 收藏列表
     *
     * @param mid
     * @param token
     * @param callback
     * @param tag
     */
    public static void myFavouriteList(String mid, String token, OKHttpManager.ResultCallback callback, Object tag){
        // Lists all favourites in one request; no page or type filter is sent.
        String urlPath = "/Consumer/my_collection";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 我的订单列表
     *
     * @param mid
     * @param token
     * @param ordertype //1.待付款订单 2.待确认订单 3.未过时间的已收货订单 4.售后将要拒绝的订单 5.售后订单 6.超过确认要自动收货时间的订单 7.超过售后要自动拒绝时间的订单 8.未评价的订单 9.50元商家返现 10.商家确认订单返现 11.超过订单售后时间获得积分和经验值
     * @param callback
     * @param tag
     */
    public static void myOrderList(String mid, String token, String ordertype, OKHttpManager.ResultCallback callback, Object tag){
        // The ordertype code chooses which list comes back. It is sent as a string, so pass "1",
        // not an int.
        String urlPath = "/Consumer/my_order";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("ordertype", ordertype);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 我的（个人中心）的各种model的数量
     *
     * @param mid      //用户id
     * @param token
     * @param callback
     * @param tag
     */
    public static void meGetModuleCount(String mid, String token, OKHttpManager.ResultCallback callback, Object tag) {
        // Sends only the identity fields. The counts come back in the callback's response.
        String urlPath = "/Consumer/get_count";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 订单取消接口
     *
     * @param mid
     * @param token
     * @param orderNum //订单编号
     * @param callback
     * @param tag
     */
    public static void cancelOrder(String mid, String token, String orderNum, OKHttpManager.ResultCallback callback, Object tag) {
        // The order number goes under the lowercase key ordernum. refundOrder and confirmOrder use
        // the same key.
        String urlPath = "/Shop/order_cancel";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("ordernum", orderNum);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 商品申请退款
     * @param mid
     * @param token
     * @param orderNum
     * @param callback
     * @param tag
     */
    public static void refundOrder(String mid, String token, String orderNum, OKHttpManager.ResultCallback callback, Object tag){
        // Uses the same field set as cancelOrder; only the path differs.
        String urlPath = "/Shop/refund";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("ordernum", orderNum);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 修改个人信息（C端用户）
     *
     * @param mid
     * @param token
     * @param realName
     * @param sex
     * @param callback
     * @param tag
     */
    public static void modifyUserInfo(String mid, String token, String realName,String sex, OKHttpManager.ResultCallback callback, Object tag) {
        // The overload is chosen at compile time by argument count. Four strings select this
        // consumer version; five strings select the business version below.
        String urlPath = "/Consumer/information_edit";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("realname", realName);
        params.put("sex", sex);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 修改个人信息（商家端）
     *
     * @param mid
     * @param token
     * @param userName
     * @param contact
     * @param callback
     * @param tag
     */
    public static void modifyUserInfo(String mid, String token, String userName, String contact, String headerImgPath, OKHttpManager.ResultCallback callback, Object tag) {
        // Posts to the same path with the same keys as modifyBusiness. The difference is parameter
        // order: here userName comes before contact, while modifyBusiness takes contact first.
        // Swapped arguments would send the values under each other's keys.
        String urlPath = "/Business/business_edit";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("username", userName);
        params.put("contact", contact);
        params.put("header_img", headerImgPath);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 优惠券列表
     *
     * @param mid
     * @param token
     * @param callback
     * @param tag
     */
    public static void couponList(String mid, String token, OKHttpManager.ResultCallback callback, Object tag) {
        // Lists all coupons in one request with no paging.
        String urlPath = "/Consumer/coupon_list";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 获取默认地址
     *
     * @param mid
     * @param token
     * @param callback
     * @param tag
     */
    public static void getDefaultAddress(String mid, String token, OKHttpManager.ResultCallback callback, Object tag) {
        // Same two fields as getAddress but a separate path, so only the default address is asked
        // for.
        String urlPath = "/Consumer/default_address";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 商家粉丝列表
     * @param mid
     * @param token
     * @param page
     * @param callback
     * @param tag
     */
    public static void businessFanList(String mid, String token, String page, OKHttpManager.ResultCallback callback, Object tag){
        // Sends pagecount from Constants.PAGEROWS. fansList posts to the same path without
        // pagecount, so the two methods can return pages of different sizes.
        String urlPath = "/Business/fan_list";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("page", page);
        params.put("pagecount",Constants.PAGEROWS);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 图片上传
     *
     * @param mid
     * @param token
     * @param filePath
     * @param callback
     * @param tag
     */
    public static void uploadImage(String mid, String token, File filePath,OKHttpManager.ResultCallback callback, Object tag) {
        // Takes a File despite the parameter name filePath. It goes through uploadAsync, so the
        // file part is named img_0 and is sent with the mid and token fields. The full URL is
        // built in the call argument, outside any try block.
        String urlPath = "/Business/upload";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        ApiService.uploadAsync(false,Constants.SERVERURL + urlPath,filePath,params, callback, tag);
    }

    /**
     * 发布一条业务员信息
     *
     * @param mid
     * @param token
     * @param message
     * @param img
     * @param find_title // 题目
     * @param callback
     * @param tag
     */
    public static void businessPostInfo(String mid, String token, String message, String img, String find_title,OKHttpManager.ResultCallback callback, Object tag) {
        // img is sent as a plain text field, not a file part. This method uploads no file itself.
        String urlPath = "/Business/find_add";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("message", message);
        params.put("img", img);
        params.put("find_title", find_title);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 加关注
     * @param mid
     * @param token
     * @param concerned
     * @param callback
     * @param tag
     */
    public static void fanBusinesser(String mid, String token, String concerned,OKHttpManager.ResultCallback callback, Object tag) {
        // Follow and unfollow send identical field sets; only the path differs. concerned
        // identifies the account being followed.
        String urlPath = "/Consumer/fan_add";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("concerned", concerned);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 取消关注
     * @param mid
     * @param token
     * @param concerned
     * @param callback
     * @param tag
     */
    public static void delFanBusinesser(String mid, String token, String concerned,OKHttpManager.ResultCallback callback, Object tag) {
        // Mirror of fanBusinesser. The same three values undo an earlier follow.
        String urlPath = "/Consumer/fan_del";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("concerned", concerned);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 业务员修改个人信息
     *
     * @param mid
     * @param token
     * @param userContact
     * @param username
     * @param filePath     图片路径
     * @param callback
     * @param tag
     */
    public static void modifyBusiness(String mid, String token, String userContact, String username, String filePath, OKHttpManager.ResultCallback callback, Object tag){
        // Parameter order is contact, then username, then image path. That is the reverse of the
        // five-argument modifyUserInfo, which posts to the same path.
        String urlPath = "/Business/business_edit";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("contact", userContact);
        params.put("username",username);
        params.put("header_img", filePath);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 提交提现信息
     *
     * @param mid
     * @param token
     * @param paymentAmount // 提现金额
     * @param cardNum       // 银行卡号
     * @param payUserName
     * @param callback
     * @param tag
     */
    public static void applyCash(String mid, String token, String paymentAmount, String cardNum, String payUserName, OKHttpManager.ResultCallback callback, Object tag) {
        // Amount and card number are sent as the caller's strings. No formatting, rounding or
        // validation happens here, so "100.5" is sent exactly as written.
        String urlPath = "/Business/withdrawal";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("amount", paymentAmount);
        params.put("pay_card", cardNum);
        params.put("pay_username", payUserName);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 提现记录
     *
     * @param mid
     * @param token
     * @param page
     * @param callback
     * @param tag
     */
    public static void applyCashRecord(String mid, String token,String page, OKHttpManager.ResultCallback callback, Object tag) {
        // Sends page without pagecount, leaving page size to the server.
        String urlPath = "/Business/withdrawal_record";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("page", page);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }


    /**
     * 获取首页广告图列表
     *
     * @param callback
     * @param tag
     */
    public static void homepageAdList(OKHttpManager.ResultCallback callback, Object tag) {
        // Sends no fields. The callback receives whatever the path returns.
        String urlPath = "/Consumer/index_img";
        Map<String, String> params = new HashMap<>();
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * Posts an empty map to the index_icon path, with the same shape as homepageAdList.
     */
    public static void moduleIndex(OKHttpManager.ResultCallback callback, Object tag) {
        String urlPath = "/Consumer/index_icon";
        Map<String, String> params = new HashMap<>();
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 获取首页列表数据
     *
     * @param callback
     * @param tag
     */
    public static void homepageData(OKHttpManager.ResultCallback callback, Object tag) {
        // Sends no fields, with the same shape as homepageAdList.
        String urlPath = "/Consumer/index_shop";
        Map<String, String> params = new HashMap<>();
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 获取品牌特卖列表
     * @param callback
     * @param tag
     */
    public static void brandSales(OKHttpManager.ResultCallback callback, Object tag) {
        // Sends no fields, so the request carries neither paging nor filter.
        String urlPath = "/Consumer/brand_sales";
        Map<String, String> params = new HashMap<>();
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 秒杀商品列表
     * @param pageIndex
     * @param time
     * @param callback
     * @param tag
     */
    public static void secondKillList(String pageIndex, String time, OKHttpManager.ResultCallback callback, Object tag) {
        // pageIndex goes under the page key, and time is passed through as given without parsing.
        // No pagecount is sent.
        String urlPath = "/Consumer/seckill_shop";
        Map<String, String> params = new HashMap<>();
        params.put("page", pageIndex);
        params.put("time", time);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 获取品牌下的商品列表
     * @param sales_id   //品牌ID
     * @param callback
     * @param tag
     */
    public static void brandGoodsList(String sales_id, OKHttpManager.ResultCallback callback, Object tag) {
        // Only the brand id is sent, so the whole list for that brand is requested at once.
        String urlPath = "/Consumer/sales_shop";
        Map<String, String> params = new HashMap<>();
        params.put("sales_id", sales_id);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 获取积分商城商品列表
     * @param callback
     * @param tag
     */
    public static void scoreMallGoodsList(OKHttpManager.ResultCallback callback, Object tag) {
        // Sends no fields, and no user identity is attached.
        String urlPath = "/Consumer/integral_shop_list";
        Map<String, String> params = new HashMap<>();
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 获取积分商城优惠券列表
     * @param callback
     * @param tag
     */
    public static void scoreMallCouponList(OKHttpManager.ResultCallback callback, Object tag) {
        // Same empty-map shape as scoreMallGoodsList, on the coupon list path.
        String urlPath = "/Consumer/integral_coupon_list";
        Map<String, String> params = new HashMap<>();
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 积分兑换优惠券
     * @param mid
     * @param token
     * @param couid //优惠券ID
     * @param youxiao_date // 有效期
     * @param points // 兑换所需积分
     * @param callback
     * @param tag
     */
    public static void exchangeCoupon(String mid, String token, String couid, String youxiao_date, String points, OKHttpManager.ResultCallback callback, Object tag) {
        // The validity date and the points cost are sent as the caller's strings. This method does
        // not compare them with the user's balance.
        String urlPath = "/Consumer/exchange_coupon";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("couid", couid);
        params.put("youxiao_date", youxiao_date);
        params.put("points", points);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 积分兑换商品
     * @param mid
     * @param token
     * @param sid
     * @param shopprice //兑换所需积分
     * @param telphone // 收货电话
     * @param address // 收货地址
     * @param receiver // 收货人
     * @param callback
     * @param tag
     */
    public static void exchangeGoods(String mid, String token, String sid, String shopprice, String telphone, String address, String receiver, OKHttpManager.ResultCallback callback, Object tag) {
        // The points cost travels under the shopprice key. The delivery fields match those
        // createOrder sends, but here they are taken as separate arguments.
        String urlPath = "/Consumer/exchange_shop";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("sid", sid);
        params.put("shopprice", shopprice);
        params.put("telphone", telphone);
        params.put("address", address);
        params.put("receiver", receiver);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 积分兑换记录
     * @param mid
     * @param token
     * @param callback
     * @param tag
     */
    public static void exchangeRecord(String mid, String token, OKHttpManager.ResultCallback callback, Object tag) {
        // Sends only the identity fields, with no paging.
        String urlPath = "/Consumer/exchange_record";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 发现列表
     *
     * @param type 1, 发现 2, 商家推广 3, 消费分享
     * @param page
     * @param callback
     * @param tag
     */
    public static void findList(String type, String page, OKHttpManager.ResultCallback callback, Object tag) {
        // Sends no mid or token. storeSpreadList posts to this same path with type fixed to "2"
        // and adds identity fields.
        String urlPath = "/Consumer/find_list";
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * Posts to the same find_list path as findList, but always with type "2" and with the caller's
     * mid and token added, so the request is tied to a user.
     */
    public static void storeSpreadList(String mid,String token, String page, OKHttpManager.ResultCallback callback, Object tag){
        String urlPath = "/Consumer/find_list";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token", token);
        params.put("type", "2");
        params.put("page", page);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }


    /**
     * Posts fid to find_info. mid is added only when it is non-empty: null or "" leaves the key
     * out entirely, while "7" is sent.
     */
    public static void findInfo(String fid, String mid, OKHttpManager.ResultCallback callback, Object tag) {
        String urlPath = "/Consumer/find_info";
        Map<String, String> params = new HashMap<>();
        params.put("fid", fid);
        if (!TextUtils.isEmpty(mid)) {
            params.put("mid", mid);
        }
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 根据订单号获得预支付ID
     *
     * @param name
     * @param orderNmuber
     * @param price
     * @param body
     * @param callback
     * @param tag
     */
    public static void getPrepayId(String name, String orderNmuber, String price, String body, OKHttpManager.ResultCallback callback, Object tag) {
        // The order number is sent under the key orderNmuber, spelled exactly as the parameter.
        // Changing that spelling here would change the field name the server receives.
        String urlPath = "/WxapiAction/getWxPrepayid";
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("orderNmuber", orderNmuber);
        params.put("price", price);
        params.put("body", body);
        // subject is a fixed literal, so every prepay request carries the same subject text
        // whatever the order contains.
        params.put("subject", "一点到家购物");
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 粉丝列表 && 银子查询
     * @param mid
     * @param token
     * @param page
     * @param callback
     * @param tag
     */
    public static void fansList(String mid, String token, String page, OKHttpManager.ResultCallback callback, Object tag){
        // Posts to the same path as businessFanList but without pagecount, so page size is left to
        // the server.
        String urlPath = "/Business/fan_list";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token",token);
        params.put("page", page);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 推荐人列表
     * @param mid
     * @param token
     * @param page
     * @param callback
     * @param tag
     */
    public static void recommendedList(String mid, String token, String page, OKHttpManager.ResultCallback callback, Object tag){
        // Paged by page only; no page size is sent.
        String urlPath = "/Consumer/recommended_list";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token",token);
        params.put("page", page);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 业务员收入列表
     * @param mid
     * @param token
     * @param page
     * @param callback
     * @param tag
     */
    public static void incomeList(String mid, String token, String page, OKHttpManager.ResultCallback callback, Object tag){
        // Same three-field shape as fansList and recommendedList, on the income path.
        String urlPath = "/Business/income_detail";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token",token);
        params.put("page", page);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 业务员一键推广
     *
     * @param mid
     * @param token
     * @param fid
     * @param callback
     * @param tag
     */
    public static void businessSpread(String mid, String token, String fid, OKHttpManager.ResultCallback callback, Object tag) {
        // fid identifies the find entry being promoted. It is the same id findInfo uses as its
        // key.
        String urlPath = "/Business/extension";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token",token);
        params.put("fid", fid);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 确认收货
     * @param mid
     * @param token
     * @param ordernum
     * @param callback
     * @param tag
     */
    public static void confirmOrder(String mid, String token, String ordernum, OKHttpManager.ResultCallback callback, Object tag) {
        // Marks one order, chosen by ordernum, as received. The key matches cancelOrder and
        // refundOrder.
        String urlPath = "/Consumer/confirm_order";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token",token);
        params.put("ordernum", ordernum);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 消息列表
     * @param mid
     * @param token
     * @param page
     * @param callback
     * @param tag
     */
    public static void messageList(String mid, String token, String page, OKHttpManager.ResultCallback callback, Object tag) {
        // Paged by page only. readMessage later marks a single entry as read.
        String urlPath = "/Consumer/message_list";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token",token);
        params.put("page", page);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);

    }

    /**
     * Posts an empty map to the advertisement path, with the same shape as homepageAdList.
     */
    public static void advertisment(OKHttpManager.ResultCallback callback, Object tag) {
        String urlPath = "/Consumer/advertisement";
        Map<String, String> params = new HashMap<>();
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);

    }

    /**
     * Posts to the provision path with type fixed to "3". No other fields are sent.
     */
    public static void pointsIntroduce(OKHttpManager.ResultCallback callback, Object tag) {
        String urlPath = "/Consumer/provision";
        Map<String, String> params = new HashMap<>();
        params.put("type","3");
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);

    }

    /**
     * 商品搜索
     * @param query
     * @param callback
     * @param tag
     */
    public static void searchGoodsList(String query,OKHttpManager.ResultCallback callback, Object tag) {
        // The search text goes under keywords. No page or page size is sent, so the result is not
        // paged from this side.
        String urlPath = "/Consumer/search_shop";
        Map<String, String> params = new HashMap<>();
        params.put("keywords", query);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 判断是否已被推荐
     *
     * @param mid
     * @param token
     * @param fanid
     * @param callback
     * @param tag
     */
    public static void isRecommend(String mid, String token, String fanid, OKHttpManager.ResultCallback callback, Object tag) {
        // Sends the same fields as addRecommend. The check and the add can be called in sequence
        // with identical values.
        String urlPath = "/Consumer/is_recommend";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token",token);
        params.put("fanid", fanid);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 添加推荐人
     * @param mid
     * @param token
     * @param fanid
     * @param callback
     * @param tag
     */
    public static void addRecommend(String mid, String token, String fanid, OKHttpManager.ResultCallback callback, Object tag) {
        // fanid names the account to record as recommender. The same three fields were used by
        // isRecommend.
        String urlPath = "/Consumer/add_recommend";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token",token);
        params.put("fanid", fanid);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 生成二维码支付订单
     * @param mid
     * @param token
     * @param code_payee
     * @param code_amount
     * @param callback
     * @param tag
     */
    public static void qrCreateOrder(String mid,String token, String code_payee, String code_amount,OKHttpManager.ResultCallback callback, Object tag) {
        // Payee and amount are sent as given strings. This creates a separate order type from
        // createOrder and uses a different path.
        String urlPath = "/Shop/code_ordernum";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token",token);
        params.put("code_payee", code_payee);
        params.put("code_amount", code_amount);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 读取消息
     * @param mid
     * @param token
     * @param exten_id
     * @param callback
     * @param tag
     */
    public static void readMessage(String mid,String token, String exten_id, OKHttpManager.ResultCallback callback, Object tag) {
        // exten_id identifies the single message to mark as read.
        String urlPath = "/Consumer/is_read";
        Map<String, String> params = new HashMap<>();
        params.put("mid", mid);
        params.put("token",token);
        params.put("exten_id", exten_id);
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 获取分类界面的banner
     */
    public static void categoryBanner(OKHttpManager.ResultCallback callback, Object tag) {
        // Sends no fields, so the banner request carries no category id.
        String urlPath = "/Shop/treatise_img";
        Map<String, String> params = new HashMap<>();
        OKHttpManager.postAsync(false, Constants.SERVERURL + urlPath, params, callback, tag);
    }

    /**
     * 获取发现界面的banner
     */
    public static void findBanner(OKHttpManager.ResultCallback callback, Object tag){
        // Same empty-map shape as categoryBanner, on the find_img path.
        String urlPath = "/Consumer/find_img";
        Map<String, String> params = new HashMap<>();
        OKHttpManager.postAsync(false, Constants.SERVERURL+urlPath,params,callback,tag);
    }
}
