package com.gallalia.cloudcampus.entity;

import java.io.Serializable;
import java.util.List;

public class MyOrderEntity {

	/**
	 * Orders are grouped under one month. Every order value is a string, including price and
	 * pay_time.
	 */
	public String month;// 1 -- 月份
	public String month_name;// 1 -- 月份名称
	public List<OrderInfoDtails> order_list;
	public class OrderInfoDtails implements Serializable{
		public String id;
		public String uid;
		public String order_num;
		public String  create_time;
		public String order_type;// 1 -- 订单类型  1-充值,2-缴费
		public String pay_num;// 1 -- 缴费卡号
		public String price;// 1 -- 缴费金额
		public String pay_type;// 1 -- 缴费类型  1-支付宝，2-银联，3-微信
		public String status;// 1 -- 订单类型  1-查询，2-支付，3-抢单,4成功订单,5失败订单,6取消订单
		public String remark;// 1 -- 订单类型  订单描述
		public String pay_time;// 1 -- 支付时间 时间戳
	}
}
