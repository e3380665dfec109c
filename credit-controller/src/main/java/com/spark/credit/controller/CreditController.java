/*
 * Exposes a POST endpoint at /rest/loadCredit that reads a JSON credit request and hands its user
 * id, sponsor user id and amount to the injected CreditFacade.
 */
package com.spark.credit.controller;

import com.spark.credit.CreditFacade;
import com.spark.credit.rest.criteria.CreditCriteria;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(path = "/rest", produces = "application/json", consumes = "application/json")
public class CreditController {

    @Autowired
    private CreditFacade creditFacade;

    @PostMapping(path = "/loadCredit")
    public String loadCredit(@RequestBody final CreditCriteria creditCriteria){
        creditFacade.loadCredit(creditCriteria.getUserId(), creditCriteria.getSponsorUserId(), creditCriteria.getAmount());
        // The body is always empty on success; if the facade throws, Spring handles the exception
        // and this return is never reached.
        return "";
    }
}
