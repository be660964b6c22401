/*
 * Binds message entities to item_message_list rows that show the title, the text and an unread
 * mark. Each row becomes a tap target that posts its entity on the default EventBus. The list is
 * kept by the reference passed in, so the owner updates it and calls notifyDataSetChanged.
 */
package com.seltefen.homefast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.MessageListResult;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Message rows: the pushed article's title and text, with a mark while unread (is_read "0"). A
 * row tap posts its message under FIND_DETAIL.
 */
public class MessageListItemAdapter extends BaseAdapter {
    private List<MessageListResult.MessageEntity> objects;
    private LayoutInflater layoutInflater;

    /**
     * The raw List is stored unchecked; it must hold MessageEntity objects, or the cast fails when
     * a row is drawn.
     */
    public MessageListItemAdapter(Context context, List dataList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = dataList;
    }

    @Override
    public int getCount() {
        return objects != null ? objects.size() : 0;
    }

    @Override
    public MessageListResult.MessageEntity getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_message_list, null);
        }
        // The entity is final so the click listener below can capture the entity of this row.
        final MessageListResult.MessageEntity object = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(object.getFind_title());
        ((TextView) convertView.findViewById(R.id.tvMessage)).setText(object.getMessage());
        // "0".equals also accepts a null is_read, which hides the mark instead of throwing.
        convertView.findViewById(R.id.tvUnread).setVisibility("0".equals(object.getIs_read()) ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, which replaces the one left by the recycled view's
        // former position, so a tap always posts the entity now shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole entity is posted, and only subscribers registered for this tag receive
                // it.
                EventBus.getDefault().post(object, Constants.FIND_DETAIL);
            }
        });
        return convertView;
    }
}
