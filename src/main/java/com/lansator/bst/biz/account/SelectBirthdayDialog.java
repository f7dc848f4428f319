/*
 * Shows a date picker opened on today's date and passes the chosen date to the listener.
 */
package com.lansator.bst.biz.account;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * 选择生日，月份按 1-12 回传
 */
public class SelectBirthdayDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface OnBirthdaySelectedListener {
        void onBirthdaySelected(int year, int month, int day);
    }

    private OnBirthdaySelectedListener listener;

    public void setOnBirthdaySelectedListener(OnBirthdaySelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects.
        return new DatePickerDialog(getActivity(), this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker reports months from 0, so March arrives as 2 and is passed on as 3; with no
        // listener set, the choice is dropped.
        if (listener != null) listener.onBirthdaySelected(year, month + 1, dayOfMonth);
    }
}
