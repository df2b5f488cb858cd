/*
 * Deprecated holder of integer result codes; three derive from BASE 7140, giving UNAUTHORIZED
 * 7143, FILTER_TYPE 7153 and EMPTY_FILTER 7163.
 */
package br.com.ralratro.cartolafc.common;

@Deprecated
public class ResultCodes {
    public static final int SORT_TYPE = 7145;
    public static final int REFRESH = 7173;
    private static final int BASE = 7140;
    public static final int UNAUTHORIZED = BASE + 3;
    public static final int FILTER_TYPE = BASE + 13;
    public static final int EMPTY_FILTER = BASE + 23;
    public static final int BUY_SUCCESS = 2143;
}
