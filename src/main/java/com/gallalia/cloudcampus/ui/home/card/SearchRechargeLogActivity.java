/*
 * Picks a date range for a transaction search and opens SearchRechargeInfoActivity with it. Week,
 * month and year buttons send a range from an offset date to today at once. The start and end
 * fields are filled by date pickers, and search checks that both are set and in order before
 * opening the results. Every click stream is throttled, and both paths end in openResultPage.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.miveza.views.MyPressView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SearchRechargeLogActivity extends BaseActivity {
    @BindView(R.id.week)
    TextView mWeek;
    @BindView(R.id.month)
    TextView mMonth;
    @BindView(R.id.year)
    TextView mYear;
    @BindView(R.id.startTime)
    TextView mStartTime;
    @BindView(R.id.endTime)
    TextView mEndTime;
    @BindView(R.id.search)
    MyPressView mSearch;


    @Override
    public String getTitleText() {
        return "交易查询";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_recharge_log;
    }

    @Override
    public void initView() {
        // throttleFirst lets the first click through and drops further clicks within 2 seconds, so
        // a double tap opens one page, not two.
        RxView.clicks(mWeek).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onWeekClicked);

        RxView.clicks(mMonth).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onMonthClicked);

        RxView.clicks(mYear).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onYearClicked);

        RxView.clicks(mStartTime).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onStartTimeClicked);
        RxView.clicks(mEndTime).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onEndTimeClicked);
        RxView.clicks(mSearch).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onSearchClicked);
    }

    private void onWeekClicked(Object o) throws Exception {
        // Range from seven days back to today, both zero-padded yyyy-MM-dd.
        openResultPage(getDateOffset(0, 0, -7),
                new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    private void onMonthClicked(Object o) throws Exception {
        // One calendar month back; see getDateOffset for how short months are handled.
        openResultPage(getDateOffset(0, -1, 0),
                new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    private void onYearClicked(Object o) throws Exception {
        // One calendar year back to today.
        openResultPage(getDateOffset(-1, 0, 0),
                new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    private void onStartTimeClicked(Object o) throws Exception {
        showStartDatePicker();
    }

    private void onEndTimeClicked(Object o) throws Exception {
        showEndDatePicker();
    }

    private void onSearchClicked(Object o) throws Exception {
        searchRecords();
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    private void searchRecords() {
        String startTime = mStartTime.getText().toString();
        String endTime = mEndTime.getText().toString();
        // A field whose text is still 开始时间 or 结束时间 counts as not chosen yet.
        if ("开始时间".equals(startTime)) {
            ActivityUtils.showToast(getContext(), "请选择开始时间");
            return;
        }
        if ("结束时间".equals(endTime)) {
            ActivityUtils.showToast(getContext(), "请选择结束时间");
            return;
        }
        // For parsing, the letter count of MM and dd is ignored, so unpadded picker text such as
        // year-3-5 parses.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dateStart = sdf.parse(startTime);
            Date dateEnd = sdf.parse(endTime);
            // Only a start strictly after the end is rejected; equal dates pass.
            if (dateStart.after(dateEnd)) {
                ActivityUtils.showToast(getContext(), "起始时间不能超过结束时间");
                return;
            }
            // The picker text is passed on as shown, unpadded, not reformatted.
            openResultPage(startTime, endTime);
        } catch (Exception e) {
            // A parse failure is only printed; no toast is shown and no page opens.
            e.printStackTrace();
        }
    }

    private void showEndDatePicker() {
        // The dialog opens on today's date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog;
        datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Calendar months are 0-based, so 1 is added: March arrives as 2 and is written as
                // 3, with no zero padding.
                mEndTime.setText(year+"-"+(month+1)+"-"+dayOfMonth);
            }
        },year,month,day);
        datePickerDialog.show();
    }

    private void showStartDatePicker() {
        // Same as showEndDatePicker, but fills the start field.
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog;
        datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mStartTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * 根据日期求偏移当前日期的日期
     *
     * @param year     偏移的年份
     * @param month    要偏移的月份
     * @param dateStep 要偏移的天
     * @return 返回要偏移的日期
     */
    public String getDateOffset(int year, int month, int dateStep) {
        // Offsets are applied to the current time as year, then month, then day. Adding months
        // keeps the day if it exists and otherwise clamps it, so day 31 minus one month lands on
        // the last day of a shorter month. The result is zero-padded yyyy-MM-dd.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, year);
        calendar.add(Calendar.MONTH, month);
        calendar.add(Calendar.DAY_OF_MONTH, dateStep);
        Date dateNew = calendar.getTime();
        String endTime = sdf.format(dateNew);
        return endTime;
    }

    private void openResultPage(String startTime, String endTime) {
        // The keys match those read in SearchRechargeInfoActivity.initData.
        Bundle bundle = new Bundle();
        bundle.putString("SearchLogStartTime", startTime);
        bundle.putString("SearchLogEndTime", endTime);
        ActivityUtils.startActivity(getContext(), SearchRechargeInfoActivity.class, bundle);
    }
}
