/*
 * Card-bound user profile; all nine fields, including ids and bind_ecard, are strings.
 */
package com.gallalia.cloudcampus.entity;

/**
 * 绑卡用户信息返回Json对应Entity
*/
public class CardUserEntity{
	public String nickname;
	public String city_id;
	public String sex;
	public String headimg;
	public String ecard_uid;
	public String school_id;
	public String bind_ecard;
	public String school_name;
	public String openid;
}
