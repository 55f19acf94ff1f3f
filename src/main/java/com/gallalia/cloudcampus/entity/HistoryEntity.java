package com.gallalia.cloudcampus.entity;

public class HistoryEntity {
	public String id;//缴费id
	public String uid;
	/**
	 * Amounts are strings, so parse integral and balance before any arithmetic.
	 */
	public String integral;//消费金额
	public String balance;//余额
	public String remark;//简介
	public String create_time;//时间
}
