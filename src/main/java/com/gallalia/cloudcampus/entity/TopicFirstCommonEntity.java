package com.gallalia.cloudcampus.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 一级评论
 * */

public class TopicFirstCommonEntity implements Serializable {
	public String id;//	一级回复id   --
	public String theme_id;//	话题id   --
	public String user_name;//	一级回复名称   --
	public String user_level;//	用户等级,如 v1  --
	public String user_icon;//	回复人头像   --
	public String thumbnail_user_icon; //-- 图标缩略图
	public String uid;//	用户id   --
	public String reply_count;//	被回复数   --
	public String praise_count;//	点赞数   --
	public String create_time;//	回复时间
	public String content;// -- 内容
	public String last_user;
	public List<ImgSrc> img_src;// -- 内容图片

	/**
	 * ImgSrc is a non-static inner class, so serializing it also writes the enclosing comment
	 * entity.
	 */
	public class ImgSrc implements Serializable{
		public String src;// -- 内容图片
		public String thumbnail_src;// -- 内容图片
	}

	public TopicFirstCommonEntity() {
	}
	/**
	 * Sets only id, and every other field stays null.
	 */
	public TopicFirstCommonEntity(String id) {
		this.id = id;
	}
}
