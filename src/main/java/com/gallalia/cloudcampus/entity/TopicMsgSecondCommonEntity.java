/*
 * Pairs a first-level comment with its list of second-level replies.
 */
package com.gallalia.cloudcampus.entity;

import java.util.List;

/**
 * 消息列表里的 评论及其二级评论
 * */
public class TopicMsgSecondCommonEntity {
	public TopicFirstCommonEntity info;// -- 一级评论
	public List<TopicSecondCommonEntity> list;// -- 二级评论列表
}
