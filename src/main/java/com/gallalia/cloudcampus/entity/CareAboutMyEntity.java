/*
 * Message record linked to a topic by theme_id and to a reply by reply_id; every field is a
 * string.
 */
package com.gallalia.cloudcampus.entity;

public class CareAboutMyEntity {
	public String id;
	public String theme_id;//话题id
	public String type;
	public String is_read;
	public String reply_id;
	public String content;
	public String from;
	public String ops;
	public String create_date;
	public String dept_name;
	public String is_er;
}
