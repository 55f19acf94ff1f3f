/*
 * Second-level reply holding author details, the ids it belongs to and viewer flags, all as
 * strings.
 */
package com.gallalia.cloudcampus.entity;

/**
 * 二级评论
 * */
public class TopicSecondCommonEntity {
	public String id;
	public String theme_id;
	public String reply_id;
	public String user_name;
	public String user_level;
	public String user_icon;
	public String uid;
	public String reply_content;
	public String reply_user_name;
	public String thumbnail_user_icon;
	/**
	 * praise_count is a string; parse it before incrementing on a like.
	 */
	public String praise_count;
	public String create_time;
	public String content;
	public String is_del;
	public String is_report;
	public String is_praise;
}
