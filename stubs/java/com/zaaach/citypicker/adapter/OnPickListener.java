package com.zaaach.citypicker.adapter;

// Part of the CityPicker stand-in: told which city was picked.

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();
}
