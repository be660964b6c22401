/*
 * Shows the user's messages in a paged list with pull-to-refresh. onCreate binds the views and
 * then calls autoRefresh, which goes through the pull handler to refresh, getData and getListData.
 * A response with code 1 goes to fillData, which replaces the list when mPage is 0 and appends to
 * it otherwise. A "FIND_DETAIL" event marks the tapped message read locally, reports it to the
 * server and opens the detail screen built from that message.
 */
package com.seltefen.homefast.ui.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.MessageListItemAdapter;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.bean.FindEntity;
import com.seltefen.homefast.bean.MessageListResult;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.utils.Starter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MessageActivity extends BaseActivity {


    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ptrFrame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    /**
     * Wraps dataList, so every change to the list must be followed by notifyDataSetChanged.
     */
    private BaseAdapter adapter;
    private Unbinder unBinder;
    /**
     * The adapter holds this list, so it is changed in place with clear and addAll and never
     * reassigned.
     */
    public List dataList = new ArrayList();
    /**
     * When it is 0, the next loaded page replaces the list instead of being appended, and its
     * value is sent to the server as the page number.
     */
    public int mPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        EventBus.getDefault().register(this);
        // Binding must come after setContentView so the ids can be found, and initView and
        // initPull depend on the bound fields.
        unBinder = ButterKnife.bind(this);
        initView();
        initPull();
        // Runs onRefreshBegin, which loads the first page when the screen opens.
        ptrFrame.autoRefresh();
    }

    private void initView() {
        generalHeadLayout.setTitle("消息");
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The list falls back to emptyView whenever the adapter reports no items.
        listView.setEmptyView(emptyView);
        adapter = new MessageListItemAdapter(this, dataList);
        listView.setAdapter(adapter);
    }

    private void initPull() {
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull to start only when the content is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh(true);
            }
        });
    }

    /**
     * Resets to the first page before loading, so the results replace the current messages.
     */
    public void refresh(boolean fake) {
        mPage = 0;
        getData();
    }

    public void fillData(List tempDataList) {
        // A null page is treated as empty, so on page 0 it simply clears the list.
        if (tempDataList == null) {
            tempDataList = new ArrayList();
        }
        if (mPage == 0) {
            dataList.clear();
            dataList.addAll(tempDataList);
        } else {
            dataList.addAll(tempDataList);
        }
        notifyDataSetChanged();
        // Stops the pull indicator after every fill, including an empty one.
        ptrFrame.refreshComplete();
    }

    private void getListData() {
        // The current page travels as a string, so page 0 is sent as "0".
        ApiService.messageList(getUserMid(), getUserToken(), mPage + "", new OKHttpManager.ResultCallback<MessageListResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(MessageListResult response) {
                // Stopped before the code check so the indicator ends for both success and failure
                // responses.
                ptrFrame.refreshComplete();
                if (1 == response.getCode()) {
                    fillData(response.getData());
                } else {
                    Toast.makeText(MessageActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
    }

    /**
     * Tells the server that the message with this extenId has been read, and on code 1 posts
     * "ME_TAB_REFRESH" so that unread counts elsewhere can update.
     */
    private void readMessage(String extenId) {
        ptrFrame.refreshComplete();
        ApiService.readMessage(getUserMid(), getUserToken(), extenId, new OKHttpManager.ResultCallback<BaseResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(BaseResult response) {
                if (1 == response.getCode()) {
                    EventBus.getDefault().post(true, "ME_TAB_REFRESH");
                }
            }
        }, this);
    }

    public void getData() {
        getListData();
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "FIND_DETAIL")
    public void toFindDetail(MessageListResult.MessageEntity messageEntity) {
        // The message is marked read in memory and redrawn at once, without waiting for the server
        // reply.
        messageEntity.setIs_read("1");
        adapter.notifyDataSetChanged();
        readMessage(messageEntity.getExten_id());
        // Copies only the id, title and message into a new FindEntity, which is all the detail
        // screen receives.
        FindEntity entity = new FindEntity();
        entity.setFid(messageEntity.getFid());
        entity.setFind_title(messageEntity.getFind_title());
        entity.setMessage(messageEntity.getMessage());
        Starter.startFindInfoActivity(this, entity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending list and read requests tagged with this activity are cancelled before the views
        // are unbound, and the receiver is unregistered to match the register call in onCreate.
        OKHttpManager.cancelTag(this);
        unBinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
