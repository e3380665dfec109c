/*
 * Holds a credit's id and its integer balance.
 */
package com.spark.credit;

public class Credit {

	private int creditId;
	private int balance;

	public int getCreditId() {
		return creditId;
	}

	// filled from the column CREDITSID
	public void setCreditsId(int creditId) {
		this.creditId = creditId;
	}

	public int getBalance() {
		return balance;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}
}
