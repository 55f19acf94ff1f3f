/*
 * Generic response envelope: code, msg, status and time, plus a typed data payload.
 */
package com.gallalia.cloudcampus.entity;

public class BaseEntity<T> {
	public String code;
	public String msg;
	public String status;
	public String time;
	public T data;
}
