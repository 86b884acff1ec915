/*
 * Joins the items with a one-character separator, so [a, b] with ',' gives "a,b".
 */
package com.quabelix.util;

import java.util.List;

public class StringUtils {

	public static String join(List<? extends CharSequence> list, char separator) {
		return String.join(String.valueOf(separator), list);
	}

}
