package com.spark.credit.service.impl;

import com.spark.credit.Credit;
import com.spark.credit.dao.CreditDao;
import com.spark.credit.service.CreditService;
import com.spark.iron.cl.exception.IronBusinessException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Loads and uses credit on one row per owner, and every change also writes a transaction row.
 */
@Service
public class CreditServiceImpl implements CreditService {

	@Autowired
	private CreditDao creditDao;

	@Override
	public void loadCredit(int userId, int sponsorUserId, int amount) {

		// The row is the sponsor's when sponsorUserId is not 0, else the user's.
		Credit thisCredit = creditDao.getCreditRecord(userId, sponsorUserId);

		if (thisCredit.getCreditId() == 0) { // no credit record found for this userId and sponsorId
			// create a credit record for the user
			creditDao.createCredit(userId, sponsorUserId, 0);

			// query again for the credit id which will be used to update credit balance
			thisCredit = creditDao.getCreditRecord(userId, sponsorUserId);
		}
		// update credit balance using credit Id and amount
		creditDao.updateCredit(thisCredit.getCreditId(), amount);

		// create a credit transaction
		creditDao.createCreditTransaction(thisCredit.getCreditId(), amount);
	}

	// the credit row read FOR UPDATE stays locked from the balance check until the update is committed
	@Override
	@Transactional
	public int useCredit(int userId, int sponsorUserId, int amount) {

		Credit thisCredit = creditDao.getCreditRecord(userId, sponsorUserId);

		// A user with no row gets one at balance 0, so the check below fails for any positive
		// amount.
		if (thisCredit.getCreditId() == 0) { // no credit record found for this userId and sponsorId
			// create a credit record for the user
			creditDao.createCredit(userId, sponsorUserId, 0);

			// query again for the credit id which will be used to update credit balance
			thisCredit = creditDao.getCreditRecord(userId, sponsorUserId);
		}

		// Check to see if the existing balance is sufficient to use the credit amount
		if ((thisCredit.getBalance() - amount) < 0) {
			// generate an error that credit amount exceeds existing balance
			throw new IronBusinessException("FC - Unexpected error occured");

		}

		// update credit balance using credit Id and amount
		creditDao.updateCredit(thisCredit.getCreditId(), (amount * -1));

		// create a credit transaction
		creditDao.createCreditTransaction(thisCredit.getCreditId(), (amount * -1));

		// Always 1 on success, and a failed use throws instead. With a balance of 120, using 120
		// leaves 0 and using 121 throws.
		return 1;
	}

}
