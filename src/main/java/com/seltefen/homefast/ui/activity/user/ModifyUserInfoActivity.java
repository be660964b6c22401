/*
 * Shows a profile editing screen where the avatar area opens an image selector and the birthday
 * field opens a date picker, and the picked image and date are written back into the views.
 * onCreate binds the views and keeps the Unbinder that onDestroy releases. It then sets the
 * header, loads the stored user and creates the single date dialog that later shows reuse. The
 * activity itself receives the chosen date through onDateSet and the selected image through
 * onActivityResult.
 */
package com.seltefen.homefast.ui.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.utils.UserUtils;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

@Deprecated
public class ModifyUserInfoActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    /**
     * Kept from bind so that onDestroy can clear the bindings. Calling unbind on it twice throws.
     */
    private Unbinder unbinder;
    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.ivUserHead)
    ImageView ivUserHead;
    @BindView(R.id.rlAvatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.rbMale)
    RadioButton rbMale;
    @BindView(R.id.rbFemale)
    RadioButton rbFemale;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etEmail)
    EditText etEmail;

    private User userEntity;
    private DatePickerDialog datePickerDialog;
    private Calendar calendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_info);
        unbinder = ButterKnife.bind(this);

        initView();
        // Both calls follow bind, because initView uses the bound generalHeadLayout.
        initDateTimePicker();
    }

    private void initView() {
        generalHeadLayout.setTitle("修改信息");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The user is read once at creation, so later changes made elsewhere are not seen by this
        // screen.
        userEntity = UserUtils.getUser(this);
    }

    private void initDateTimePicker() {
        // The dialog's starting date is the day of creation, and it stays that date for the whole
        // life of the activity, because the dialog is built only once.
        calendar = Calendar.getInstance();
        // Built once with this activity as the date listener and reused by every showDatePicker
        // call.
        datePickerDialog = DatePickerDialog.newInstance(this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                true);
    }

    @OnClick({R.id.rlAvatar, R.id.tvBirthday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlAvatar:
                // The selector's result comes back through onActivityResult under
                // ImageSelectorActivity.REQUEST_IMAGE.
                ImageSelectorActivity.start(this, 1, 2, true, true, true);
                break;
            case R.id.tvBirthday:
                showDatePicker();
                break;
        }
    }

    @OnCheckedChanged({R.id.rbMale, R.id.rbFemale})
    public void onCheckedChange(CompoundButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.rbMale:
                break;

        }
    }

    /**
     * These options are reapplied to the shared dialog on every show, so the year range ends at
     * the current year each time.
     */
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        datePickerDialog.setVibrate(false);
        datePickerDialog.setYearRange(1902, calendar.get(Calendar.YEAR));
        datePickerDialog.setCloseOnSingleTapDay(false);
        // The tag "Birthday" names the dialog fragment in the support fragment manager.
        datePickerDialog.show(getSupportFragmentManager(), "Birthday");
    }

    /**
     * Example: year 1990, month 0 and day 5 show as 1990-1-5, with no zero padding.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // month is zero-based, as passed in from Calendar.MONTH
        tvBirthday.setText(year + "-" + (month + 1) + "-" + day);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // result of the image selector started from rlAvatar
        if (resultCode == RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            // The selector returns its paths as a serializable list under "outputList", and only
            // the first path is used, so choosing two images sets the avatar to the first.
            ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
            if (images != null && images.size() > 0) {
                // Shows the picked file at once, then hands the same path to loadLocalHeader.
                ivUserHead.setImageURI(Uri.fromFile(new File(images.get(0))));
                loadLocalHeader(ivUserHead, images.get(0));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super clears the fields and removes the four listeners while the views
        // still exist.
        unbinder.unbind();
        super.onDestroy();
    }
}
