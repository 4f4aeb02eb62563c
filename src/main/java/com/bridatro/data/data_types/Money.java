/*
 * Wraps entered amount text and checks its form without converting it.
 */
package com.bridatro.data.data_types;

import java.math.BigDecimal;

/**
 * An amount of money as entered, e.g. "12.50".
 */
public class Money {
	private final String amount;

	public Money(String anAmount) { amount = anAmount; }

	/**
	 * @return true for a non-negative amount with at most two decimals
	 */
	public boolean isValid() {
		try {
			// "12.50" and " 3 " pass, while "1.005" (scale 3), "-1" and "abc" fail; a null amount
			// throws NullPointerException, which is caught as false.
			BigDecimal value = new BigDecimal(amount.trim());
			return value.signum() >= 0 && value.scale() <= 2;
		} catch (RuntimeException e) {
			return false;
		}
	}
}
