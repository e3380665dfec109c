/*
 * SQL statements for credit balances and their transaction log, bound by position.
 */
package com.spark.credit.constant;

public class CreditDBConstants {

	/**
	 * NVL takes the first bound value unless it is null; FOR UPDATE locks the matched row until
	 * the transaction ends.
	 */
	public static final String SQL_GET_CREDITS_BY_USERID = "SELECT"
			+ " CREDITSID,"
			+ " USERID,"
			+ " BALANCE"
			+ " FROM CREDITS"
			+ " WHERE USERID = NVL(?,?)"
			+ " FOR UPDATE";

	public static final String SQL_UPDATE_CREDITS = "UPDATE CREDITS"
			+ " SET BALANCE = BALANCE + ?"
			+ " WHERE CREDITSID = ?";

	public static final String SQL_INSERT_CREDITS = "INSERT INTO CREDITS (USERID, BALANCE) VALUES(?,?)";

	public static final String SQL_INSERT_CREDIT_TRANSACTION = "INSERT INTO CREDITSTXN (CREDITSID, AMOUNT) VALUES(?,?)";
}
