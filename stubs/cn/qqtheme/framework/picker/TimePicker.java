package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Stand-in for AndroidPicker's TimePicker: hour (within a range) and minute wheels, reported as
 * two digits ("08", "05").
 */
public class TimePicker extends WheelPicker {
    private int startHour = 0;
    private int endHour = 23;
    private int hour;
    private int minute;
    private OnTimePickListener listener;
    private NumberPicker hourWheel;
    private NumberPicker minuteWheel;

    /**
     * mode: 0 is 24-hour, the only one used. leaveTime: the picked day in milliseconds, for which
     * the time is chosen; the wheels do not depend on it.
     */
    public TimePicker(Activity activity, int mode, long leaveTime) {
        super(activity);
    }

    public void setSelectedItem(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    /** The hours offered, both included. */
    public void setRange(int startHour, int endHour) {
        this.startHour = startHour;
        this.endHour = endHour;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        hourWheel = wheel(row, startHour, endHour, hour);
        minuteWheel = wheel(row, 0, 59, minute);
    }

    @Override
    protected void onSubmit() {
        listener.onTimePicked(twoDigits(hourWheel.getValue()), twoDigits(minuteWheel.getValue()));
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
