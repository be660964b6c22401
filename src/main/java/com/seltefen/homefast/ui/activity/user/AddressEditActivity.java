/*
 * A form for creating or editing one delivery address. onCreate takes the AddressEntity extra
 * "data" (or a blank one) and the "isModify" flag, and fillData copies the entity into the fields.
 * On submit, getData copies the fields back into the same entity and checkData validates it. Then
 * addAddress or modifyAddress sends it; deleteAddress is offered only in edit mode. Each of the
 * three requests posts true under "ADDRESS_LIST_REFRESH" when the server returns code 1, so the
 * address list reloads. The screen closes on any server response. In create mode a location lookup
 * fills in only the coordinates.
 */
package com.seltefen.homefast.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.AddressEntity;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.utils.LocationUtil;
import com.seltefen.homefast.utils.PickerUtils;

import okhttp3.Request;

import org.simple.eventbus.EventBus;

/**
 * 收货地址添加/编辑界面
 */
@SuppressWarnings("ALL")
public class AddressEditActivity extends BaseActivity implements LocationUtil.OnLocationReceiveListener {
    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.etReceiver)
    EditText etReceiver;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvProvince)
    TextView tvProvince;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.cbDefault)
    CheckBox cbDefault;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * The single entity read by the form, changed by getData and OnLocationReceive, and sent by
     * every request; onCreate makes sure it is set.
     */
    AddressEntity addressEntity;
    /**
     * false means create mode, true means editing an existing record identified by its aid.
     */
    private boolean isModify = false;
    private LocationUtil locationUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);
        // Without a "data" parcelable a blank entity is used, so create mode starts with empty
        // fields.
        addressEntity = getIntent().getExtras().getParcelable("data");
        if (addressEntity == null) {
            addressEntity = new AddressEntity();
        }
        isModify = getIntent().getBooleanExtra("isModify", false);
        initView();
    }

    private void initView() {
        String title;
        String submitText;
        if (isModify) {
            title = "编辑地址";
            submitText = "保存";
            // Delete is offered only when editing, because it needs the existing record's aid.
            generalHeadLayout.setRightMenu(-1, "删除", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteAddress();
                }
            });
        } else {
            title = "新建地址";
            submitText = "新增";
            btnSubmit.setText("修改");
            // Create mode starts a location lookup because the region picker gives only names, not
            // the coordinates the add request sends.
            initLocation();
        }
        fillData();
        btnSubmit.setText(submitText);
        generalHeadLayout.setTitle(title);
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void fillData() {
        etReceiver.setText(addressEntity.getAreceiver());
        etPhone.setText(addressEntity.getAtelphone());
        etAddress.setText(addressEntity.getAdetail());
        tvProvince.setText(addressEntity.getAddress());
        // Any non-zero astatus shows as checked; getData writes it back as 1 or 0.
        cbDefault.setChecked(addressEntity.getAstatus() != 0);
    }

    @OnClick({R.id.tvProvince, R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvProvince:
                // The picker opens preset to these three region names; the choice only changes
                // tvProvince, which getData reads on submit.
                PickerUtils.showAddressPicker(this, "江苏", "常州", "新北",
                        new PickerUtils.OnAddressChoosedListener() {
                            @Override
                            public void choosed(String province, String city, String country) {
                                tvProvince.setText(province + "   " + city + "    " + country);
                            }
                        });
                break;
            case R.id.btnSubmit:
                // getData must run first because checkData reads the entity, not the views.
                getData();
                if (checkData()) {
                    if (isModify) {
                        modifyAddress();
                    } else {
                        addAddress();
                    }
                }
                break;
        }
    }

    @OnCheckedChanged(R.id.cbDefault)
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    }

    public void addAddress() {
        showLoading();
        // Coordinates come from the entity as given: passed in by the caller or set by
        // OnLocationReceive. The default flag is sent as the string "1" or "0".
        ApiService.addAddress(getUserMid(), getUserToken(), addressEntity.getAddress(), addressEntity.getAdetail(),
                addressEntity.getAlongitude(), addressEntity.getAlatitude(),addressEntity.getAtelphone(),
                addressEntity.getAreceiver(), addressEntity.getAstatus() + "", new OKHttpManager.ResultCallback<BaseResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dismissLoading();
                        Toast.makeText(AddressEditActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseResult response) {
                        dismissLoading();
                        // The server message is shown for success and failure alike.
                        Toast.makeText(AddressEditActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        if (1 == response.getCode()) {
                            // Triggers AddressActivity.refresh, which reloads the list from page
                            // 0.
                            EventBus.getDefault().post(true, "ADDRESS_LIST_REFRESH");
                        }
                        // Closes on any server reply; on a network error (onError) the screen
                        // stays open so the user can retry.
                        finish();
                    }
                }, this);
    }

    public void modifyAddress() {
        showLoading();
        // The aid selects the record to overwrite, and every current field value is sent with it.
        ApiService.addressEdit(getUserMid(), getUserToken(), addressEntity.getAid(), addressEntity.getAddress(), addressEntity.getAdetail(),
                addressEntity.getAlongitude(), addressEntity.getAlatitude(),addressEntity.getAtelphone(),addressEntity.getAreceiver()
                , addressEntity.getAstatus()+ "", new OKHttpManager.ResultCallback<BaseResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dismissLoading();
                        Toast.makeText(AddressEditActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseResult response) {
                        dismissLoading();
                        Toast.makeText(AddressEditActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        if (1 == response.getCode()) {
                            EventBus.getDefault().post(true, "ADDRESS_LIST_REFRESH");
                        }
                        finish();
                    }
                }, this);
    }

    public void deleteAddress() {
        showLoading();
        // Only the aid is sent, so deleting does not read or check the form fields.
        ApiService.delAddress(getUserMid(), getUserToken(), addressEntity.getAid(), new OKHttpManager.ResultCallback<BaseResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
                Toast.makeText(AddressEditActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResult response) {
                dismissLoading();
                Toast.makeText(AddressEditActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                if (1 == response.getCode()) {
                    EventBus.getDefault().post(true, "ADDRESS_LIST_REFRESH");
                }
                finish();
            }
        }, this);
    }


    /**
     * Copies all five form values into the entity, turning the checkbox into 1 or 0.
     */
    public void getData() {
        if (addressEntity != null) {
            addressEntity.setAddress(tvProvince.getText().toString());
            addressEntity.setAdetail(etAddress.getText().toString());
            addressEntity.setAreceiver(etReceiver.getText().toString());
            addressEntity.setAtelphone(etPhone.getText().toString());
            addressEntity.setAstatus(cbDefault.isChecked() ? 1 : 0);
        }
    }

    /**
     * Fields are checked in order: region, detail, receiver, phone. Only the first empty one is
     * reported. Example: region and detail filled but receiver blank shows "请填写收货人" and returns
     * false. The phone's format is not checked.
     */
    public boolean checkData() {
        boolean result = false;
        if (TextUtils.isEmpty(addressEntity.getAddress())) {
            Toast.makeText(this, "请选择地区", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(addressEntity.getAdetail())) {
            Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(addressEntity.getAreceiver())) {
            Toast.makeText(this, "请填写收货人", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(addressEntity.getAtelphone())) {
            Toast.makeText(this, "请填写联系方式", Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return result;
    }

    private void initLocation() {
        locationUtil = new LocationUtil(this);
        locationUtil.start();
    }

    @Override
    public void OnLocationReceive(BDLocation location) {
        // Stopping after the first fix keeps later fixes from changing the entity. Only latitude
        // and longitude change, so nothing the user typed is replaced.
        locationUtil.stop();
        addressEntity.setAlatitude(location.getLatitude()+"");
        addressEntity.setAlongitude(location.getLongitude()+"");
    }
}
