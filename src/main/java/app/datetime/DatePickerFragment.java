/*
 * First step of a two-dialog picker. It shows a date dialog preset to today. When a date is chosen
 * and AppUtils.isActionAllowed() is true, it stores year, month and day in static DebugActivity
 * fields and opens TimePickerFragment for the time. If the check fails, nothing is stored and no
 * time dialog follows.
 */
package app.datetime;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import app.util.AppUtils;

import co.velririx.albus.china.ui.debug.DebugActivity;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public static final String TAG = DatePickerFragment.class.getSimpleName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the dialog opens on the
        // current date.
        return new DatePickerDialog(getActivity(), this, calendar.get(1), calendar.get(2), calendar.get(5));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        new StringBuilder().append("onDateSet: year[").append(year).append("] month[").append(month).append("]day[").append(day).toString();
        if (AppUtils.isActionAllowed()) {
            DebugActivity.warpYear = year;
            DebugActivity.warpMonth = month;
            DebugActivity.warpDay = day;
            new TimePickerFragment().show(getActivity().getSupportFragmentManager(), "timePicker");
        }
    }
}
