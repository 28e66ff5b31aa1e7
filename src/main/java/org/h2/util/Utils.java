package org.h2.util;

import java.util.ArrayList;

/**
 * Utility methods.
 */
public class Utils {

	/**
	 * Creates a new empty list with a small initial capacity.
	 */
	public static <E> ArrayList<E> newSmallArrayList() {
		// Four is only the starting capacity; the list still grows past it.
		return new ArrayList<>(4);
	}

}
