// Stand-in for Google Play's in-app billing helper: one purchase of a SKU.
package com.evnerex.slots.vegas.game.util;

public class Purchase {

	private final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

	@Override
	public String toString() {
		return "Purchase: " + sku;
	}
}
