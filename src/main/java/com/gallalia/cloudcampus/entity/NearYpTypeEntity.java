package com.gallalia.cloudcampus.entity;

public class NearYpTypeEntity{
	/**
	 * All fields are strings, and icon and thumbnail_icon are separate images.
	 */
	public String id;//分类id
	public String name;//分类名称
	public String icon;//分类mapIco
	public String thumbnail_icon;//分类mapIco缩略图----iOS
}
