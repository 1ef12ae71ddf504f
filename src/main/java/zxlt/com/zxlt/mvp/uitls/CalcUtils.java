/*
 * Multiplies two doubles through BigDecimal built from their shortest string forms, so the decimal
 * digits shown are the ones multiplied.
 */
package zxlt.com.zxlt.mvp.uitls;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for prices, so 0.1 * 3 gives 0.3 and not 0.30000000000000004.
 */
public class CalcUtils {

    public static double multiply(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
