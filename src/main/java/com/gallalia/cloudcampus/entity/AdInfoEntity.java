/*
 * Ad item; all five string fields start empty rather than null.
 */
package com.gallalia.cloudcampus.entity;

public class AdInfoEntity {
	public String id ="";
	public String title ="";
	public String src ="";
	public String link ="";
	public String url ="";
}
