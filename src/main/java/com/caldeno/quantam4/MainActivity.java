/*
 * Computes the time between two dates that the user picks, and adds share and store-rating actions
 * to the toolbar menu. Tapping either date field opens a date picker that writes the chosen date
 * into that field as "d/M/yyyy" text. The result button reads both fields back, parses them with
 * the same pattern, and fills four text views with the age, total days and total months. The two
 * fields' text is the only state passed from the pickers to the calculation, so the format written
 * in showDatePicker must stay in step with the parse pattern.
 */
package com.caldeno.quantam4;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

public class MainActivity extends AppCompatActivity {
    TextInputEditText edBirth, edEndDate;
    TextView tvBirthday, tvAge, tvTotalDay, tvTotalMonth;
    Button resultButton;
    MaterialToolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views and
        // return null.
        setContentView(R.layout.activity_main);
        edBirth = findViewById(R.id.edBirth);
        edEndDate = findViewById(R.id.edEndDate);
        tvBirthday = findViewById(R.id.tvBirthday);
        tvAge = findViewById(R.id.tvAge);
        tvTotalDay = findViewById(R.id.tvTotalDay);
        tvTotalMonth = findViewById(R.id.totalMonth);
        resultButton = findViewById(R.id.resultButton);
        toolbar = findViewById(R.id.toolBar);
        // Returning true marks share and rate_us as handled, and returning false lets any other
        // menu item pass on to other handlers.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId()==R.id.share){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    String text = "https://play.google.com/store/apps/details?id=" +getPackageName();
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    intent.setType("text/plain");
                    startActivity(Intent.createChooser(intent,"Share via"));
                    return true;
                }
                if (item.getItemId()== R.id.rate_us){
                    // The market: link opens the store app; if no activity can handle it,
                    // ActivityNotFoundException is caught and the same listing opens as a web URL
                    // instead.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName())));

                    }catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                    return true;
                }
                return false;
            }
        });
        edBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "START" and "END" tags tell showDatePicker which field should receive the
                // picked date.
                showDatePicker("START");

            }
        });
        edEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker("END");

            }
        });
        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String startText = edBirth.getText().toString();
                String endText = edEndDate.getText().toString();
                // An empty field in either slot skips the calculation and shows "Invalid Input"
                // instead.
                if (!TextUtils.isEmpty(startText) && !TextUtils.isEmpty(endText)) {

                    // The pattern accepts day and month without leading zeros, matching the text
                    // built in showDatePicker, so "5/3/2024" parses as 5 March 2024.
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("d/M/yyyy");
                    LocalDate startDate = LocalDate.parse(startText, formatter);
                    LocalDate endDate = LocalDate.parse(endText, formatter);
                    // Equal dates pass this check and give a zero period, so every total shows 0.
                    if (endDate.isBefore(startDate)) {
                        Toast.makeText(MainActivity.this, "Invalid End Date", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // For example, 15/6/2000 to 10/8/2001 gives 1 year, 1 month and 26 days.
                    Period period = Period.between(startDate, endDate);
                    int days = period.getDays();
                    int month = period.getMonths();
                    int year = period.getYears();
                    // Each whole year counts as 365 days, the months and days after them by their
                    // real length, and the leap days of the whole years are added after the loop.
                    // For 1/1/2000 to 1/3/2001 the period is 1y 2m 0d, giving 365 + 59 = 424, plus
                    // 29/2/2000 for 425.
                    LocalDate wholeYearsEnd = startDate.plusYears(year);
                    long totalDay = (period.getYears() * 365) + ChronoUnit.DAYS.between(wholeYearsEnd, endDate);
                    // Leftover days are dropped, so the example 1y 1m 26d gives 13 months.
                    long totalMonth = (period.getYears() * 12) + (period.getMonths());
                    long leapYearCount = 0;
                    // Every calendar year from the start year to the end year, both included, is
                    // checked; its 29 February counts when it falls after the start date and
                    // within the whole years.
                    for (int i = startDate.getYear(); i <= endDate.getYear(); i++) {
                        // This is the Gregorian rule: 1900 is not a leap year, but 2000 is.
                        // Because && short-circuits, LocalDate.of(i, 2, 29) runs only for leap
                        // years; for any other year it would throw.
                        if (((i % 4 == 0 && i % 100 != 0) || (i % 400 == 0))
                                && LocalDate.of(i, 2, 29).isAfter(startDate)
                                && !LocalDate.of(i, 2, 29).isAfter(wholeYearsEnd)) {
                            leapYearCount++;
                        }
                    }
                    totalDay += leapYearCount;

                    // The start date is shown exactly as it was entered.
                    tvBirthday.setText(startText);
                    tvAge.setText(year + " Years, " + month + " Month, " + days + " Days");
                    tvTotalDay.setText(totalDay + " Days");
                    tvTotalMonth.setText(totalMonth + " Month");
                } else {
                    Toast.makeText(MainActivity.this, "Invalid Input", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Opens a date picker preset to the current date and writes the chosen date into the field
     * named by dateType.
     */
    private void showDatePicker(String dateType) {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months start at 0, so March arrives as 2 and is written as "3".
                String selectedDate = day + "/" + (month + 1) + "/" + year;
                // Any tag that does not contain "START" sends the date to the end field.
                if (dateType.contains("START")) {
                    edBirth.setText(selectedDate);
                } else {
                    edEndDate.setText(selectedDate);
                }
            }

        }, year, month, day);
        datePickerDialog.show();
    }
}
