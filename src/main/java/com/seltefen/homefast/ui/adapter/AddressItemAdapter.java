/*
 * Binds a list of addresses to item_address rows for a ListView. Each inflated row is reused, with
 * its text views cached in a ViewHolder kept in the row's tag. The list is held by reference, so
 * the caller's changes appear after notifyDataSetChanged.
 */
package com.seltefen.homefast.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.AddressEntity;
import com.seltefen.homefast.utils.Starter;

import java.util.List;

/**
 * Address rows: receiver, phone, region + street and a default mark. The row tap is left to
 * AddressActivity (pick mode); the edit label opens the address for editing.
 */
public class AddressItemAdapter extends BaseAdapter {
    private Context context;
    private List<AddressEntity> objects;
    private LayoutInflater layoutInflater;

    /**
     * The raw List is taken unchecked; its elements must be AddressEntity, or getItem fails with a
     * ClassCastException.
     */
    public AddressItemAdapter(Context context, List dataList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = dataList;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows instead of failing.
        return objects != null ? objects.size() : 0;
    }

    @Override
    public AddressEntity getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the layout params on the XML root are not applied.
            convertView = layoutInflater.inflate(R.layout.item_address, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        final AddressEntity object = getItem(position);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.tvReceiver.setText(object.getAreceiver());
        holder.tvPhone.setText(object.getAtelphone());
        holder.tvAddress.setText(object.getAddress() + " " + object.getAdetail());
        // Any nonzero astatus is the default address, as in AddressEditActivity.
        holder.tvDefault.setVisibility(object.getAstatus() != 0 ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, so a reused row opens the address it now shows, not
        // the one it showed before.
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Starter.startAddressEditActivity(context, object, true);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's five text views, so findViewById runs once per inflated row rather than on
     * every bind.
     */
    static class ViewHolder {
        TextView tvReceiver;
        TextView tvPhone;
        TextView tvAddress;
        TextView tvDefault;
        TextView tvEdit;

        ViewHolder(View view) {
            tvReceiver = view.findViewById(R.id.tvReceiver);
            tvPhone = view.findViewById(R.id.tvPhone);
            tvAddress = view.findViewById(R.id.tvAddress);
            tvDefault = view.findViewById(R.id.tvDefault);
            tvEdit = view.findViewById(R.id.tvEdit);
        }
    }
}
