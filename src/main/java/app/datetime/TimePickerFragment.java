/*
 * Second step after DatePickerFragment: a 24-hour time dialog preset to now, whose hour and minute
 * go to DebugActivity.setWarpDateTime, followed by a confirmation toast.
 */
package app.datetime;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import app.util.AppUtils;

import co.velririx.albus.china.ui.debug.DebugActivity;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // Fields 11 and 12 are HOUR_OF_DAY and MINUTE; true selects the 24-hour layout.
        return new TimePickerDialog(getActivity(), this, calendar.get(11), calendar.get(12), true);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        DebugActivity.setWarpDateTime(hourOfDay, minute);
        AppUtils.showToast(getActivity(), "時間設定を変更しました。");
    }
}
