/*
 * Lets a merchant post an entry with a title, content and one picked image. The image widget
 * starts empty, and its add action opens the image selector; onActivityResult puts the chosen
 * images into the widget. On submit, checkData reads and trims both inputs into fields. uploadImg
 * then uploads the first picked file, and on code 1 it stores the returned path and calls submit,
 * which posts content, path and title together. The loading indicator stays up from the upload
 * through the post, and code 1 on the post closes the screen.
 */
package com.seltefen.homefast.store.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.bean.UploadResult;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.ui.widget.AddDisplayImgWidget;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Request;

/**
 * 商家发布 Activity
 */
public class PostSpreadActivity extends BaseActivity {

    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.addDisplayImgWidget)
    AddDisplayImgWidget addDisplayImgWidget;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    private String content = "";//发布内容
    private String imgPath = "";//图片路径
    private String find_title = "";//发布标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_spread);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        generalHeadLayout.setTitle("商家发布");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addDisplayImgWidget.addData(null, onAddDisplayListener);
    }

    private AddDisplayImgWidget.OnAddDisplayListener onAddDisplayListener = new AddDisplayImgWidget.OnAddDisplayListener() {
        @Override
        public void onAddClick() {
            ImageSelectorActivity.start(PostSpreadActivity.this, 1, 2, true, true, true);
        }

        // Item clicks and dismissals in the widget need no action from this screen.
        @Override
        public void onItemClick(ArrayList<String> dataList, int position) {

        }

        @Override
        public void onDismiss(int position) {

        }
    };

    @OnClick(R.id.btnSubmit)
    public void onClick(View view) {
        if (checkData()) {
            // Only the first picked file is uploaded. checkData has already rejected an empty file
            // list, so get(0) always has an element here.
            File imgFile = addDisplayImgWidget.getFiles().get(0);//上传的图片参数
            uploadImg(imgFile);
        }
    }

    /**
     * 提交商家发布信息
     */
    private void submit() {
        // Sends the values checkData captured and the path uploadImg stored. It runs only from a
        // successful upload, so imgPath holds the server's path.
        ApiService.businessPostInfo(getUserMid(), getUserToken(), content, imgPath, find_title, new OKHttpManager.ResultCallback<BaseResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
                Toast.makeText(PostSpreadActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResult result) {
                // The server message is shown for success and failure alike; only code 1 closes
                // the screen.
                dismissLoading();
                Toast.makeText(PostSpreadActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                if (1 == result.getCode()) {
                    finish();
                }
            }
        }, this);
    }

    /**
     * 上传图片
     *
     * @param file : 上传图片文件
     */
    private void uploadImg(File file) {
        // The loading indicator is dismissed by whichever callback ends the chain: an upload
        // error, an upload failure code, or either callback of submit.
        showLoading();
        ApiService.uploadFile(file, getUserMid(), getUserToken(), new OKHttpManager.ResultCallback<UploadResult>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
                Toast.makeText(PostSpreadActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(UploadResult result) {
                if (1 == result.getCode()) {
                    // The path returned by the upload is what submit sends. Submit runs only after
                    // code 1; any other code ends the loading with the server message.
                    imgPath = result.getData();
                    submit();
                } else {
                    dismissLoading();
                    Toast.makeText(PostSpreadActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
    }

    /**
     * 检查输入参数
     */
    private boolean checkData() {
        // Content is checked before title, then the picked images, so only the first missing one is
        // reported.
        boolean flag = false;
        // The trimmed text is stored in fields because submit runs later, from the upload
        // callback, and sends these values.
        content = etContent.getText().toString().trim();
        find_title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入发布内容", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(find_title)) {
            Toast.makeText(this, "请输入发布标题", Toast.LENGTH_SHORT).show();
        } else if (addDisplayImgWidget.getFiles().isEmpty()) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
        } else {
            flag = true;
        }

        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the image selector's request is handled; a cancelled pick
        // leaves the widget unchanged.
        if (resultCode == RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
            // addData is called only with a list holding at least one path.
            if (images != null && images.size() > 0) {
                addDisplayImgWidget.addData(images, onAddDisplayListener);
            }
        }
    }
}
