package com.gallalia.cloudcampus.entity;

public class SignInfoEntity {
	/**
	 * All values are strings, so parse them before comparing levels or points.
	 */
	public String monthSingCount;//  连续签到天数
	public String userLevel;// 当前等级
	public String userAllIntegal;//下一等级与当前差值
	public String integral;//积分
	public String username;//用户名称

}
