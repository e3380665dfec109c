/*
 * Exposes the credit operations by passing each call unchanged to the injected credit service,
 * which does the lookup, balance check and writes.
 */
package com.spark.credit.facade.impl;

import com.spark.credit.CreditFacade;
import com.spark.credit.service.CreditService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CreditFacadeImpl implements CreditFacade {

	@Autowired
	CreditService creditService;

	@Override
	public void loadCredit(int userId, int sponsorUserId, int amount) {
		creditService.loadCredit(userId, sponsorUserId, amount);
	}

	@Override
	public int useCredit(int userId, int sponsorUserId, int amount) {
		return creditService.useCredit(userId, sponsorUserId, amount);
	}
}
