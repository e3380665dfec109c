package com.spark.credit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.spark.iron.cl.exception.IronBusinessException;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class CreditApplicationTests {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private CreditFacade creditFacade;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @BeforeEach
    void clearUsers() {
        // Transactions go first, because this subquery finds them through CREDITS rows that the
        // next line deletes.
        jdbcTemplate.update("DELETE FROM CREDITSTXN WHERE CREDITSID IN (SELECT CREDITSID FROM CREDITS WHERE USERID IN (5, 6, 7, 9))");
        jdbcTemplate.update("DELETE FROM CREDITS WHERE USERID IN (5, 6, 7, 9)");
    }

    @Test
    void loadCreditAddsToTheOwnersBalance() throws Exception {
        loadCredit("{\"userId\":5,\"amount\":100}");
        loadCredit("{\"userId\":5,\"amount\":50}");
        assertEquals(List.of(150), balances(5));
        // Each load adds its own transaction row, in the order made, with a positive amount.
        assertEquals(List.of(100, 50), transactions(5));

        // the sponsor owns the credit
        loadCredit("{\"userId\":6,\"sponsorUserId\":9,\"amount\":30}");
        loadCredit("{\"userId\":6,\"sponsorUserId\":9,\"amount\":20}");
        // Both loads land on the sponsor's row: 30 + 20 = 50.
        assertEquals(List.of(50), balances(9));
        assertEquals(List.of(30, 20), transactions(9));
        // The sponsored user gets no row of their own.
        assertEquals(List.of(), balances(6));
    }

    @Test
    void useCreditTakesFromABalanceThatCoversIt() throws Exception {
        loadCredit("{\"userId\":5,\"amount\":150}");
        // Sponsor 0 means user 5 owns the credit; success returns 1.
        assertEquals(1, creditFacade.useCredit(5, 0, 30));
        assertEquals(List.of(120), balances(5));
        assertEquals(List.of(150, -30), transactions(5));

        // 121 exceeds the balance of 120, so the call throws and the balance stays put.
        assertThrows(IronBusinessException.class, () -> creditFacade.useCredit(5, 0, 121));
        assertEquals(List.of(120), balances(5));
        // User 7 has no credit, so any positive use fails.
        assertThrows(IronBusinessException.class, () -> creditFacade.useCredit(7, 0, 1));

        // uses at the same time, together above the balance, can't take it below 0
        ExecutorService pool = Executors.newFixedThreadPool(8);
        // Eight uses of 20 ask for 160 against 120, and only six fit. invokeAll keeps failures in
        // its futures rather than rethrowing them.
        pool.invokeAll(Collections.nCopies(8, () -> creditFacade.useCredit(5, 0, 20)));
        pool.shutdown();
        // Six uses of 20 leave exactly 0.
        assertEquals(List.of(0), balances(5));
    }

    private void loadCredit(String body) throws Exception {
        // Loads go through the REST endpoint, while uses call the facade directly.
        mockMvc.perform(post("/rest/loadCredit").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk());
    }

    private List<Integer> balances(int userId) {
        return jdbcTemplate.queryForList("SELECT BALANCE FROM CREDITS WHERE USERID = ?", Integer.class, userId);
    }

    private List<Integer> transactions(int userId) {
        // Ordered by CREDITSTXNID so the amounts come in the order the ids were given.
        return jdbcTemplate.queryForList("SELECT AMOUNT FROM CREDITSTXN T JOIN CREDITS C ON T.CREDITSID = C.CREDITSID"
                + " WHERE C.USERID = ? ORDER BY T.CREDITSTXNID", Integer.class, userId);
    }
}
