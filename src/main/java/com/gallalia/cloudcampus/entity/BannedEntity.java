/*
 * Ban notice pairing a title with a time string.
 */
package com.gallalia.cloudcampus.entity;

public class BannedEntity {
    public String title;
    public String time;
}
