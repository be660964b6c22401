/*
 * Turns a list of income records into rows of item_income_record, reusing a recycled row view when
 * the list hands one in. Each row shows the payer's name, the amount with a plus sign in front
 * ("12.50" shows as "+12.50") and the income time formatted by DateTimeUtils. The list is kept by
 * reference, so the owner changes it in place and then calls notifyDataSetChanged.
 */
package com.seltefen.homefast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltefen.cat.utils.DateTimeUtils;
import com.seltefen.homefast.bean.IncomeListResult;

import java.util.List;

/**
 * Income rows of a business: who paid, the amount and when.
 */
public class IncomeRecordItemAdapter extends BaseAdapter {
    private List<IncomeListResult.IncomeRecordEntity> objects;
    private LayoutInflater layoutInflater;

    /**
     * The raw List is stored unchecked; if it holds anything other than IncomeRecordEntity, the
     * ClassCastException comes only when a row is drawn.
     */
    public IncomeRecordItemAdapter(Context context, List dataList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return objects != null ? objects.size() : 0;
    }

    @Override
    public IncomeListResult.IncomeRecordEntity getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_income_record, null);
        }
        IncomeListResult.IncomeRecordEntity object = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvUserName)).setText(object.getUsername());
        ((TextView) convertView.findViewById(R.id.tvAmount)).setText("+" + object.getIncome_amount());
        // income_time is in seconds. A non-numeric one is only printed, as in ApplyRecordItemAdapter.
        try {
            ((TextView) convertView.findViewById(R.id.tvTime)).setText(DateTimeUtils.getInstance().longToDateString(Long.valueOf(object.getIncome_time()), "yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
            // Long.valueOf throws for a null or non-numeric time; the row is still returned with
            // its name and amount set.
            e.printStackTrace();
        }
        return convertView;
    }
}
