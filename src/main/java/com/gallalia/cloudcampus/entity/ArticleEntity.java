package com.gallalia.cloudcampus.entity;

import java.io.Serializable;

public class ArticleEntity implements Serializable{
	public String id;//--资讯id
	public String icon;
	public String thumbnail_icon;
	public String title;//--资讯名称
	public String url;//--跳转url
	public String is_ban;//--是否禁用,1,是，0否
	public String comment_url;//--留言地址
	/**
	 * Counts such as view and comment_count are strings, so parse them before any arithmetic.
	 */
	public String comment_count;//--留言数
	public String create_date;//--创建时间
	public String view;//--浏览数
	public String column_id;//--栏目id
	public String is_collection;//是否收藏
}
