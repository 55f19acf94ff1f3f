/*
 * News column entry: an id and a column name, both strings.
 */
package com.gallalia.cloudcampus.entity;

public class NewsTitleEntity {
	public String id;//---字段文章表字段名
	public String name;//---文章栏目名称
}
