package com.spark.credit;

public interface CreditFacade {

    public void loadCredit(int customerId, int amount, int type);
    public int useCredit(int customerId, int amount, int type);

}
