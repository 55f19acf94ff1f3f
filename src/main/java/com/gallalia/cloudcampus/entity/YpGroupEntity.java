/*
 * Contact-book group as an id and name; the no-arg constructor leaves both null.
 */
package com.gallalia.cloudcampus.entity;

public class YpGroupEntity {
	public String id;// 0 -- 表id
	public String name;// 0 -- 通讯录分组名称
	public YpGroupEntity() {
		super();
	}

	public YpGroupEntity(String id, String name) {
		this.id = id;
		this.name = name;
	}
}
