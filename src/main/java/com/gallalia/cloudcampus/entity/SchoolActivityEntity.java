package com.gallalia.cloudcampus.entity;

import java.io.Serializable;

/**
 * 校园活动首页item
 */
public class SchoolActivityEntity implements Serializable{
    public String id;
    public String is_admin;
    public String title; //活动标题
    public String start_time;//活动开始时间（y-m-d）
    public String end_time;//活动结束时间（y-m-d）
    public String address;//活动地点
    public String total_num;//总人数
    public String signup_num;// 已报名人数
    /**
     * Held apart from total_num and signup_num, and nothing here keeps the two pairs in step.
     */
    public String yx_total_num;//总人数
    public String yx_signup_num;// 已报名人数
    public String signin_start_time;// 签到开始时间
    public String signin_end_time;// 签到结束时间

    /**
     * These are the same moments as the two fields above, given as timestamps. Both pairs are
     * strings.
     */
    public String signin_start_timestamp;// 签到开始时间
    public String signin_end_timestamp;// 签到结束时间

    /**
     * This field has four states, not yes/no, so test it against the specific code.
     */
    public String is_end;// 活动是否结束，（0：报名中 1：未开始 2：进行中 3：已结束）
    public String organizer; //  -- 主办方
    public String url; //   -- 活动详情url
    public String comment_url; //   -- 留言体url
    public String pic; //  -- 图标(第一张)
    public String thumbnail_pic; // 缩略图
    public String is_comment; //  -- 是否允许评论
    public String is_hot; // 是否是热门
    public String is_signup; // 是否已报名( 0:未报名;1:已报名 )
    public String is_unsignup; // 是否是取消报名
    public String level;// 积分等级，为空的时候不显示( 0：普通；1：积分 )
    public String comment_num;//  -- 留言数
    public String  create_date;// 创建时间
    public String activity_status;// 报名状态
}
