/*
 * Schedule weeks response: a list of times strings plus one entry per week.
 */
package com.gallalia.cloudcampus.entity;

import java.util.List;

/**周次响应实体**/
public class ScheduleWeeksEntity {
    public List<String> times;
    public List<ScheduleWeeks> list;

    public class ScheduleWeeks{
        public String week_string;//--星期字符串
        public String week_value;//--星期值
        /**
         * Primitive boolean, so a missing JSON value reads as false.
         */
        public boolean is_current_week;//--当前周
    }
}
