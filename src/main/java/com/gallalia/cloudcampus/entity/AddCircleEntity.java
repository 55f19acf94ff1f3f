/*
 * Circle category with its circles; isSel tracks selection and defaults to false.
 */
package com.gallalia.cloudcampus.entity;

import java.util.List;

public class AddCircleEntity {
	public String id;
	public String name;
	public boolean isSel = false;
	public List<ContentCircleEntity> bbs_circle_list;
}
