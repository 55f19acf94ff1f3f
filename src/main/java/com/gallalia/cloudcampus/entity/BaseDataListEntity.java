package com.gallalia.cloudcampus.entity;

public class BaseDataListEntity<T> {
	public String code;
	public String msg;
	public String status;
	public String time;
	/**
	 * MyDataInfo is static so that Gson binds its T to the outer T.
	 */
	public MyDataInfo<T> data;
	//对应data字段
	public static class MyDataInfo<T>{
		public T list;
	}
}
