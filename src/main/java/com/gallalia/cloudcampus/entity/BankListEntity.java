/*
 * Bank card list response with a count, a qc_token and card entries.
 */
package com.gallalia.cloudcampus.entity;

import java.util.List;

/**
 * 银行卡列表响应Entity
 */
public class BankListEntity {
	public int count;
	public String qc_token;
	public List<Bank_list> bank_list;

	/**
	 * Static, so it can be built without an outer instance.
	 */
	public static class Bank_list {

		public String bank_id;
		public String bank_name;
		public String number;
		public String qytype;
	}
}
