/*
 * Card balances split into four fund types, each held as a string.
 */
package com.gallalia.cloudcampus.entity;

/**
 * 剩余金额
 */
public class CardSurpluEntity {
	public String main_fare;//普通消费余额
	public String subsidy_fare;//补助余额
	public String electron_fare;//电子余额
	public String fund_fare;//专项资金余额

 	/**
 	 * Quotes each balance, so a null field prints as 'null' inside the quotes.
 	 */
 	@Override
 	public String toString() {
 		return "CardSurpluEntity{" +
				"main_fare='" + main_fare + '\'' +
				", subsidy_fare='" + subsidy_fare + '\'' +
				", electron_fare='" + electron_fare + '\'' +
				", fund_fare='" + fund_fare + '\'' +
				'}';
 	}
 }
