package com.gallalia.cloudcampus.entity;

import java.util.List;

/**点击课表单元格返回响应Entity*/
public class ScheduleClassEntity {
	public String cur_date;//--当前日期
	public String day_string;//--星期
	/**
	 * day is an int and today is a boolean, while cur_date and day_string stay strings.
	 */
	public int day;//--是哪一天
	public boolean today;//是否是当天日期
	public List<Courses> courses;

	public class Courses{
		public String kcmc;//--课程名
		public String jieshu;//--上课节数
		public String jiangshi;//--讲师
		public String jiaoshi;//--教室
		public String zhoushu;//--周数
		public String zhuanye;//--专业
		public String jcz;//--节次
		public String shouketedian;//--受课特点

	}
}
