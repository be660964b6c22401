/*
 * A layout that inflates one text view and shows a countdown in it. buildTimer replaces any
 * earlier CountDownTimer and start() runs it, so a build must come before start, and start with no
 * built timer does nothing. The timer is cancelled when the view leaves its window, and nothing
 * here starts it again if the view comes back.
 */
package com.seltefen.cat.widget.timer;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltefen.cat.R;
import com.seltefen.cat.utils.DateTimeUtils;

import java.util.Date;
import java.util.TimeZone;

public class SecondKillTimerView extends LinearLayout {
    private CountDownTimer countDownTimer;
    private TextView tvTimer;

    public SecondKillTimerView(Context context) {
        super(context);
        init();
    }

    public SecondKillTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(11)
    public SecondKillTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public SecondKillTimerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent and then added, so the root layout params of the inflated layout
        // are not used.
        View view = inflater.inflate(R.layout.cat_time_counter, null);

        tvTimer = view.findViewById(R.id.tvTimer);
        addView(view);

    }


    /**
     * Builds the timer but does not start it. Any earlier timer is cancelled first so two never
     * tick at once. Each tick formats the remaining milliseconds as a clock time in UTC, whatever
     * the default time zone.
     */
    public SecondKillTimerView buildTimer(long millisTime, final String pattern) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millisTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Worked example: in a +8 h zone with 3,723,000 ms left, the formatter gets
                // 3,723,000 − 28,800,000 and prints 01:02:03 for HH:mm:ss. A day or more wraps, so
                // 25 h left shows as 01:00:00.
                tvTimer.setText(DateTimeUtils.getInstance().millisToDateString(millisUntilFinished - TimeZone.getDefault().getOffset(millisUntilFinished), pattern));
            }

            @Override
            public void onFinish() {

            }
        };
        return this;
    }


    /**
     * Counts down the time left until that date.
     */
    public SecondKillTimerView buildTimer(Date date, final String pattern) {
        // A date that has already passed gives a negative length, and CountDownTimer then finishes
        // without a tick, so the text stays as it was.
        buildTimer(date.getTime() - System.currentTimeMillis(), pattern);
        return this;
    }

    public void start() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


}
