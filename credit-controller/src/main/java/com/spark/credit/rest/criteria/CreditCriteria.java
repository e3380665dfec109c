/*
 * Holds a user id, a sponsor user id and an amount, exposed through getters only.
 */
package com.spark.credit.rest.criteria;

public class CreditCriteria {

    private int userId;
    private int sponsorUserId;
    private int amount;

    public int getUserId() {
        return userId;
    }

    public int getSponsorUserId() {
        return sponsorUserId;
    }

    public int getAmount() {
        return amount;
    }
}
