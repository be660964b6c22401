/*
 * Presents orders as an expandable list: each OrderEntity is a header showing its number and time,
 * and the goods in its getCid list are the child rows. Child rows show the goods image, name,
 * price and quantity plus the order total. Only a group's last child shows the operate bar, whose
 * buttons are chosen by status. A button click posts the whole group OrderEntity on the default
 * EventBus under a per-action tag, leaving the action itself to subscribers. Two public helpers
 * compute an order's amount after its coupon and the summed price of a goods list, parsing string
 * fields.
 */
package com.seltefen.homefast.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.GoodsEntity;
import com.seltefen.homefast.bean.OrderEntity;
import com.seltefen.homefast.utils.DateTimeUtils;
import com.seltefen.homefast.utils.GlideUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class OrderListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Held by reference and may be null, in which case getGroupCount reports zero groups. The
     * per-group methods read it directly, so they need a non-null list and a valid index.
     */
    private List<OrderEntity> orderEntityList;


    public OrderListAdapter(Context context, List<OrderEntity> orderEntityList) {
        this.mContext = context;
        this.orderEntityList = orderEntityList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return orderEntityList != null ? orderEntityList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose getCid is null has zero children instead of failing.
        return orderEntityList.get(groupPosition).getCid() != null ? orderEntityList.get(groupPosition).getCid().size() : 0;
    }

    @Override
    public OrderEntity getGroup(int groupPosition) {
        return orderEntityList.get(groupPosition);
    }

    @Override
    public GoodsEntity getChild(int groupPosition, int childPosition) {
        // Needs a non-null getCid. The list only requests children below getChildrenCount, which
        // is zero for a null getCid.
        return orderEntityList.get(groupPosition).getCid().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child id is 0 and hasStableIds returns false, so the list cannot use ids
        // to follow rows across data changes.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Header rows use their own layout and GroupViewHolder. The tag lets a reused header
            // skip the findViewById lookups.
            convertView = layoutInflater.inflate(R.layout.order_item_header_layout, null);
            convertView.setTag(new GroupViewHolder(convertView));
        }
        initializeGroupViews(getGroup(groupPosition), (GroupViewHolder) convertView.getTag());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.order_item_child_layout, null);
            convertView.setTag(new ChildViewHolder(convertView));
        }
        ((ChildViewHolder) convertView.getTag()).rlOperateBar.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        initializeChildViews(groupPosition, getChild(groupPosition, childPosition), (ChildViewHolder) convertView.getTag(), isLastChild);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    protected class GroupViewHolder {
        private TextView tvTip;
        private TextView tvOrderNum;
        private TextView tvOrderTime;

        public GroupViewHolder(View view) {
            tvTip = view.findViewById(R.id.tvTip);
            tvOrderNum = view.findViewById(R.id.tvOrderNum);
            tvOrderTime = view.findViewById(R.id.tvOrderTime);
        }
    }

    /**
     * Looks up the ten child-row views once per inflated row. The fields are private but the
     * enclosing adapter can still read them.
     */
    protected class ChildViewHolder {
        private ImageView ivGoodsImg;
        private TextView tvGoodsName;
        private TextView tvGoodsPrice;
        private TextView tvTotal;
        private RelativeLayout rlOperateBar;
        private LinearLayout llMoney;
        private Button btnReceiveOrder;
        private Button btnPayOrder;
        private Button btnCancelOrder;
        private Button btnRefundOrder;

        public ChildViewHolder(View view) {
            ivGoodsImg = view.findViewById(R.id.ivGoodsImg);
            tvGoodsName = view.findViewById(R.id.tvGoodsName);
            tvGoodsPrice = view.findViewById(R.id.tvGoodsPrice);
            tvTotal = view.findViewById(R.id.tvTotal);
            rlOperateBar = view.findViewById(R.id.rlOperateBar);
            llMoney = view.findViewById(R.id.llMoney);
            btnReceiveOrder = view.findViewById(R.id.btnReceiveOrder);
            btnPayOrder = view.findViewById(R.id.btnPayOrder);
            btnCancelOrder = view.findViewById(R.id.btnCancelOrder);
            btnRefundOrder = view.findViewById(R.id.btnRefundOrder);
        }
    }

    private void initializeGroupViews(OrderEntity object, GroupViewHolder holder) {
        try {
            // The order number is set first, so it still shows if the time fails to parse below.
            holder.tvOrderNum.setText("\u8ba2\u5355\u53f7:    " + object.getOrdernum());
            // getOrdertime is parsed with Long.valueOf. A non-numeric value throws
            // NumberFormatException, which is caught and printed, and the time label keeps
            // whatever text the reused view already had.
            holder.tvOrderTime.setText("\u8ba2\u5355\u65f6\u95f4\uff1a    " + DateTimeUtils.getInstance().longToDateString(Long.valueOf(object.getOrdertime()), "yyyy-MM-dd HH:mm:ss"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    private void initializeChildViews(final int groupPosition, GoodsEntity object, ChildViewHolder holder, boolean isLastChild) {
        GlideUtils.getInstance().loadImage(mContext, holder.ivGoodsImg, object.getShoppic());
        holder.tvGoodsName.setText(object.getShopname());
        // The raw price and num strings are joined, not multiplied. For example, 12.5 and 3 give
        // the prefix, "12.5", spaces, "X" and "3".
        holder.tvGoodsPrice.setText("\u00a5" + object.getShopprice() + "    X  " + object.getNum());
        // Every child of an order shows the same text: the group's getTotal string, unparsed.
        holder.tvTotal.setText("\u00a5  " + getGroup(groupPosition).getTotal());
        // Only the last child has a visible operate bar, so only that row has its buttons chosen
        // from the status.
        if (isLastChild) {
            initButtonStatus(holder);
            // The status comes from the goods row, not the order. Status 1 shows cancel and pay, 2
            // shows refund, 3 shows receive, and any other value hides all four buttons.
            switch (object.getOrderstatus()) {
                case 1:
                    // \u672a\u4ed8\u6b3e
                    holder.btnCancelOrder.setVisibility(View.VISIBLE);
                    holder.btnPayOrder.setVisibility(View.VISIBLE);
                    holder.btnReceiveOrder.setVisibility(View.GONE);
                    holder.btnRefundOrder.setVisibility(View.GONE);
                    break;
                case 2:
                    // \u5df2\u4ed8\u6b3e
                    holder.btnCancelOrder.setVisibility(View.GONE);
                    holder.btnPayOrder.setVisibility(View.GONE);
                    holder.btnReceiveOrder.setVisibility(View.GONE);
                    holder.btnRefundOrder.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    // \u5df2\u53d1\u8d27
                    holder.btnCancelOrder.setVisibility(View.GONE);
                    holder.btnPayOrder.setVisibility(View.GONE);
                    holder.btnReceiveOrder.setVisibility(View.VISIBLE);
                    holder.btnRefundOrder.setVisibility(View.GONE);
                    break;
                default:
                    holder.btnCancelOrder.setVisibility(View.GONE);
                    holder.btnPayOrder.setVisibility(View.GONE);
                    holder.btnReceiveOrder.setVisibility(View.GONE);
                    holder.btnRefundOrder.setVisibility(View.GONE);
                    break;
            }
        }

        // New listeners replace the old ones on every bind, so a recycled row never posts for its
        // previous group. getGroup runs at click time, so the event carries whatever order sits at
        // groupPosition when the button is pressed.
        holder.btnCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancelOrder
                EventBus.getDefault().post(getGroup(groupPosition), "cancelOrder");
            }
        });
        holder.btnPayOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payOrder
                EventBus.getDefault().post(getGroup(groupPosition), "payOrder");
            }
        });
        holder.btnReceiveOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // receiveOrder
                EventBus.getDefault().post(getGroup(groupPosition), "receiveOrder");
            }
        });
        holder.btnRefundOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // refundOrder
                EventBus.getDefault().post(getGroup(groupPosition), "refundOrder");

            }
        });
    }

    /**
     * \u83b7\u53d6\u5b9e\u4ed8\u91d1\u989d
     */
    public float getActuallyTotal(OrderEntity orderEntity) {
        // Stays 0 if either string fails to parse, because the exception is caught before the
        // assignment happens.
        float actuallyTotal = 0f;
        try {
            // An empty or null coupon value counts as 0. For example, total "30" and couvalue "5"
            // give 25.0, and total "30" with an empty couvalue gives 30.0.
            actuallyTotal = Float.valueOf(orderEntity.getTotal()) - Float.valueOf(TextUtils.isEmpty(orderEntity.getCouvalue()) ? "0" : orderEntity.getCouvalue());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return actuallyTotal;
    }

    /**
     * \u83b7\u53d6\u603b\u91d1\u989d
     */
    public float getTotal(List<GoodsEntity> dataList) {
        // Adds price times quantity for each goods item. For example, prices "2.5" and "4" with
        // nums "2" and "1" give 5.0 + 4.0 = 9.0. A parse failure stops the loop and returns the
        // sum of the items before it.
        float total = 0f;
        try {
            for (GoodsEntity goodsEntity : dataList) {
                // num is parsed with Integer.valueOf, so it must be a whole-number string; a value
                // like "2.0" throws and ends the loop.
                total += Float.valueOf(goodsEntity.getShopprice()) * Integer.valueOf(goodsEntity.getNum());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return total;
    }

    /**
     * Hides all four action buttons before the status switch chooses which ones to show.
     */
    private void initButtonStatus(ChildViewHolder holder) {
        holder.btnCancelOrder.setVisibility(View.GONE);
        holder.btnPayOrder.setVisibility(View.GONE);
        holder.btnReceiveOrder.setVisibility(View.GONE);
        holder.btnRefundOrder.setVisibility(View.GONE);
    }
}
