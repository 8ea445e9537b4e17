package caltetra.com.coinparty.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The number and time formats that the room and recharge screens show or compute with. */
public class NumberFormatTest {

    @Test
    public void amountsAndTimes() {
        // UserExchangeIntegralAct: 250 points at rate 100 allow 2 exchanges; 100 points allow 1.
        assertEquals(2, (int) Math.floor(NumberUtils.mul(NumberUtils.getDouble("250"), 1 / (float) 100, 1)));
        assertEquals(1, (int) Math.floor(NumberUtils.mul(NumberUtils.getDouble("100"), 1 / (float) 100, 1)));
        // PushCoinDlgUtils: 30 at discount 85 shows "25.5", discount 85 shows "8.5", whole prices lose ".0".
        assertEquals("25.5", NumberUtils.moveLast0(NumberUtils.getScaleValue(30 * 85 / 100.0, 1)));
        assertEquals("8.5", NumberUtils.moveLast0(NumberUtils.getScaleValue((float) 85 / 10, 1)));
        assertEquals("30", NumberUtils.moveLast0(30.0));
        // A latency token that is not a number must fail the rooms' "delay >= 0" checks.
        assertTrue(NumberUtils.getDouble("timeout") < 0);
        assertEquals(3, NumberUtils.getIntValue("3.9"));
        assertEquals(7, NumberUtils.getIntValue("x", 7));
        // Dialog countdowns above 60 s.
        assertEquals("01:01", DateUtils.convertSecTommss(61));
        assertEquals("10:00", DateUtils.convertSecTommss(600));
    }
}
