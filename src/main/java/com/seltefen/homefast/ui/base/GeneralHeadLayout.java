/*
 * Builds a reusable title bar by inflating a header layout into itself and exposing setters for a
 * back area, a title and several right-hand controls. init hides the title, back text and back
 * icon, so each appears only after its setter runs. The bar itself listens to clicks and finishes
 * the hosting Activity for the back areas; any listener passed to a setter replaces that default
 * on its view. Most setters take -1 as the icon id to mean no icon, which hides the image view
 * instead of loading a resource.
 */
package com.seltefen.homefast.ui.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltefen.homefast.R;

public class GeneralHeadLayout extends LinearLayout implements View.OnClickListener {

    private RelativeLayout rlGeneralHead, rlBack, rlJustBack, rlRightMenu;
    private TextView tvBack, tvTitle, tvRightMenuOnBg;
    private ImageView ivBack, ivRightMenu;
    private CheckBox ivRightMenuSecond;
    private Button btnRight;

    /**
     * 绑定控件
     */
    @SuppressWarnings("deprecation")
    private void assignViews(View view) {
        rlGeneralHead = view.findViewById(R.id.rlGeneralHead);
        rlBack = view.findViewById(R.id.rlBack);
        rlJustBack = view.findViewById(R.id.rlJustBack);
        rlRightMenu = view.findViewById(R.id.rlRightMenu);
        ivBack = view.findViewById(R.id.ivBack);
        tvBack = view.findViewById(R.id.tvBack);
        tvTitle = view.findViewById(R.id.tv_title);
        tvRightMenuOnBg = view.findViewById(R.id.tvRightMenuOnBg);
        btnRight = view.findViewById(R.id.btn_right);
        ivRightMenu = view.findViewById(R.id.ivRightMenu);
        ivRightMenuSecond = view.findViewById(R.id.ivRightMenuSecond);

        // Default listeners. rlJustBack gets none here, so it only responds after showBackButton.
        // btnRight and ivRightMenu reach onClick but fall into the empty default.
        rlBack.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        ivRightMenu.setOnClickListener(this);
    }

    /**
     * Both constructors run the same init; the AttributeSet one is the one used when the bar is
     * declared in a layout file.
     */
    public GeneralHeadLayout(Context context) {
        super(context);
        init();
    }

    public GeneralHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflates general_head with this bar as root, so the returned view is the bar itself and the
     * lookups in assignViews search its new children.
     */
    public void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.general_head, this);
        assignViews(view);
        tvTitle.setVisibility(GONE);
        tvBack.setVisibility(GONE);
        ivBack.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {

        // Requires getContext() to be an Activity; the cast throws for any other Context.
        switch (v.getId()) {
            case R.id.rlBack:
            case R.id.rlJustBack:
                ((Activity) getContext()).finish();
                break;
            default:
                break;
        }

    }

    /**
     * -1 hides the back icon and any other value is loaded as a drawable; a null listener keeps
     * the current one, at first the finish-on-click default.
     */
    public void setBackButton(int iconResId, OnClickListener clickListener) {
        ivBack.setVisibility(iconResId != -1 ? VISIBLE : GONE);
        if (iconResId != -1)
            ivBack.setImageResource(iconResId);
        if (clickListener != null)
            rlBack.setOnClickListener(clickListener);
    }

    public void setBackButtonWithText(int iconResId, String backText, OnClickListener clickListener) {
        // If either an icon or text is given, they show in rlBack in place of rlJustBack; with
        // neither, both back areas are hidden.
        if (iconResId == -1 && TextUtils.isEmpty(backText)) {
            rlBack.setVisibility(GONE);
            rlJustBack.setVisibility(GONE);
        } else {
            rlBack.setVisibility(VISIBLE);
            rlJustBack.setVisibility(GONE);
            // Delegates with isIconAsBackgroud false, so the icon goes into ivBack rather than
            // behind the text.
            setBackButtonWithText(iconResId, backText, false, clickListener);
        }
    }

    /**
     * 只有返回事件的返回功能
     */
    public void showBackButton(OnClickListener onBackClickListener) {
        rlBack.setVisibility(GONE);
        rlJustBack.setVisibility(VISIBLE);
        rlJustBack.setOnClickListener(onBackClickListener);
    }

    /**
     * 想返回键上显示图标或者文字，文字放在返回键的背景中央
     *
     * @param iconResId 图标或者背景均是此参数
     */
    public void setBackButtonWithText(int iconResId, String backText,
                                      boolean isIconAsBackgroud, OnClickListener clickListener) {
        // Text is shown only when non-empty; with isIconAsBackgroud true the resource goes behind
        // tvBack, and ivBack is made visible but keeps its earlier image.
        tvBack.setVisibility(!TextUtils.isEmpty(backText) ? VISIBLE : GONE);
        ivBack.setVisibility(iconResId == -1 ? GONE : VISIBLE);
        if (iconResId != -1) {
            if (isIconAsBackgroud) {
                tvBack.setBackgroundResource(iconResId);
            } else {
                ivBack.setImageResource(iconResId);
            }
        }
        if (clickListener != null) {
            rlBack.setOnClickListener(clickListener);
        }
        // Text is set even when empty, which clears any earlier back text.
        tvBack.setText(backText);
    }

    /**
     * 设置Title
     */
    public void setTitle(String titleText) {
        // Makes the title visible on first use, since init hid it; null or empty text still leaves
        // it visible.
        tvTitle.setText(titleText);
        tvTitle.setVisibility(VISIBLE);
    }

    /**
     * 设置右边menu
     */
    public void setRightMenu(int menuIcon, OnClickListener menuClickListener) {
        // -1 hides the icon view; a null listener keeps whatever was set before, at first this
        // bar's own click handling, which does nothing for this view.
        ivRightMenu.setVisibility(menuIcon != -1 ? VISIBLE : GONE);
        if (menuIcon != -1)
            ivRightMenu.setImageResource(menuIcon);
        if (menuClickListener != null)
            ivRightMenu.setOnClickListener(menuClickListener);
    }

    public void setRightMenuSecond(int iconResId, boolean checked, CompoundButton.OnCheckedChangeListener menuClickListener) {
        ivRightMenuSecond.setVisibility(iconResId != -1 ? VISIBLE : GONE);
        // The checked state is applied before the new listener is attached, so it only reaches a
        // listener set by an earlier call.
        ivRightMenuSecond.setChecked(checked);
        if (iconResId != -1)
            ivRightMenuSecond.setButtonDrawable(iconResId);
        if (menuClickListener != null)
            ivRightMenuSecond.setOnCheckedChangeListener(menuClickListener);
    }

    /**
     * 设置右边menu
     */

    public void setRightMenu(int resId, String text, OnClickListener menuClickListener) {

        // resId -1 gives a transparent background so only the text shows; the button is made
        // visible in every case, even with empty text.
        if (resId != -1) {
            btnRight.setBackgroundResource(resId);
        } else {
            btnRight.setBackgroundResource(android.R.color.transparent);
        }
        btnRight.setText(text);

        if (menuClickListener != null)
            btnRight.setOnClickListener(menuClickListener);
        btnRight.setVisibility(VISIBLE);
    }

    /**
     * 设置正右边menu 文字
     */

    public void setTextOnRightMenu(String text, OnClickListener menuClickListener) {
        // Null or empty text hides the whole area; otherwise the listener is set even when it is
        // null, unlike the other setters.
        if (!TextUtils.isEmpty(text)) {
            rlRightMenu.setVisibility(VISIBLE);
            tvRightMenuOnBg.setText(text);
            rlRightMenu.setOnClickListener(menuClickListener);
        } else {
            rlRightMenu.setVisibility(GONE);
        }
    }

    /**
     * Takes a color value, not a resource id.
     */
    public void setHeadBackGround(int color) {
        rlGeneralHead.setBackgroundColor(color);
    }

    /**
     * Returns the icon view of the right menu, not btnRight or rlRightMenu.
     */
    public View getRightMenu() {
        return ivRightMenu;
    }
}
