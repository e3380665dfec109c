/*
 * Declares a two-method contract, each method taking a user id, a sponsor user id and an int
 * amount.
 */
package com.spark.credit;

public interface CreditFacade {

    public void loadCredit(int userId, int sponsorUserId, int amount);
    public int useCredit(int userId, int sponsorUserId, int amount);

}
