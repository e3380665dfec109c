/*
 * Starts the Spring Boot application, whose construction registers the injected data source for
 * SQL statements.
 */
package com.spark.credit;

import com.spark.iron.dal.SQLCaller;
import com.spark.iron.dal.utils.DataSourceConstants;

import javax.sql.DataSource;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class CreditApplication {

    public CreditApplication(DataSource dataSource) {
        // Statements executed under FCPROD find their JDBC template only after this bind has run.
        SQLCaller.bind(DataSourceConstants.FCPROD, dataSource);
    }

    public static void main(String[] args) {
        SpringApplication.run(CreditApplication.class, args);
    }
}
