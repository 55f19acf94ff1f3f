/*
 * Shows one week's timetable as five day columns, with a left column of section headers and a
 * title that opens a week picker. initData builds both popups and wires the title click. loadData
 * asks the presenter for teaching weeks, and onWeeksLoaded picks the current week, fills the
 * picker and requests that week's schedule. onScheduleLoaded then rebuilds every column from the
 * result. Picking a week in the popup sets currentWeekValue and currentWeekString and repeats the
 * schedule request, and tapping a course block fills and shows a detail popup from the course
 * stored in that block's tag.
 */
package com.gallalia.cloudcampus.ui.my;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.chenenyu.router.annotation.Route;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.app.BaseApplication;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.content.ScheduleContract;
import com.gallalia.cloudcampus.di.main.SchedulePresenter;
import com.gallalia.cloudcampus.entity.ScheduleClassEntity;
import com.gallalia.cloudcampus.entity.ScheduleWeeksEntity;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.view.ScheduleView;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * 我的课表
 */
@Route("8")
public class ScheduleActivity extends BaseMvpActivity<SchedulePresenter> implements View.OnClickListener,
    ScheduleContract.ScheduleView2{
    @BindView(R.id.llClassInfoEr)
    ScheduleView mLlClassInfoEr;
    @BindView(R.id.llClassInfoSan)
    ScheduleView mLlClassInfoSan;
    @BindView(R.id.llClassInfoSi)
    ScheduleView mLlClassInfoSi;
    @BindView(R.id.llClassInfoWu)
    ScheduleView mLlClassInfoWu;
    @BindView(R.id.llClassInfoYi)
    ScheduleView mLlClassInfoYi;
    @BindView(R.id.llDayClassNum)
    ScheduleView mLlDayClassNum;
    @BindView(R.id.tv_er)
    TextView mTvEr;
    @BindView(R.id.tv_san)
    TextView mTvSan;
    @BindView(R.id.tv_si)
    TextView mTvSi;
    @BindView(R.id.tv_wu)
    TextView mTvWu;
    @BindView(R.id.tv_yi)
    TextView mTvYi;

    /**
     * Week value passed to presenter.loadClassSchedule; while it is null, loadSchedule shows the
     * empty state instead of sending a request.
     */
    String currentWeekValue = null;

    PopupWindow classInfoPopup;
    TextView tvCourseName;
    TextView tvTeacher;
    TextView tvClassroom;
    TextView tvSection;
    TextView tvMajor;

    LayoutInflater inflater;
    /**
     * Palette for course blocks; each block picks a random entry on every rebuild, so a course's
     * colour is not fixed between loads.
     */
    int[] courseColors = new int[]{
        0xffffba61,
        0xff72bbff,
        0xff7781cf,
        0xff9ecd67,
        0xffff7b69,
        0xff35d4ab,
        0xff62baff,
        0xfffdd343,
        0xffb796e7,
        0xffffaa3e,
        0xff6f88e4,
        0xffff7b69,
        0xffff8793
    };

    TextView titleView;
    PopupWindow weeksPopup;
    RecyclerView rvWeeks;
    BaseRecyclerAdapter weeksAdapter;

    /**
     * Pixel height of one section slot; createCourseView multiplies it by the number of sections a
     * cell spans.
     */
    int classBlockUnitHeight;
    int dividerHeight;

    /**
     * Title text for the chosen week; updateTitle shows it in place of the default title once it
     * is non-null.
     */
    String currentWeekString;
    /**
     * Section time labels from the weeks response; their count sets how many header rows
     * addDayClassHeaders creates and is passed to every column.
     */
    List<String> times;


    @Override
    public void initData() {
        // getDimension returns pixels as a float, truncated to int here.
        classBlockUnitHeight = (int) getResources().getDimension(R.dimen.length50);
        dividerHeight = (int) getResources().getDimension(R.dimen.length6);

        inflater = LayoutInflater.from(getContext());

        // updateTitle reads both titleView and weeksPopup, so both must be assigned before it runs
        // at the end of this method.
        titleView = getTitleView();
        initWeeksPopup();
        initClassInfoPopup();
        updateTitle();

        // throttleFirst lets only the first click in each two-second window through, so rapid taps
        // open the picker once.
        RxView.clicks(titleView).throttleFirst(2, TimeUnit.SECONDS)
            .subscribe(this::showWeeksPopup);
    }

    /**
     * Opens the picker only after onWeeksLoaded has filled the adapter; with null or empty items
     * it shows a toast instead.
     */
    private void showWeeksPopup(Object o) throws Exception{
        if(weeksAdapter.getItems() == null || weeksAdapter.getItems().size() == 0){
            ActivityUtils.showToast(getContext(), "请等待教学周加载完成");
        }else {
            // Dims the activity behind the popup; onWeeksPopupDismiss restores full alpha.
            ActivityUtils.setBackgroundAlpha(getContext(), 0.2f);
            weeksPopup.showAtLocation(mLlClassInfoWu, Gravity.CENTER,0,0);
            // Runs after showAtLocation so isShowing() is already true and the up arrow is drawn.
            updateTitle();
        }
    }

    private void initWeeksPopup() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_show_weeks_info, null);
        // Width and height are three quarters of the screen, with the division done first: a 1080
        // px width gives 1080 / 4 = 270, then 270 * 3 = 810. The last argument makes the popup
        // focusable.
        weeksPopup = new PopupWindow(view, BaseApplication.sWidthPixels / 4 * 3, BaseApplication.sHeightPixels / 4 * 3, true);
        weeksPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        weeksPopup.setOnDismissListener(this::onWeeksPopupDismiss);
        rvWeeks = view.findViewById(R.id.rvWeeksInfo);
        rvWeeks.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWeeks.setAdapter(weeksAdapter = new BaseRecyclerAdapter<ScheduleWeeksEntity.ScheduleWeeks>(getContext(),
            R.layout.item_show_weeks_info) {
            @Override
            public void convert(BaseViewHolder holder, ScheduleWeeksEntity.ScheduleWeeks weeks, int position) {
                holder.setText(R.id.tvWeekName, weeks.week_string);
            }

        });

        // Dismissing first fires onWeeksPopupDismiss, which restores alpha and the down arrow; the
        // week is then stored and reloaded, and the second updateTitle shows the new week name.
        weeksAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ScheduleWeeksEntity.ScheduleWeeks>() {
            @Override
            public void onItemClick(ScheduleWeeksEntity.ScheduleWeeks weeks, int position) {
                weeksPopup.dismiss();
                currentWeekValue = weeks.week_value;
                currentWeekString = weeks.week_string;
                loadSchedule();
                updateTitle();
            }
        });
    }

    private void onWeeksPopupDismiss() {
        ActivityUtils.setBackgroundAlpha(getContext(), 1.0f);
        updateTitle();
    }

    private void initClassInfoPopup() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_show_class_info, null);
        // Same width rule as the weeks popup; the height wraps the five detail rows.
        classInfoPopup = new PopupWindow(view, BaseApplication.sWidthPixels / 4 * 3, RecyclerView.LayoutParams.WRAP_CONTENT, true);
        classInfoPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        classInfoPopup.setOnDismissListener(this::onClassInfoPopupDismiss);
        tvCourseName = view.findViewById(R.id.tvkcmc);
        tvTeacher = view.findViewById(R.id.tvjiangshi);
        tvClassroom = view.findViewById(R.id.tvjiaoshi);
        tvSection = view.findViewById(R.id.tvjieshu);
        tvMajor = view.findViewById(R.id.tvzhuanye);
    }

    private void onClassInfoPopupDismiss() {
        ActivityUtils.setBackgroundAlpha(getContext(), 1.0f);
    }

    @Override
    public void onClick(View v) {
        // Only course blocks built in addCourseViews get this listener, and each is tagged with
        // its Courses, so the cast holds; spacer cells have neither a tag nor a listener.
        ScheduleClassEntity.Courses course = (ScheduleClassEntity.Courses) v.getTag();
        String courseName = "课程名称: " + course.kcmc;
        tvCourseName.setText(courseName);
        String teacher = "教师: " + course.jiangshi;
        tvTeacher.setText(teacher);
        String classroom = "教室: " + course.jiaoshi;
        tvClassroom.setText(classroom);
        String session = "节数: " + course.jieshu;
        tvSection.setText(session);
        String major = "专业: " + course.zhuanye;
        tvMajor.setText(major);
        ActivityUtils.setBackgroundAlpha(getContext(), 0.2f);
        classInfoPopup.showAtLocation(mLlClassInfoWu, Gravity.CENTER,0,0);
    }


    /**
     * Adds one header per entry in times, labelled with the time and its 1-based section number,
     * so index 0 shows the first time over 1. It then gives the section count to all six columns.
     * It does nothing when times is null.
     */
    private void addDayClassHeaders() {
        if(times != null){
            for (int i = 0; i < times.size(); i++) {
                TextView courseView = createCourseView(1);
                courseView.setText(times.get(i) + "\n" + (i + 1));
                courseView.setTextColor(getResources().getColor(R.color.col333));
                mLlDayClassNum.addView(courseView);
            }

            mLlDayClassNum.setItems(times.size());
            mLlClassInfoYi.setItems(times.size());
            mLlClassInfoEr.setItems(times.size());
            mLlClassInfoSan.setItems(times.size());
            mLlClassInfoSi.setItems(times.size());
            mLlClassInfoWu.setItems(times.size());
        }
    }

    /**
     * A cell is weight slots tall, so a block spanning two sections is 2 * classBlockUnitHeight
     * pixels high.
     */
    private TextView createCourseView(int weight) {
        TextView courseView = (TextView) inflater.inflate(R.layout.view_schedule_des, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, classBlockUnitHeight * weight);
        courseView.setLayoutParams(layoutParams);
        courseView.setGravity(Gravity.CENTER);
        return courseView;
    }

    private View createDividerView() {
        View divider = new View(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 1);
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundColor(0xff949495);
        return divider;
    }

    @Override
    public void loadData() {
        // Starts the load chain: weeks come first, and the schedule request follows from
        // onWeeksLoaded.
        presenter.loadTeachingWeeks();
    }

    @Override
    public void onWeeksLoaded(ScheduleWeeksEntity entity) {
        // Takes the first week flagged is_current_week. If none is flagged, the previous values
        // stay, and while they are null, loadSchedule shows the empty state.
        for (ScheduleWeeksEntity.ScheduleWeeks weeks : entity.list) {
            if (weeks.is_current_week) {
                currentWeekValue = weeks.week_value;
                currentWeekString = weeks.week_string;
                break;
            }
        }
        times = entity.times;
        updateTitle();
        // Items are replaced rather than appended, so repeated loads do not duplicate weeks in the
        // picker.
        weeksAdapter.clearItems();
        weeksAdapter.addItems(entity.list);

        loadSchedule();
    }

    /**
     * Shows the chosen week or the default title. The arrow points up while the weeks popup is
     * showing and down otherwise, which is why every show and dismiss path calls this.
     */
    private void updateTitle() {
        titleView.setText(currentWeekString == null? "我的课程表" : currentWeekString);
        // set compound drawables
        Drawable arrow = weeksPopup.isShowing() ?
            getResources().getDrawable(R.mipmap.triangle_up) : getResources().getDrawable(R.mipmap.triangle_down);
        titleView.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.length10));
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
    }

    private void loadSchedule() {
        if (currentWeekValue != null) {
            presenter.loadClassSchedule(currentWeekValue);
        } else {
            showEmpty();
        }
    }

    @Override
    public void onScheduleLoaded(List<ScheduleClassEntity> list) {
        // Every column is cleared first, so each load replaces the previous week. An empty list
        // leaves all columns blank, including the section headers, and entries whose day is
        // outside 1 to 5 are skipped.
        clearScheduleViews();

        if(list.size() == 0){
            showEmpty();
            return;
        }
        addDayClassHeaders();

        for(ScheduleClassEntity entity : list){
            if (entity.day == 1) {
                setDayHeader(mTvYi, entity.day_string, entity.cur_date, entity.today);

                addCourseViews(mLlClassInfoYi, entity.courses);
            } else if (entity.day == 2) {
                setDayHeader(mTvEr, entity.day_string, entity.cur_date, entity.today);

                addCourseViews(mLlClassInfoEr, entity.courses);
            } else if (entity.day == 3) {
                setDayHeader(mTvSan, entity.day_string, entity.cur_date, entity.today);

                addCourseViews(mLlClassInfoSan, entity.courses);
            } else if (entity.day == 4) {
                setDayHeader(mTvSi, entity.day_string, entity.cur_date, entity.today);

                addCourseViews(mLlClassInfoSi, entity.courses);
            } else if (entity.day == 5) {
                setDayHeader(mTvWu, entity.day_string, entity.cur_date, entity.today);

                addCourseViews(mLlClassInfoWu, entity.courses);
            }

        }
    }

    /**
     * Drops the first five characters of curDate, so a value shaped yyyy-MM-dd shows as MM-dd
     * under the day name. If curDate is null or shorter than five characters, the exception is
     * swallowed and only the day name appears. Today's header is coloured with mainColor.
     */
    private void setDayHeader(TextView headerView, String dayString, String curDate, boolean isToday){
        String weekString = dayString + "\n";
        String dateString = "";
        try{
            dateString = curDate.substring(5, curDate.length());
        }catch (Exception e){
        }

        if(isToday){
            headerView.setTextColor(getResources().getColor(R.color.mainColor));
        }else {
            headerView.setTextColor(getResources().getColor(R.color.col57));
        }
        headerView.setText(weekString + dateString);
    }

    private void clearScheduleViews(){
        mLlDayClassNum.removeAllViews();
        mLlClassInfoYi.removeAllViews();
        mLlClassInfoEr.removeAllViews();
        mLlClassInfoSan.removeAllViews();
        mLlClassInfoSi.removeAllViews();
        mLlClassInfoWu.removeAllViews();
    }

    /**
     * Courses must arrive ordered by start section. lastClassEnd holds the last section already
     * filled, and a plain spacer cell covers any gap before the next block.
     */
    private void addCourseViews(LinearLayout layout, List<ScheduleClassEntity.Courses> list){
        int start = 0, end = 0;
        int lastClassEnd = 0;

        for (int i = 0; i < list.size(); i++) {
            ScheduleClassEntity.Courses course = list.get(i);
            // jieshu is either a single section or a start-end range; text that is not numeric
            // makes Integer.valueOf throw NumberFormatException.
            if(course.jieshu.contains("-")){
                start = Integer.valueOf(course.jieshu.split("-")[0]);
                end = Integer.valueOf(course.jieshu.split("-")[1]);
            }else {
                start = Integer.valueOf(course.jieshu);
                end = start;
            }

            // Sections strictly between the previous end and this start. For "1-2" then "5": the
            // first gap is 1 - 0 - 1 = 0, so no spacer and a two-slot block; the next gap is 5 - 2
            // - 1 = 2, so a two-slot spacer and then a one-slot block. Overlapping courses give a
            // negative gap and no spacer.
            int height = start - lastClassEnd - 1;
            if(height > 0){
                TextView courseView = createCourseView(height);
                layout.addView(courseView);
            }

            TextView courseView = createCourseView(end - start + 1);
            courseView.setBackgroundColor(courseColors[new Random().nextInt(courseColors.length)]);
            // onClick reads this tag back to fill the detail popup.
            courseView.setTag(course);
            courseView.setText(course.kcmc + "\n" + course.jiaoshi);
            courseView.setOnClickListener(this);
            layout.addView(courseView);
            lastClassEnd = end;

        }
    }

    @Override
    public void injectComponent() {
        // Injects the presenter through the activity component before it is used by loadData.
        getActivityComponent().inject(this);
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule;
    }

}
