/*
 * Checks the grades flow reached through router route "9": the list of a student's semesters, then
 * one semester's screen. That screen's ViewPager holds credit totals on page 0 and the course list
 * on page 1. openSemesters starts the main window and routes from it the way the home tile does.
 * Both tests log in first and wait for the server's data before reading any text.
 */
package com.gallalia.cloudcampus.ui.home.searchAchievement;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chenenyu.router.Router;
import com.gallalia.cloudcampus.AppTest;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Semesters and their grades (route 9). */
public class GradesTest extends AppTest {

    /** Opens the grades tile's route (9) from the main window, as the home tab's tile does. */
    private static SemesterListActivity openSemesters() {
        MainActivity main = start(MainActivity.class);
        // Following route "9" from the main window gives the same screen as the tile, without
        // depending on where the tile sits.
        Router.build("9").go(main);
        return next(main, SemesterListActivity.class);
    }

    private static View screen(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void semestersListTheStudentsTermsNewestFirst() {
        logIn("13800000001", "123456");
        SemesterListActivity semesters = openSemesters();
        RecyclerView list = semesters.findViewById(R.id.recyclerView);
        // An item count alone does not mean the rows are bound. The next wait for the last
        // semester's text makes texts(list) include all three.
        waitUntil("semesters", () -> list.getAdapter().getItemCount() == 3);
        waitUntil("shown", () -> withText(list, "2021-2022学年 第一学期") != null);
        String shown = texts(list);
        // The two index comparisons pin the order, newest term first.
        assertTrue(shown, shown.indexOf("2022-2023学年 第一学期") < shown.indexOf("2021-2022学年 第二学期"));
        assertTrue(shown, shown.indexOf("2021-2022学年 第二学期") < shown.indexOf("2021-2022学年 第一学期"));
    }

    @Test
    public void aTermsGradesShowAsCreditTotalsAndCourses() {
        logIn("13800000001", "123456");
        SemesterListActivity semesters = openSemesters();
        RecyclerView list = semesters.findViewById(R.id.recyclerView);
        waitUntil("semesters", () -> withText(list, "2021-2022学年 第二学期") != null);
        tap(list, "2021-2022学年 第二学期");
        AchievementActivity grades = next(semesters, AchievementActivity.class);
        // The tapped semester's name becomes the grades screen's title.
        assertEquals("2021-2022学年 第二学期", grades.getTitleView().getText().toString());

        ViewPager pages = grades.findViewById(R.id.collection_vp_pages);
        // Page 0 fills in after the grades arrive, so the test waits for the elective label before
        // reading the totals.
        waitUntil("credit totals", () -> withText(pages.getChildAt(0), "选修") != null);
        String totals = texts(pages.getChildAt(0));
        // Each label is followed by its value on the next line: 4 required credits and 2 elective
        // credits.
        assertTrue(totals, totals.contains("必修\n4\n"));
        assertTrue(totals, totals.contains("选修\n2\n"));

        // Tapping the tab label switches the pager to page 1, the course list.
        tap(screen(grades), "成绩列表");
        assertEquals(1, pages.getCurrentItem());
        waitUntil("courses", () -> withText(pages, "数据结构") != null);
        String courses = texts(pages);
        // The course and the score 55 are only checked as both present somewhere on the page, not
        // as one row.
        assertTrue(courses, courses.contains("高等数学A(二)") && courses.contains("55"));
        assertNotNull(withText(pages, "摄影基础"));
        // Only the chosen term's courses are listed, so a course from another term must be absent.
        assertNull("another term's course", withText(pages, "程序设计基础"));
    }
}
