package com.gallalia.cloudcampus.entity;

/**
 * 成绩详情Entity
 */
public class AchievementInfoEntity {
    /**
     * Every value is held as a string, including the score and the credit.
     */
    public String kcmc;//课程名称
    public String kscj;//分数
    public String xf;//学分
    public String kclb;//课程类别
    public String xdxn;//选修学年
    public String xdxq;//选修学期
    public String user_kcdm;//课程代码
    public String user_xh;//学号
}
