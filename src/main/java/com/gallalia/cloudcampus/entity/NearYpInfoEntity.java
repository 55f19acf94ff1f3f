package com.gallalia.cloudcampus.entity;

import java.io.Serializable;

public class NearYpInfoEntity implements Serializable{
	/**
	 * Every field is a string, including the ids and the is_collection flag, so compare with
	 * equals.
	 */
	public String id;//主键id
	public String type;//分类id
	public String type_name;//分类id 名称
	public String name;//名称
	public String address;//地址
	public String tel;//电话
	public String pic;//图片(第一张)
	public String icon;//图标(第一张)
	public String info;//简介
	public String is_collection;//是否收藏，0-否，1-是
	public String thumbnail_pic;
	public String thumbnail_icon;
}
