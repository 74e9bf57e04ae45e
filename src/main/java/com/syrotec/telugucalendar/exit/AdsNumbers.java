/*
 * Serializable holder for a single string, reachable only through package-private accessors.
 */
package com.syrotec.telugucalendar.exit;

import java.io.Serializable;

class AdsNumbers implements Serializable {

	private String numbersString;

	String getNumbersString() {
		return numbersString;
	}

	void setNumbersString(String numbersString) {
		this.numbersString = numbersString;
	}
}
