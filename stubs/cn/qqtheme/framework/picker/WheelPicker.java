package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Stand-in for AndroidPicker (cn.qqtheme.framework): the common part of its pickers, a dialog with
 * a row of wheels, "取消" and "确定"; "确定" hands the picked values to the listener.
 */
public abstract class WheelPicker {
    protected final Activity activity;

    WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** Puts the wheels into the row, set to the selection. */
    protected abstract void addWheels(LinearLayout row);

    /** Called on "确定". */
    protected abstract void onSubmit();

    protected NumberPicker wheel(LinearLayout row, int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        // Clamped here: a wheel that wraps would wrap a value outside the range.
        wheel.setValue(Math.min(Math.max(value, min), max));
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Two digits, e.g. "03". */
    static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public void show() {
        LinearLayout row = new LinearLayout(activity);
        addWheels(row);
        new AlertDialog.Builder(activity)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit();
                    }
                })
                .show();
    }
}
