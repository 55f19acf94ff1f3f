/*
 * Four per-user flags held as "0" or "1" strings; compare them as text, not as booleans.
 */
package com.gallalia.cloudcampus.entity;

public class OneDataBackEntity {
	public String is_collection;//	是否收藏，0-否，1-是
	public String is_focus;//	是否关注，0-否，1-是
	public String is_signup;//	是否已报名，0-否，1-是
	public String is_praise;//	是否点赞，0-否，1-是
}
