// Stand-in for Google Play's in-app billing helper: the SKUs owned when the inventory was queried.
package com.evnerex.slots.vegas.game.util;

import java.util.HashSet;
import java.util.Set;

public class Inventory {

	private final Set<String> ownedSkus;

	Inventory(Set<String> ownedSkus) {
		this.ownedSkus = new HashSet<>(ownedSkus);
	}

	public boolean hasPurchase(String sku) {
		return ownedSkus.contains(sku);
	}

	public Purchase getPurchase(String sku) {
		return hasPurchase(sku) ? new Purchase(sku) : null;
	}
}
