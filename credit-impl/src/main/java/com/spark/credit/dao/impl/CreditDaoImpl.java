/*
 * Runs the credit SQL against the FCPROD data source: each method sets the connection name, SQL
 * text and positional parameters in the order the SQL expects, then executes. The lookup maps its
 * row to Credit and each write returns the affected row count. Lookup and insert pick the owner
 * the same way, so a record inserted here is found by the next lookup.
 */
package com.spark.credit.dao.impl;

import com.spark.credit.Credit;
import com.spark.credit.constant.CreditDBConstants;
import com.spark.credit.dao.CreditDao;
import com.spark.iron.dal.SQLCaller;
import com.spark.iron.dal.utils.DataSourceConstants;

import org.springframework.stereotype.Repository;

@Repository
public class CreditDaoImpl implements CreditDao {

	@Override
	public Credit getCreditRecord(int userId, int sponsorUserId) {
		SQLCaller.SQLExecuteBuilder<Credit> builder = new SQLCaller.SQLExecuteBuilder<>();
		builder.jndiName(DataSourceConstants.FCPROD);
		builder.sqlText(CreditDBConstants.SQL_GET_CREDITS_BY_USERID);
		builder.mapperClass(Credit.class);
		// the owner is the sponsor when one is given, else the user, as createCredit writes it
		builder.addParameter(sponsorUserId == 0 ? null : sponsorUserId);
		// This is the NVL fallback. For example, userId 7 with sponsor 0 binds (null, 7) and
		// matches USERID 7, while sponsor 3 binds (3, 7) and matches USERID 3.
		builder.addParameter(userId);

		return builder.execute().singleResult();
	}

	@Override
	public int createCredit(int userId, int sponsorUserId, int amount) {
		SQLCaller.SQLExecuteBuilder<Credit> builder = new SQLCaller.SQLExecuteBuilder<>();
		builder.jndiName(DataSourceConstants.FCPROD);
		builder.sqlText(CreditDBConstants.SQL_INSERT_CREDITS);
		// if no sponsor is provided, input userId as the credit owner.
        if(sponsorUserId == 0) {
		   builder.addParameter(userId);
        } else {
        	builder.addParameter(sponsorUserId);
        }
		// This is the starting balance; the service passes 0 and applies amounts through
		// updateCredit.
		builder.addParameter(amount);
		return builder.execute().rowCount();
	}

	@Override
	public int updateCredit(int creditId, int amount) {
		SQLCaller.SQLExecuteBuilder<Credit> builder = new SQLCaller.SQLExecuteBuilder<>();
		builder.jndiName(DataSourceConstants.FCPROD);
		builder.sqlText(CreditDBConstants.SQL_UPDATE_CREDITS);
		// Amount comes first for SET, then creditId for WHERE; the amount is added, so a negative
		// value deducts.
		builder.addParameter(amount);
		builder.addParameter(creditId);
		return builder.execute().rowCount();
	}

	@Override
	public int createCreditTransaction(int creditId, int amount) {
		SQLCaller.SQLExecuteBuilder<Credit> builder = new SQLCaller.SQLExecuteBuilder<>();
		builder.jndiName(DataSourceConstants.FCPROD);
		builder.sqlText(CreditDBConstants.SQL_INSERT_CREDIT_TRANSACTION);
		builder.addParameter(creditId);
		builder.addParameter(amount);
		return builder.execute().rowCount();

	}

}
