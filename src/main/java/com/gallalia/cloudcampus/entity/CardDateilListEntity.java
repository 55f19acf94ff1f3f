package com.gallalia.cloudcampus.entity;

import java.util.List;

/**
 * 消费明细列表响应参数
 */
public class CardDateilListEntity {
	/**
	 * Entries sit two levels deep, in list.data. size is a string held apart from the length of
	 * data.
	 */
	public CardDetail list;
	public class CardDetail{
		public String size;
		public List<CardDateilList> data;
	}
	public class CardDateilList{
		public String amount;//交易金额
		public String description;//交易描述
		public String time;//交易时间
		public String term_name;//机器名字
		public String flag;//交易类型 - 0：支出; 1:收入...
		public String type;//交易类型
	}
}
