package com.gallalia.cloudcampus.entity;

public class NotificationEntity {
	public String id;//--id
	public String title;//--标题
	public String url;//--跳转url
	public String dept_name;//--单位名称
	public String create_date;//--发布时间
	/**
	 * is_read is a string, and nothing here restricts its values.
	 */
	public String is_read;//是否已读
}
