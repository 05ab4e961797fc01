package com.zaaach.citypicker;

// Part of the CityPicker stand-in: the list dialog; a tap reports the city and closes it.

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialogFragment extends DialogFragment {
    // Empty when the system recreates the dialog without its picker.
    List<HotCity> cities = new ArrayList<>();
    OnPickListener listener;
    int animationStyle;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        // Unlike the library's searchable full city list, this stub shows only the hot cities in a
        // plain dialog and never calls onLocate.
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("热门城市")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onPick(which, cities.get(which));
                        }
                        dismiss();
                    }
                })
                .create();
        if (animationStyle != 0) {
            dialog.getWindow().setWindowAnimations(animationStyle);
        }
        return dialog;
    }
}
