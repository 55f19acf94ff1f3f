/*
 * Pairs a course type with its obtained credit, both as strings.
 */
package com.gallalia.cloudcampus.entity;

/**
 * 成绩总分Entity
 */
public class AchievementTotalEntity {
    public String obtained_credit;    //获得学分
    public String course_type;  //课程类别
}
