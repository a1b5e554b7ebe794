/*
 * Drives the live chat's filter through one helper and compares the whole filtered message for
 * digit runs, spelled-out numbers, a short number, teen and scale words, and listed words in lower
 * and capital case.
 */
package com.evtaza.connectworld.live;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live chat's message filter: phone numbers are starred, listed words masked. */
@RunWith(RobolectricTestRunner.class)
public class ConvertWordToNumberTest {

    /**
     * Feeds parse's result straight into WithSeparator, so each assertion covers both steps
     * together.
     */
    private static String filter(String message) throws Exception {
        return ConvertWordToNumber.WithSeparator(ConvertWordToNumber.parse(message));
    }

    @Test
    public void numbersOfFourDigitsOrMoreAreStarredAndWordsMasked() throws Exception {
        // 98765 becomes five stars, one per digit, while the lone 5 in the third case stays as
        // written.
        assertEquals("call me on *****", filter("call me on 98765"));
        assertEquals("call * * * *", filter("call nine eight seven six"));
        assertEquals("see you at 5", filter("see you at 5"));
        assertEquals("no ____ here", filter("no sex here"));
    }

    @Test
    public void teenWordsScaleWordsAndCapitalisedListWordsKeepTheRestOfTheMessage() throws Exception {
        assertEquals("* * *", filter("nine eight fourteen"));
        assertEquals("i have * thousand coins", filter("i have two thousand coins"));
        assertEquals("add me on _________", filter("add me on Whatsapp"));
    }
}
