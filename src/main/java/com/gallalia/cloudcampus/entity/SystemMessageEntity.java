/*
 * System message with title, link, read flag and date, all strings.
 */
package com.gallalia.cloudcampus.entity;

public class SystemMessageEntity {
	public String id;//--id
	public String title;//--标题
	public String url;
	public String is_read;
	public String create_date;//--时间
}
