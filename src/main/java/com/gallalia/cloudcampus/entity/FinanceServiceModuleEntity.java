package com.gallalia.cloudcampus.entity;

public class FinanceServiceModuleEntity {
	/**
	 * All fields are strings, including id and sort.
	 */
	public String name;// 1 -- 分类名称
	public String icon;// 1 -- 图标
	public String describe;// 1 -- 简介
	public String id;// 1 -- id
	public String sort;//是否是应用 0：不是，1：是
}
