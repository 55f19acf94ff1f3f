/*
 * Circle category: an id and name pair that can be Java-serialized.
 */
package com.gallalia.cloudcampus.entity;

import java.io.Serializable;

/**
 * 圈子类型实体
 * CircleTypeEntity
 */
public class CircleTypeEntity implements Serializable {
	public String id;
	public String name;
	/**
	 * The no-arg constructor leaves both fields null.
	 */
	public CircleTypeEntity() {
		super();
	}

	public CircleTypeEntity(String id, String name) {
		this.id = id;
		this.name = name;
	}
}
