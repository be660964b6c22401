/*
 * Shows the shopping home page. Creating the view binds the layout, registers on the event bus,
 * appends a header presenter's view to the container, fires four independent requests whose
 * successful results feed that presenter, and starts a one-shot location lookup that fills the
 * address label. Scrolling fades the header background in as the banner leaves view. The scan icon
 * opens a QR capture screen. Its result is either opened as a web link or taken as a user id,
 * which the server checks before the code shows a recommender prompt, shows a tip dialog or starts
 * the scan-pay screen. Requests tagged with the fragment are cancelled in onDestroyView.
 */
package com.seltefen.homefast.ui.fragment.homepage;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.google.gson.Gson;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.bean.HomePageAdResult;
import com.seltefen.homefast.bean.HomePageModuleResult;
import com.seltefen.homefast.bean.HomepageBrandSalesResult;
import com.seltefen.homefast.bean.HomepageDataResult;
import com.seltefen.homefast.bean.QRCodeUserResult;
import com.seltefen.homefast.presenter.HomepageListHeaderPresenter;
import com.seltefen.homefast.ui.BaseFragment;
import com.seltefen.homefast.ui.dialog.TipDialogFragment;
import com.seltefen.homefast.ui.widget.RScrollView;
import com.seltefen.homefast.utils.LocationUtil;
import com.seltefen.homefast.utils.Starter;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * LocationUtil is given this fragment as its listener and calls OnLocationReceive with the fix.
 */
public class HomePageFragment extends BaseFragment implements LocationUtil.OnLocationReceiveListener {

    @BindView(R.id.scrollView)
    RScrollView scrollView;
    @BindView(R.id.bg_head)
    View bg_head;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    /**
     * onActivityResult uses this code to pick out the capture screen's result.
     */
    private static final int REQUEST_CODE_SCAN = 10001;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    @BindView(R.id.listView)
    ListView listView;
    private HomepageListHeaderPresenter presenter;
    private Unbinder unbinder;
    @BindView(R.id.container)
    LinearLayout container;
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    private LocationUtil locationUtil;

    public HomePageFragment() {

    }

    /**
     * The parameters go into the arguments bundle so that they survive fragment recreation, and
     * onCreate reads them back.
     */
    public static HomePageFragment newInstance(String param1, String param2) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null when the fragment is built with the bare constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Registration lets the HOMEPAGE_REFRESH subscriber receive posts, and onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        initView();
        // The presenter must exist before refresh, because every response callback writes into it.
        // onViewCreated then attaches its view.
        presenter = new HomepageListHeaderPresenter(getActivity(), null);
        refresh(true);
        initLocation();
        return view;
    }

    private void initView() {
        scrollView.setOnScrollListener(new RScrollView.onScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Fade in the header as the banner scrolls out of view
                int scrollHeight = presenter.getAutoScrollViewPager().getHeight() - bg_head.getHeight();
                // topHeight is the part of the banner still showing below the header. With a 600
                // px banner and a 150 px header, scrollHeight is 450: at t=0 alpha is 0, at t=225
                // it is 0.5, and from t=450 on it is 1.
                float topHeight = scrollHeight - t > 0 ? scrollHeight - t : 0;
                // View.setAlpha exists only from Honeycomb, so older devices keep the header
                // unfaded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    bg_head.setAlpha(1 - topHeight / scrollHeight);
                }
            }
        });
    }


    private void initLocation() {
        locationUtil=new LocationUtil(this);
        locationUtil.start();
    }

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
        ptrFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                ptrFrame.loadMoreComplete(false);
            }
        });
    }

    /**
     * Posting a boolean on the bus with this tag reruns all four home page requests.
     */
    @Subscriber(tag = "HOMEPAGE_REFRESH")
    private void refresh(boolean refresh) {
        // The four requests run concurrently and may complete in any order. Each one fills a
        // separate section of the presenter, so the order does not matter.
        getModuleIndex();
        getAdsList();
        brandSales();
        getHomepageData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        container.addView(presenter.getView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each ApiService call below passes this fragment as its tag, so this drops their pending
        // callbacks before the views are released.
        OKHttpManager.cancelTag(this);
        unbinder.unbind();
    }

    public void getModuleIndex() {
        // Failures are ignored, and the module section keeps whatever it last showed.
        ApiService.moduleIndex(new OKHttpManager.ResultCallback<HomePageModuleResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(HomePageModuleResult response) {
                // A code of 1 marks success across this fragment, and any other code leaves the
                // presenter untouched.
                if (1 == response.getCode()) {
                    presenter.swapModuleData(response.getData());
                }
            }
        }, this);
    }

    public void getAdsList() {
        ApiService.homepageAdList(new OKHttpManager.ResultCallback<HomePageAdResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(HomePageAdResult response) {
                if (1 == response.getCode()) {
                    presenter.swapAds(response.getData());
                }
            }
        }, this);
    }

    public void getHomepageData() {
        ApiService.homepageData(new OKHttpManager.ResultCallback<HomepageDataResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(HomepageDataResult response) {
                if (1 == response.getCode()) {
                    // Data is checked for null before its seckill and hot_shop lists are read.
                    if (response.getData() != null) {
                        presenter.swapSecondKillData(response.getData().getSeckill());
                        presenter.swapHotGoods(response.getData().getHot_shop());
                    }
                }
            }
        }, this);
    }

    public void brandSales() {
        ApiService.brandSales(new OKHttpManager.ResultCallback<HomepageBrandSalesResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(final HomepageBrandSalesResult response) {
                if (1 == response.getCode()) {
                    // The brand data is applied 1000 ms after the response arrives, not at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.swapBrandData(response.getData());
                        }
                    }, 1000);
                }
            }
        }, this);
    }

    public void addRecommend(final String userid) {
        // The request links the scanned user to the current user as recommender. The response
        // relies on userEntity, which isRecommend stored earlier, so this is reached only from
        // that method's confirm dialog.
        ApiService.addRecommend(getUserMid(), getUserToken(), userid, new OKHttpManager.ResultCallback<BaseResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(BaseResult response) {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                // Role 2 goes straight to scan-pay with the scanned user, and any other role gets
                // a tip dialog carrying the username.
                if (2 != userEntity.getRole()) {
                    TipDialogFragment tipDialogFragment = TipDialogFragment.newInstance(userEntity.getUsername(), "true");
                    tipDialogFragment.show(getChildFragmentManager(), TipDialogFragment.class.getSimpleName());
                } else {
                    Starter.startScanPayActivity(getActivity(), userEntity);
                }
            }
        }, this);
    }

    /**
     * isRecommend sets this field on each scan, and the confirm and cancel callbacks read it
     * later.
     */
    private QRCodeUserResult.QRUserEntity userEntity;

    public void isRecommend(final String userid) {
        // This call uses its own client rather than OKHttpManager and carries no tag, so
        // onDestroyView does not cancel it.
        OkHttpClient okHttpClient = new OkHttpClient();
        // The form sends the current user's mid and token, plus the scanned id as fanid.
        RequestBody requestBody = new FormBody.Builder()
                .add("mid", getUserMid())
                .add("token", getUserToken())
                .add("fanid", userid)
                .build();
        Request request = new Request.Builder()
                .url(Constants.host("http://203.0.113.1") + "/Consumer/is_recommend")
                .post(requestBody)
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                // The body is read on the callback thread before switching to the UI thread,
                // because an OkHttp body can be consumed only once and reading it blocks.
                String jStr = response.body().string();
                // Show toasts and dialogs on the main thread
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("response", jStr);
                        try {
                            JSONObject jsonObject = new JSONObject(jStr);
                            String msg = jsonObject.getString("msg");
                            // The login-required message is checked before any other parsing. It
                            // posts TOKEN_FAILED on the bus and stops, so no dialog appears.
                            if ("请先登录！".equals(msg)) {
                                //登陆失效
                                EventBus.getDefault().post(true, "TOKEN_FAILED");
                                return;
                            }
                            QRCodeUserResult qrCodeUserResult = gson.fromJson(jStr, QRCodeUserResult.class);
                            userEntity = qrCodeUserResult.getData();
                            if (userEntity != null) {
                                // The scanned id is copied into the entity because that entity is
                                // what gets passed on to the scan-pay screen.
                                userEntity.setMid(userid);
                            }
                            // Code 1 goes straight to the role branch, code 2 first asks for
                            // confirmation, and any other code shows the unrecognised-code toast.
                            if (1 == qrCodeUserResult.getCode()) {
                                if (2 != userEntity.getRole()) {
                                    TipDialogFragment tipDialogFragment = TipDialogFragment.newInstance(userEntity.getUsername(), "true");
                                    tipDialogFragment.show(getChildFragmentManager(), TipDialogFragment.class.getSimpleName());
                                } else {
                                    Starter.startScanPayActivity(getActivity(), userEntity);
                                }
                            } else if (2 == qrCodeUserResult.getCode()) {
                                TipDialogFragment tipDialogFragment = TipDialogFragment.newInstance("是否让ta成为你的推荐人？", "");
                                // Confirming links the users through addRecommend. Declining,
                                // handled below, falls through to the same role branch without
                                // linking.
                                tipDialogFragment.addOnExitListener(new TipDialogFragment.OnTipDialogClickListener() {
                                    @Override
                                    public void submit() {
                                        addRecommend(userid);
                                    }
                                });
                                tipDialogFragment.addOnCancelListener(new TipDialogFragment.OnTipDialogCancelClickListener() {
                                    @Override
                                    public void cancel() {
                                        if (2 != userEntity.getRole()) {
                                            TipDialogFragment tipDialogFragment = TipDialogFragment.newInstance(userEntity.getUsername(), "true");
                                            tipDialogFragment.show(getChildFragmentManager(), TipDialogFragment.class.getSimpleName());
                                        } else {
                                            Starter.startScanPayActivity(getActivity(), userEntity);
                                        }
                                    }
                                });
                                tipDialogFragment.show(getChildFragmentManager(), TipDialogFragment.class.getSimpleName());
                            } else {
                                Toast.makeText(getActivity(), "未识别的二维码", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // A JSONException comes from a body that is not JSON or lacks msg. It
                            // is only printed, and the user sees nothing.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onHolderDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tvSearch, R.id.ivScan})
    public void onClick(View view) {
        // Both ids bound through @OnClick arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.tvSearch:
                Starter.startSearchGoodsActivity(getActivity());
                break;
            case R.id.ivScan:
                Intent openCameraIntent = new Intent(getActivity(), CaptureActivity.class);
                // The capture screen returns the decoded text in the "result" extra, which
                // onActivityResult reads.
                startActivityForResult(openCameraIntent, REQUEST_CODE_SCAN);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SCAN:
                // Any result other than RESULT_OK, such as the user backing out of the capture
                // screen, is ignored.
                if (resultCode == getActivity().RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String str = bundle.getString("result");
                    if (TextUtils.isEmpty(str)) {
                        Toast.makeText(getActivity(), "扫描结果为空", Toast.LENGTH_SHORT).show();
                    } else {
                        // A code ending in "?id=<mid>" identifies a user; a web link is opened, anything else is not recognised
                        int pos = str.lastIndexOf("?id=");
                        // lastIndexOf finds the final "?id=". For a string ending in "?id=123",
                        // pos points at the '?' and the id is "123". A string with no "?id=" gives
                        // -1 and is treated as a link.
                        if (str.length() <= pos || -1 == pos) {
                            Uri uri = Uri.parse(str);
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                // Schemes other than http and https are turned into the same
                                // exception as a link no app can open, so both show one toast.
                                if (!"http".equalsIgnoreCase(uri.getScheme()) && !"https".equalsIgnoreCase(uri.getScheme())) {
                                    throw new ActivityNotFoundException(str);
                                }
                                startActivity(it);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(getActivity(), "未识别的二维码", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // The four characters of "?id=" are skipped. A string ending exactly
                            // in "?id=" yields an empty id, and nothing happens.
                            String id = str.substring(pos + 4);
                            if (!TextUtils.isEmpty(id)) {
                                isRecommend(id);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void OnLocationReceive(BDLocation bdLocation) {
        // The lookup is stopped after the first fix, so the label is set once, to the city.
        locationUtil.stop();
        tvAddress.setText(bdLocation.getCity());
    }
}
