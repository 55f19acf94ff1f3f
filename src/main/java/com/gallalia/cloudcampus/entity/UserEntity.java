/*
 * User profile from the server: identity, school affiliation, counters, follow and sign-in state,
 * plus a token, all stored as strings. The class is Serializable, and toString prints every one of
 * its 32 fields.
 */
package com.gallalia.cloudcampus.entity;

import java.io.Serializable;

public class UserEntity  implements Serializable {
	public String id;//用户id
	public String name;//用户名称
	public String sex;//    0|--性别
	public String icon;//    0|--图像icon
	public String thumbnail_icon;//    0|--图像icon缩略图
	public String phone;//  0|--手机号
	public String bj_img;//    2|--背景图片
	public String thumbnail_bj_img;//    2|--背景图片缩略图
	public String role;//   1|--用户角色
	public String xh;//      0|--学号
	public String gh;//    0|--工号
	public String integral;//   0|--积分信息
	public String signature;//     1|--个性签名
	public String yxmc;//       0|--学院名称
	public String zymc;//   0|--专业名称
	public String bjmc;//      0|--班级名称
	public String ssbm_mc;//  0|--党团组织
	/**
	 * Counters are strings; parse "12" to 12 before adding to it.
	 */
	public String collection_count;// 0|--收藏数
	public String comment_count;// 0|--评论数
	public String theme_count;//0|--文章数
	public String reply_count;//0|--回复数
	public String praise_count; // 0|--点赞数
	/**
	 * Its values differ from is_focus, which uses "1" and "0", so keep the two checks separate.
	 */
	public String focus_type;	//2|--判断id所属为当前用户，时间星;1为学生>2为老师
	public String is_focus;//2|--是否关注，1为关注，0为非关注
	public String is_unfocus;
	public String sfzh;//身份证号
	public String rxnf;//入学年份
	/**
	 * This flag is inverted compared with is_signin: here "0" means yes, while is_signin treats
	 * "1" as yes.
	 */
	public String is_auth;//1 -- 是否超管授权(0:是;1:否)
	public String user_level;//用户等级
	public String is_signin;//是否今日已签到(0:否;1:是）
	public String signin_count;//已签到次数

	public String token;//融云token
	/**
	 * Lists all 32 fields, but not in declaration order: phone follows id, and the counts come
	 * after user_level. A null field prints as 'null' inside the quotes.
	 */
	@Override
	public String toString() {
		return "UserEntity{" +
				"id='" + id + '\'' +
				", phone='" + phone + '\'' +
				", name='" + name + '\'' +
				", sex='" + sex + '\'' +
				", icon='" + icon + '\'' +
				", thumbnail_icon='" + thumbnail_icon + '\'' +
				", bj_img='" + bj_img + '\'' +
				", thumbnail_bj_img='" + thumbnail_bj_img + '\'' +
				", role='" + role + '\'' +
				", xh='" + xh + '\'' +
				", gh='" + gh + '\'' +
				", integral='" + integral + '\'' +
				", signature='" + signature + '\'' +
				", yxmc='" + yxmc + '\'' +
				", zymc='" + zymc + '\'' +
				", bjmc='" + bjmc + '\'' +
				", ssbm_mc='" + ssbm_mc + '\'' +
				", sfzh='" + sfzh + '\'' +
				", rxnf='" + rxnf + '\'' +
				", is_auth='" + is_auth + '\'' +
				", user_level='" + user_level + '\'' +
				", praise_count='" + praise_count + '\'' +
				", comment_count='" + comment_count + '\'' +
				", theme_count='" + theme_count + '\'' +
				", reply_count='" + reply_count + '\'' +
				", collection_count='" + collection_count + '\'' +
				", focus_type='" + focus_type + '\'' +
				", is_focus='" + is_focus + '\'' +
				", is_unfocus='" + is_unfocus + '\'' +
				", is_signin='" + is_signin + '\'' +
				", signin_count='" + signin_count + '\'' +
				", token='" + token + '\'' +
				'}';
	}
}
