/*
 * Single-field response wrapping one verify string.
 */
package com.gallalia.cloudcampus.entity;

public class VerifyEntity {
	public String verify;
}
