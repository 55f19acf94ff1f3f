/*
 * Campus photo with full and thumbnail images; height, width and count are strings.
 */
package com.gallalia.cloudcampus.entity;

public class SchoolSceneryEntity {
    public String id;
    public String img;// -- 照片
    public String thumbnail_img;// -- 照片
    public String height;
    public String width;
    public String count;
    public  String title;
    public String create_time;
}
