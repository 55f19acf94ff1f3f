/*
 * App release record; code is an int and every other field is a string.
 */
package com.gallalia.cloudcampus.entity;

public class ApkInfoEntity {
	public String id;
	public String info;
	public String version;
	public int code;
	public String create_time;
	public String is_required;
}
