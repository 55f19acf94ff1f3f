package com.gallalia.cloudcampus.entity;

public class BaseDataListEntity<T> {
	public String code;
	public String msg;
	public String status;
	public String time;
	/**
	 * The inner MyDataInfo declares its own T, and this field binds it to the outer T.
	 */
	public MyDataInfo<T> data;
	//对应data字段
	public class MyDataInfo<T>{
		public T list;
	}
}
