/*
 * Term selector entry: school year, a two-digit term code and display text.
 */
package com.gallalia.cloudcampus.entity;

import java.io.Serializable;

public class SemesterEntity implements Serializable{
	public String school_year;// 0 -- 学年
	public String term;// 0 -- 学期(01:第一学期;02:第二学期)
	public String display_info;// 0 -- 显示信息
}
