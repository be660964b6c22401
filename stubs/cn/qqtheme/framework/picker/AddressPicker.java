/*
 * Builds the three wheels when shown, each filled from the entry selected on the wheel before it;
 * turning a wheel refills later wheels at their first entry, and 确定 calls only the three-name
 * listener method.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidPicker's AddressPicker: province, city and county wheels over a list parsed
 * from JSON of this shape (each province has at least one city, each city at least one county):
 * [{"areaName":"江苏省","cities":[{"areaName":"常州市","counties":[{"areaName":"新北区"}]}]}]
 */
public class AddressPicker extends WheelPicker {
    private final ArrayList<Province> provinces;
    private String province;
    private String city;
    private String county;
    private OnAddressPickListener listener;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker countyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    /** Preselects the first entries whose names start with these, e.g. "江苏" for "江苏省". */
    public void setSelectedItem(String province, String city, String county) {
        this.province = province;
        this.city = city;
        this.county = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        provinceWheel = wheel(row, 0, 0, 0);
        cityWheel = wheel(row, 0, 0, 0);
        countyWheel = wheel(row, 0, 0, 0);
        fill(provinceWheel, provinces, province);
        fill(cityWheel, selectedProvince().cities, city);
        fill(countyWheel, selectedCity().counties, county);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(cityWheel, selectedProvince().cities, null);
                fill(countyWheel, selectedCity().counties, null);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(countyWheel, selectedCity().counties, null);
            }
        });
    }

    /** Shows the areas' names on the wheel and selects the one named (else the first). */
    private static void fill(NumberPicker wheel, List<? extends Area> areas, String name) {
        String[] names = new String[areas.size()];
        int selected = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).areaName;
            if (selected < 0 && name != null && names[i].startsWith(name)) {
                selected = i;
            }
        }
        // Displayed values are cleared before the range changes, since a NumberPicker fails when
        // its displayed values do not cover its range.
        wheel.setDisplayedValues(null);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.max(selected, 0));
    }

    private Province selectedProvince() {
        return provinces.get(provinceWheel.getValue());
    }

    private City selectedCity() {
        return selectedProvince().cities.get(cityWheel.getValue());
    }

    @Override
    protected void onSubmit() {
        listener.onAddressPicked(selectedProvince().areaName, selectedCity().areaName,
                selectedCity().counties.get(countyWheel.getValue()).areaName);
    }

    public static class Area {
        public String areaName;
    }

    public static class Province extends Area {
        public ArrayList<City> cities;
    }

    public static class City extends Area {
        public ArrayList<County> counties;
    }

    public static class County extends Area {
    }

    /** The picker calls the three-name method with the picked names. */
    public interface OnAddressPickListener {
        void onAddressPicked(String province, String city, String county);

        void onAddressPicked(String province, String city, String county, String cityCode);
    }
}
