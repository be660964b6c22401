package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Stand-in for AndroidPicker's DatePicker: year, month and day wheels within a range of years.
 * The month is 1-based; month and day are reported as two digits ("2024", "03", "09").
 */
public class DatePicker extends WheelPicker {
    private int startYear;
    private int endYear;
    private int year;
    private int month;
    private int day;
    private OnYearMonthDayPickListener listener;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    /** mode: 0 is year, month and day, the only one used. */
    public DatePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        yearWheel = wheel(row, startYear, endYear, year);
        monthWheel = wheel(row, 1, 12, month);
        dayWheel = wheel(row, 1, 31, day);
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        yearWheel.setOnValueChangedListener(fitDays);
        monthWheel.setOnValueChangedListener(fitDays);
        fitDays();
    }

    /** The day wheel ends at the last day of the chosen month. */
    private void fitDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        dayWheel.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit() {
        listener.onDatePicked(String.valueOf(yearWheel.getValue()), twoDigits(monthWheel.getValue()), twoDigits(dayWheel.getValue()));
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
