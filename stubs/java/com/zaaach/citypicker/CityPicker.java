package com.zaaach.citypicker;

// Stand-in for the CityPicker library: shows the given hot cities in a list dialog.

import android.support.v4.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;

import java.util.List;

public class CityPicker {
    private FragmentManager fragmentManager;
    private boolean animation;
    private int animationStyle;
    private List<HotCity> hotCities;
    private OnPickListener listener;

    public static CityPicker getInstance() {
        return new CityPicker();
    }

    public CityPicker setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        this.animation = enable;
        return this;
    }

    public CityPicker setAnimationStyle(int style) {
        this.animationStyle = style;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        this.hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only the hot cities are offered. The real picker lists every city, with an index bar, search
     * and a located-city row.
     */
    public void show() {
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        if (hotCities != null) {
            dialog.cities = hotCities;
        }
        dialog.listener = listener;
        dialog.animationStyle = animation ? animationStyle : 0;
        dialog.show(fragmentManager, "CityPicker");
    }
}
