/*
 * Operations to read, create and adjust a credit balance and log each adjustment.
 */
package com.spark.credit.dao;

import com.spark.credit.Credit;

public interface CreditDao {

	Credit getCreditRecord(int userId, int sponsorUserId);
	int createCredit(int userId, int sponsorUserId, int amount);
	int updateCredit(int creditId, int amount);
	int createCreditTransaction(int creditId, int amount);
}
