/*
 * Forum topic holding author, timestamps, counters, viewer flags and owning circle, all as
 * strings, plus one img and a list of imgs. Both image classes are non-static inner Serializable
 * classes, so Java-serializing a topic carries them along with it.
 */
package com.gallalia.cloudcampus.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子
 *
 */
public class TopicEntity implements Serializable {
	public String id;// 话题id
	public String create_time;// 时间
	public String create_date;
	public String title;// 标题
	public String content;// 描述
	public String last_reply_time;// 最后回复时间
	public String is_jing;// 是否加精
	public String is_top;// 是否置顶
	public String view;// 浏览数
	public String uid;// 用户id
	public String user_icon;// 图标
	public String thumbnail_user_icon;// 图标缩略图
	public String user_level;// 用户等级
	public String is_hidden;// 是否隐藏
	public String user_name;// 用户名
	public String is_praise;// 是否点赞
	public String is_collection;// 是否收藏
	/**
	 * Counts are strings; parse "3" to 3 before incrementing it after a like.
	 */
	public String praise_count;// 点赞数
	public String reply_count;// 回复数
	public String is_banned;// 用户是否被禁言(1:是;0:否)
	public String is_del;// 是否删除
	public String is_report;// 是否举报
	public String create_timestamp;//话题进入时间
	public String circle_id;
	public String circle_name;
	public String circle_title;
	public String circle_icon;
	public String thumbnail_circle_icon;
	public String sort;
	public String share_url;
	// 图片
	public Img img;
	/**
	 * Has the same six fields as Imgs yet is a distinct type, so one cannot be assigned to the
	 * other without copying.
	 */
	public class Img implements Serializable{
		public String src;
		public String width;
		public String height;
		public String thumbnail_height;
		public String thumbnail_width;
		public String thumbnail_src;
	}
	// 图片
	public List<Imgs> imgs;
	public class Imgs implements Serializable{
		public String src;
		public String width;
		public String height;
		public String thumbnail_height;
		public String thumbnail_width;
		public String thumbnail_src;
	}

}
