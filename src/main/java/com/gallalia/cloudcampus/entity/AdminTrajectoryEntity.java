/*
 * Admin activity record holding content text, creation time and id as strings.
 */
package com.gallalia.cloudcampus.entity;

/**管理员动态**/
public class AdminTrajectoryEntity {
    public String content;
    public String create_time;
    public String id;
}
