/*
 * Contract for adding credit to and spending credit from an owner's balance.
 */
package com.spark.credit.service;

public interface CreditService {

	void loadCredit(int userId, int sponsorUserId, int amount);
	int useCredit(int userId, int sponsorUserId, int amount);
}
