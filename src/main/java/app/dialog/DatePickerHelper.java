/*
 * Shows a date picker inside a CommonDialog as soon as it is constructed, and reports the chosen
 * date back as epoch milliseconds. The constructor splits the start time into year, month and day.
 * buildDialog seeds the picker with them, onDateChanged keeps them current as the user scrolls,
 * and the confirm button rebuilds a timestamp from them for the listener.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import net.xk.douya.R;
import net.xk.douya.view.dialog.CommonDialog;

public class DatePickerHelper implements DatePicker.OnDateChangedListener {
	public Context context;
	public DateSelectListener listener;
	public CommonDialog dialog;
	public DatePicker datePicker;
	public int year;
	public int month;
	public int day;
	public Calendar calendar;

	public interface DateSelectListener {
		void onDateSelected(long millis);
	}

	public DatePickerHelper(Context context, long millis) {
		this.context = context;
		calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		year = calendar.get(Calendar.YEAR);
		// Calendar months are zero-based, which matches what DatePicker.init and onDateChanged
		// use, so no conversion is needed.
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		buildDialog();
	}

	public void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public final void buildDialog() {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);
		CommonDialog.Builder builder = new CommonDialog.Builder(context);
		builder.setCustomView(view);
		builder.setMessageGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		builder.setUseDefaultMargins(false);
		dialog = builder.create();
		dialog.show();

		datePicker = view.findViewById(R.id.date_picker);
		datePicker.init(year, month, day, this);

		TextView confirmView = view.findViewById(R.id.tv_sure);
		confirmView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// Only year, month and day are replaced, so the time of day from the starting
					// millis carries over into the result. The dialog stays open; callers close it
					// with dismissDialog.
					calendar.set(year, month, day);
					listener.onDateSelected(calendar.getTimeInMillis());
				}
			}
		});
	}

	public void setListener(DateSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		this.datePicker = view;
		this.year = year;
		this.month = monthOfYear;
		this.day = dayOfMonth;
	}
}
