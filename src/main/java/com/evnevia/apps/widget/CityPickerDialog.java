/*
 * Configure with the setters, then call execute. A worker thread parses the tree into Province,
 * City and County objects. The UI thread then either reports failure or builds three NumberPicker
 * columns, refilling a column's range whenever a column above it changes. The hide flags only hide
 * a column; its value still takes part in the result.
 */
package com.evnevia.apps.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.synews.hammer.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Province / city / county picker. The area tree is read off the main thread from assets/city.json
 * (nested arrays of names: [[province, [[city, [county, ...]], ...]], ...]) and shown as three linked
 * columns. Confirm calls onCityPicked; a missing or broken data file calls onInitFailed.
 */
public class CityPickerDialog {

    public interface OnCityPickedListener {
        void onCityPicked(Province province, City city, County county);

        void onInitFailed();
    }

    private final Activity activity;
    private boolean hideProvince;
    private boolean hideCounty;
    /**
     * Optional: when null, a failed load and a confirm both pass silently.
     */
    private OnCityPickedListener listener;

    public CityPickerDialog(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnCityPickedListener(OnCityPickedListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the data, then shows the picker with the given province, city and county names
     * preselected. A name that is not found (e.g. "不限") selects the first item of its column.
     */
    public void execute(String... preset) {
        // Reading and parsing run on a new thread for each call, so the asset read never blocks
        // the UI thread.
        new Thread(() -> {
            List<Province> loaded = null;
            try {
                loaded = loadProvinces(activity);
            } catch (IOException | JSONException e) {
                Logger.log("city data: " + e);
            }
            final List<Province> provinces = loaded;
            activity.runOnUiThread(() -> {
                // Skips everything, the listener included, if the activity began finishing during
                // the load, because a dialog is then not shown on it.
                if (activity.isFinishing()) {
                    return;
                }
                // An empty root array also counts as a failure, since show() reads
                // provinces.get(pi) with pi at least 0.
                if (provinces == null || provinces.isEmpty()) {
                    if (listener != null) {
                        listener.onInitFailed();
                    }
                } else {
                    show(provinces, preset);
                }
            });
        }).start();
    }

    static List<Province> loadProvinces(Context context) throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open("city.json")) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop. Decoding waits until
            // all bytes are collected, so a multi-byte UTF-8 character split across two buffers
            // stays intact.
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
        }
        JSONArray root = new JSONArray(bytes.toString("UTF-8"));
        List<Province> provinces = new ArrayList<>();
        for (int i = 0; i < root.length(); i++) {
            // Each entry must be [name, cities]. A missing index or a wrong type throws
            // JSONException and aborts the whole load, not just that entry.
            JSONArray p = root.getJSONArray(i);
            Province province = new Province(p.getString(0));
            JSONArray cities = p.getJSONArray(1);
            for (int j = 0; j < cities.length(); j++) {
                JSONArray c = cities.getJSONArray(j);
                City city = new City(c.getString(0));
                JSONArray counties = c.getJSONArray(1);
                for (int k = 0; k < counties.length(); k++) {
                    city.getCounties().add(new County(counties.getString(k)));
                }
                province.getCities().add(city);
            }
            provinces.add(province);
        }
        return provinces;
    }

    private void show(List<Province> provinces, String[] preset) {
        NumberPicker provinceColumn = newColumn();
        NumberPicker cityColumn = newColumn();
        NumberPicker countyColumn = newColumn();
        provinceColumn.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        countyColumn.setVisibility(hideCounty ? View.GONE : View.VISIBLE);

        List<String> provinceNames = new ArrayList<>();
        for (Province p : provinces) {
            provinceNames.add(p.getAreaName());
        }
        // preset[0] picks the province; with no preset, this is 0, so the first province, its
        // first city and that city's first county are shown.
        int pi = indexOf(provinceNames, preset, 0);
        setColumn(provinceColumn, provinceNames, pi);
        // The returned city index chooses whose counties fill the third column, so cities must be
        // filled before counties.
        int ci = fillCities(cityColumn, provinces.get(pi), preset);
        fillCounties(countyColumn, provinces.get(pi).getCities().get(ci), preset);

        provinceColumn.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // A null preset makes both lower columns restart at index 0 whenever the province
            // changes.
            fillCities(cityColumn, provinces.get(newVal), null);
            fillCounties(countyColumn, provinces.get(newVal).getCities().get(0), null);
        });
        // Reads the province column's current value instead of a captured one, so it stays correct
        // after the province changes.
        cityColumn.setOnValueChangedListener((picker, oldVal, newVal) ->
                fillCounties(countyColumn, provinces.get(provinceColumn.getValue()).getCities().get(newVal), null));

        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (NumberPicker column : new NumberPicker[]{provinceColumn, cityColumn, countyColumn}) {
            // Width 0 with weight 1 shares the row equally among the visible columns; a GONE
            // column takes no share.
            row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        Province province = provinces.get(provinceColumn.getValue());
                        City city = province.getCities().get(cityColumn.getValue());
                        listener.onCityPicked(province, city, city.getCounties().get(countyColumn.getValue()));
                    }
                })
                .show();
    }

    private NumberPicker newColumn() {
        NumberPicker picker = new NumberPicker(activity);
        // Blocking descendant focus keeps the picker's text field from taking focus and opening
        // the keyboard, so values change only by scrolling.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Without wrapping, scrolling past the last name stops there instead of returning to the
        // first.
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    private static int fillCities(NumberPicker column, Province province, String[] preset) {
        List<String> names = new ArrayList<>();
        for (City c : province.getCities()) {
            names.add(c.getAreaName());
        }
        // preset[1] names the city. The change listeners pass null, which always gives 0.
        int index = indexOf(names, preset, 1);
        setColumn(column, names, index);
        return index;
    }

    private static void fillCounties(NumberPicker column, City city, String[] preset) {
        List<String> names = new ArrayList<>();
        for (County c : city.getCounties()) {
            names.add(c.getAreaName());
        }
        setColumn(column, names, indexOf(names, preset, 2));
    }

    /** Index of preset[position] in names, or 0 when there is no such preset or name. */
    private static int indexOf(List<String> names, String[] preset, int position) {
        if (preset == null || preset.length <= position) {
            return 0;
        }
        // List.indexOf returns -1 for an absent name, and max turns that into 0.
        return Math.max(0, names.indexOf(preset[position]));
    }

    private static void setColumn(NumberPicker column, List<String> names, int index) {
        // The old labels go first, so a shorter list never meets a larger max value.
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(names.size() - 1);
        // After the reset above, the max value is names.size() - 1, so the displayed array has
        // exactly one label per value.
        column.setDisplayedValues(names.toArray(new String[0]));
        column.setValue(index);
    }
}
