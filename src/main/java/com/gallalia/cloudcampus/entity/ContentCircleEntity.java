/*
 * Circle record: three int constants valued 0, 1 and 2, descriptive fields, and the viewer's join,
 * follow, ban and blacklist state. Inner Action and Banned classes are also Serializable, so Java
 * serialization of a circle covers its nested objects.
 */
package com.gallalia.cloudcampus.entity;

import java.io.Serializable;
import java.util.List;

public class ContentCircleEntity implements Serializable {
	public static final int ContentCircleAll = 0;
	public static final int ContentCircleJing = 1;
	public static final int ContentCircleNew = 2;
	public String id;
	public String title;
	public int selItem = 0;//阻止RadioGroup自动调用OnCheckedChangeListener
	public String circle_id;
	public Action action;
	public String uid;// 4 -- 如果该参数有值则表示此圈子是由个人建立的圈子 否则为学校圈子
	public String class_id;// 3 -- 圈子所属的类别通过type/list接口获取
	public String icon;// 3 -- 圈子头像
	public String thumbnail_icon;// 3 -- 圈子头像缩略图
	public String describe;// 1 -- 圈子描述
	public String user_count;// 0 -- 圈子用户数
	public String theme_count;// 0 -- 话题数
	public String is_focus;// 0 -- 0 -- 未关注：是否关注圈子(1:是；0:否；2:自己)
	public String is_add;// 0 -- 0 -- 未加入：圈子中是否有当前用户(1:是；0:否)
	public String focus_count;// 0 -- 关注数
	public String is_bao;// 0 -- 0 -- 非热门：(1:是；0:否) 是否是热门圈子
	public String last_post_time;// 1 -- 最新的活动
	public String pic;// 3 -- 背景图片
	public String class_name;// 2 -- 圈子类型名称
	public String thumbnail_pic;// 2 -- 圈子背景缩略图
	public String is_audit;// 2 -- 0 -- 未审核：(1:是；0:否) 是否审核
	public String create_time;
	public String update_time;

	public ContentCircleEntity() {
	}

	/**
	 * Sets only id and title; all other references stay null.
	 */
	public ContentCircleEntity(String id, String title) {
		this.id = id;
		this.title = title;
	}

	public String audit_time;// 2 -- 审核时间
	/**
	 * An int, unlike string flags such as is_focus, so compare it with 1 rather than "1".
	 */
	public int is_banned;//禁言(1:是；0:否)
	public List<Banned> banned;

	/**
	 * Serializable because the outer entity serializes its banned list.
	 */
	class Banned implements Serializable{
		public String time;
		public String describe;
		public String create_time;
	}

	public int is_blacklist;//0：不允许发帖(不在会黑名单中)；1：允许发帖(在会黑名单中)
	/**
	 * Non-static inner class, so each Action belongs to an outer circle; all flags default to
	 * false.
	 */
	public class Action implements Serializable{
		public boolean circle;
		public boolean theme;
		public boolean reply;
		public boolean admin;
		public boolean banned;
		public boolean blackList;
		public boolean add_circle;
		public boolean user;
	}
}
