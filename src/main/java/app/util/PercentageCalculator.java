/*
 * Scales prices by a percentage rate kept with a list of page numbers.
 */
package app.util;

import java.math.BigDecimal;
import java.util.List;

public class PercentageCalculator {

    final public BigDecimal rate;
    final public List<Integer> pageNumbers;

    public PercentageCalculator(BigDecimal baseSize, BigDecimal imageWidth, BigDecimal rate, List<Integer> pageNumbers, BigDecimal panStart, BigDecimal panVector) {
        this.rate = rate;
        this.pageNumbers = pageNumbers;
    }

    /**
     * Multiplies first, then divides by 100 and truncates toward zero: price 1999 at rate 15 gives
     * 29985 / 100 = 299.85, returned as 299.
     */
    public long applyPercentage(long price) {
        return BigDecimal.valueOf(price).multiply(rate).divide(BigDecimal.valueOf(100)).longValue();
    }
}
