package com.gallalia.cloudcampus.entity;

public class SchoolYpEntity  {
    public String id;             // 0 -- 表id
    public String name;           // 0 -- 用户名称
    public String position;       // 0 -- 用户职位
    public String icon;           // 0 -- 头像
    public String tel;            // 0 -- 电话
    public String thumbnail_icon; // 头像缩略图
    public String group_id;       // 0 -- 通讯录组表id
    public String group_name;     // 0 -- 通讯录组名称
    public String email;          // 0 -- 邮箱
    public String office_address; // 0 -- 办公室
    public String phone;          // 0 -- 手机号
    /**
     * The flag is a "0"/"1" string, so compare it with equals. Every field starts as null.
     */
    public String is_collection;  // 通讯录用户是否收藏（0:否;1:是）
}
