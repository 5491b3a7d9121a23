/*
 * Plain JUnit checks that need no app: the mobile-number rule and the copying of a five-level
 * stock quote. The quote check walks every buy and sell volume and price getter by name through
 * reflection, so each of the twenty fields is compared between the quote and both copies.
 */
package com.symevex.kexue;

import com.symevex.stringUtil.StringPars;
import com.symevex.util.XStringPars;
import com.symevex.webstock.stock.entity.StockHQBJEntity;
import com.symevex.webstock.stock.entity.StockSSHQEntity;

import org.junit.Test;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RulesTest {

    @Test
    public void aMobileNumberIsElevenDigitsStartingWithOne() {
        // The valid case goes through XStringPars, the rejected ones through StringPars: ten
        // digits, a letter and the empty string.
        assertTrue(XStringPars.isMobileNO("13800000000"));
        assertFalse(StringPars.isMobileNO("1380000000"));
        assertFalse(StringPars.isMobileNO("1380000000a"));
        assertFalse(StringPars.isMobileNO(""));
    }

    @Test
    public void aCopiedQuoteHoldsTheSameVolumesAndPrices() throws Exception {
        // Values 1 to 20 are all different, so a field copied from the wrong place fails its
        // check.
        float[] v = new float[20];
        for (int i = 0; i < v.length; i++) {
            v[i] = i + 1;
        }
        StockSSHQEntity quote = new StockSSHQEntity("1", "600000", "浦发银行", 10, 9, 11, 12, 8, 1000, 11000,
                v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9],
                v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], "09:30");
        // One copy from each of the two constructors that take a quote.
        StockHQBJEntity[] copies = {new StockHQBJEntity("1", "600000", quote), new StockHQBJEntity("7", "1", "600000", quote)};
        for (StockHQBJEntity copy : copies) {
            for (String side : new String[]{"Buy", "Sell"}) {
                for (String kind : new String[]{"Volume", "Price"}) {
                    for (int i = 1; i <= 5; i++) {
                        // Builds each getter name, from getM_fBuyVolume1 to getM_fSellPrice5; the
                        // assertion message names the field that differs.
                        Method getter = StockSSHQEntity.class.getMethod("getM_f" + side + kind + i);
                        assertEquals(side + kind + i, getter.invoke(quote), getter.invoke(copy));
                    }
                }
            }
        }
    }
}
