/*
 * Shows picker dialogs for an address, a date or a time and passes the chosen values back as
 * strings through small callback interfaces. The address picker loads its province, city and
 * county tree from the city.json asset on every call, parsed with Gson.
 */
package com.seltefen.homefast.utils;

import android.app.Activity;
import android.widget.Toast;

import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;

public class PickerUtils {

    public static void showAddressPicker(Activity activity, String initProvince, String initCity, String initCountry, final OnAddressChoosedListener onAddressChoosedListener) {
        ArrayList<AddressPicker.Province> data = new ArrayList<>();
        // The whole asset is read and parsed on each call, on the calling thread.
        String json = AssetsUtils.readText(activity, "city.json");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // AddressPicker.Province objects instead of plain maps.
        data.addAll((ArrayList<AddressPicker.Province>) new Gson().fromJson(json, new TypeToken<ArrayList<AddressPicker.Province>>() {
        }.getType()));
        AddressPicker picker = new AddressPicker(activity, data);
        picker.setSelectedItem(initProvince, initCity, initCountry);
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(String province, String city, String county) {
                // The caller's listener runs first, then a short toast shows the three names
                // joined into one string with no separator.
                onAddressChoosedListener.choosed(province, city, county);
                Toast.makeText(activity, province + city + county, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAddressPicked(String province, String city, String county, String cityCode) {

            }
        });
        picker.show();
    }

    /**
     * Receives the province, city and county names confirmed in the address picker.
     */
    public interface OnAddressChoosedListener {
        void choosed(String province, String city, String county);
    }

    public static void showDatePicker(Activity activity, int initStartYear, int initEndYear, final OnDateChoosedListener onDateChoosedListener) {
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(activity, 0);
        picker.setRange(initStartYear, initEndYear);
        // Calendar.MONTH counts from 0, so adding 1 turns a March value of 2 into 3; the picker
        // opens on today's date.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                onDateChoosedListener.choosed(year, month, day);
            }
        });
        picker.show();
    }

    /**
     * Receives year, month and day as the strings the date picker hands back.
     */
    public interface OnDateChoosedListener {
        void choosed(String year, String month, String day);
    }


    /**
     * The listener comes before the hour range and leaveTime in this signature.
     */
    public static void showTimePicker(Activity activity, final OnTimeChoosedListener onTimeChoosedListener, int initStartHour, int initEndHour, long leaveTime) {
        Calendar calendar = Calendar.getInstance();
        int minutes = calendar.get(Calendar.MINUTE);
        TimePicker picker = new TimePicker(activity, 0, leaveTime);
        // Preselects the current hour and minute before the hour range is applied.
        picker.setSelectedItem(calendar.get(Calendar.HOUR_OF_DAY), minutes);
        picker.setRange(initStartHour, initEndHour);
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                onTimeChoosedListener.choosed(hour, minute);
            }
        });
        picker.show();
    }

    /**
     * Receives hour and minute as the strings the time picker hands back.
     */
    public interface OnTimeChoosedListener {
        void choosed(String hour, String minute);
    }

}
