package com.gallalia.cloudcampus.entity;

public class AdminFriendEntity {
	public String circle_id;//圈子id
	public String create_time;//时间
	public String id;//用户id
	/**
	 * The flags are "1"/"0" strings, so compare them with equals.
	 */
	public String is_backlist;//是否加入黑名单 1是 0否
	public String is_banned;//用户信息列表中有没有被禁言(1:是;0:否)
	public String position;//职位在此字段发送值
	public String theme_count;//主题发表数
	public String thumbnail_user_icon;
	public String uid;
	public String user_icon;//用户头像
	public String user_level;//用户等级
	public String user_name;//用户名称
	public Banned banned;
	/**
	 * Banned is a non-static inner class, so each instance needs an enclosing AdminFriendEntity.
	 */
	class Banned{
		public String create_time;//生效时间: 时间戳
		public String time;//禁言到期时间:  时间戳
		public String describe;//禁言描述
	}
}
