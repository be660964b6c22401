/*
 * List adapter that shows one record per row: account, amount, status and apply time. Each row
 * keeps its ViewHolder in the view tag, so a recycled row skips the view lookups. The caller's
 * list is held directly, not copied, so changes to it appear after notifyDataSetChanged, and a
 * null list counts as empty.
 */
package com.seltefen.homefast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltefen.cat.utils.DateTimeUtils;
import com.seltefen.homefast.bean.ApplyCashRecordResult;

import java.util.ArrayList;
import java.util.List;

public class ApplyRecordItemAdapter extends BaseAdapter {
    private List<ApplyCashRecordResult.ApplyRecordEntity> objects = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context context;


    /**
     * The raw List is stored unchecked, so its elements must be ApplyRecordEntity, or getItem
     * fails with a ClassCastException.
     */
    public ApplyRecordItemAdapter(Context context, List dataList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = dataList;
    }

    @Override
    public int getCount() {
        return objects != null ? objects.size() : 0;
    }

    @Override
    public ApplyCashRecordResult.ApplyRecordEntity getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so the ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated with no parent, so the root layout params of the item layout are ignored.
            convertView = layoutInflater.inflate(R.layout.layout_record_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());

        return convertView;
    }

    private void initializeViews(ApplyCashRecordResult.ApplyRecordEntity object, ViewHolder holder) {
        // Any exception, such as a non-numeric adtime, is printed and skipped. Fields set before
        // it keep their new text, while tvApplyTime keeps whatever the recycled row showed last.
        try {
            holder.tvAccount.setText(object.getPay_card());
            holder.tvCash.setText(object.getWithdrawal_amount());
            holder.tvStatus.setText(object.getWithdrawal_status());
            // Adtime is in seconds.
            holder.tvApplyTime.setText(DateTimeUtils.getInstance().longToDateString(Long.valueOf(object.getWithdrawal_adtime()), "yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    static class ViewHolder {
        @BindView(R.id.tvAccount)
        TextView tvAccount;
        @BindView(R.id.tvCash)
        TextView tvCash;
        @BindView(R.id.tvApplyTime)
        TextView tvApplyTime;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
