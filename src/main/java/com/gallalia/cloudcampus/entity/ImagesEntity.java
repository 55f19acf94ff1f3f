/*
 * Image reference; height and width are strings, so parse them before sizing views.
 */
package com.gallalia.cloudcampus.entity;

public class ImagesEntity {
	public String height;
	public String width;
	public String src;
	public String id;
	/**
	 * Prints all four fields quoted, with a null shown as 'null'.
	 */
	@Override
	public String toString() {
		return "ImagesEntity{" +
				"height='" + height + '\'' +
				", width='" + width + '\'' +
				", src='" + src + '\'' +
				", id='" + id + '\'' +
				'}';
	}
}
