package com.gallalia.cloudcampus.entity;

/**人间事物 图片**/
public class FinanceServicePicEntity {
	/**
	 * All three fields are strings and start as null.
	 */
	public String id;//图片id
	public String src;//图片
	public String title;//指定显示何类标题
}
