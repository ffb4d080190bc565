/*
 * A Robolectric test that collects a question through the collect endpoint as a signed-in user. It
 * then checks that the question appears in My Collections, first by its stem and then with the
 * single-choice label the list adds.
 */
package com.fenbevex.accountsmodule;

import static com.fenbevex.accountsmodule.AccountsHost.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertTrue;

import com.fenbevex.accountsmodule.collect.CollectsSetPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My collections list the questions collected while answering. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsJobTest {

    @Before
    public void setUp() {
        signIn("13900050001");
    }

    @Test
    public void aCollectedQuestionIsInMyCollections() {
        // the answer page's collect button
        post("v2/collect/docollect", "topic_id=1101");

        CollectsSetPage collects = open("/needLoginAccounts/collectsSetPage", null, CollectsSetPage.class);
        // The list loads after opening, so the test waits for the stem before asserting the
        // labelled text.
        waitUntil("the question in my collections", () -> shows(collects, "成人测量腋温的正常范围是"));
        // one right answer: a single-choice question
        assertTrue(shows(collects, "(单选题)成人测量腋温的正常范围是"));
    }
}
