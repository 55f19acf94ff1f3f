/*
 * Drives the timetable screen from login to week change. It logs in, opens route "8" from the main
 * screen and waits for the current week's title and courses. It then checks the Monday date header
 * and one course's detail popup. Finally it picks week 9 from the week-list popup and checks which
 * courses change. Every wait polls the live views, because the timetable fills in asynchronously.
 */
package com.gallalia.cloudcampus.ui.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.chenenyu.router.Router;
import com.gallalia.cloudcampus.AppTest;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The timetable (route 8). */
public class ScheduleTest extends AppTest {

    /**
     * Robolectric's application shadow keeps the most recently shown popup window. The course
     * details and the week picker are both read this way, so each must be fetched after the click
     * that opens it.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void timetableShowsTheCurrentWeekAndAnotherPickedWeek() {
        logIn("13800000001", "123456");
        MainActivity main = start(MainActivity.class);
        Router.build("8").go(main);
        ScheduleActivity schedule = next(main, ScheduleActivity.class);
        View monday = schedule.findViewById(R.id.llClassInfoYi);
        // The title shows the week the app counts as current, here "第6周". Courses are awaited
        // separately because they can arrive after the title.
        waitUntil("current week", () -> "第6周".equals(schedule.getTitleView().getText().toString()));
        waitUntil("courses", () -> withText(monday, "操作系统") != null);
        Calendar c = Calendar.getInstance();
        // Moves the calendar back to this week's Monday. DAY_OF_WEEK runs from 1 (Sunday) to 7
        // (Saturday), so (day + 5) % 7 is the number of days since Monday. For example, Wednesday
        // is 4 and (4+5)%7 = 2 days back; Sunday is 1 and (1+5)%7 = 6 days back.
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        assertEquals("星期一\n" + new SimpleDateFormat("MM-dd").format(c.getTime()),
                texts(schedule.findViewById(R.id.tv_yi)).trim());
        assertNotNull(withText(monday, "大学英语(三)\n外语楼105"));
        assertNotNull("even weeks", withText(schedule.findViewById(R.id.llClassInfoSan), "操作系统实验"));
        assertNotNull(withText(schedule.findViewById(R.id.llClassInfoEr), "计算机网络"));

        withText(monday, "操作系统").performClick();
        String details = texts(popup().getContentView());
        assertTrue(details, details.contains("课程名称: 操作系统\n教师: 李明\n教室: 信息楼201\n节数: 1-2"));
        popup().dismiss();

        schedule.getTitleView().performClick();
        PopupWindow weeks = popup();
        assertTrue(weeks.isShowing());
        RecyclerView list = weeks.getContentView().findViewById(R.id.rvWeeksInfo);
        waitUntil("weeks", () -> withText(list, "第1周") != null);
        // Week 9 sits at position 8 of a list that starts at week 1. Scrolling first makes the
        // RecyclerView bind that row so the text lookup can find it.
        list.scrollToPosition(8);
        waitUntil("week 9 in sight", () -> withText(list, "第9周") != null);
        tap(list, "第9周");
        // The wait also requires the lab course to leave Wednesday. This way the checks below run
        // only after week 9's timetable has replaced week 6's, not merely after the title changes.
        waitUntil("week 9", () -> "第9周".equals(schedule.getTitleView().getText().toString())
                && withText(schedule.findViewById(R.id.llClassInfoSan), "操作系统实验") == null);
        assertNull("not in week 9", withText(schedule.findViewById(R.id.llClassInfoEr), "计算机网络"));
        assertNotNull(withText(monday, "操作系统"));
    }
}
