// Stand-in for Google Play's in-app billing helper: a store that answers unpaid. Only a test's own call
// marks a SKU paid (paidSkus); paid and unconsumed SKUs are the inventory. Setup, inventory and consumption
// answer on the main looper, as the bound billing service does. No key is checked or made.
package com.evnerex.slots.vegas.game.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public static final Set<String> paidSkus = new HashSet<>();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean debugLogging;
	private boolean setupDone;
	private int purchaseRequestCode;
	private String purchaseSku;
	private OnIabPurchaseFinishedListener purchaseListener;

	/**
	 * Ignores both arguments; the real in-app billing helper keeps the key to check each
	 * purchase's signature.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
		debugLogging = enable;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		handler.post(() -> {
			setupDone = true;
			listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
		});
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener) {
		checkSetupDone();
		Inventory inventory = new Inventory(paidSkus);
		handler.post(() -> listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), inventory));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		checkSetupDone();
		purchaseRequestCode = requestCode;
		purchaseSku = sku;
		purchaseListener = listener;
		act.startActivityForResult(new Intent(IabHelper.class.getName()).putExtra("sku", sku), requestCode);
	}

	/**
	 * Ignores data; the real helper reads the purchase and its signature from it, and fails the
	 * purchase when data is null.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (purchaseListener == null || requestCode != purchaseRequestCode) {
			return false;
		}
		IabResult result = resultCode != Activity.RESULT_OK ? new IabResult(1, "User canceled.")
				: !paidSkus.contains(purchaseSku) ? new IabResult(6, "Not paid: " + purchaseSku)
				: new IabResult(0, "Success");
		if (debugLogging) {
			Log.d("IabHelper", "Purchase of " + purchaseSku + ": " + result);
		}
		purchaseListener.onIabPurchaseFinished(result, result.isSuccess() ? new Purchase(purchaseSku) : null);
		return true;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		handler.post(() -> listener.onConsumeFinished(purchase, paidSkus.remove(purchase.getSku())
				? new IabResult(0, "Successful consume of sku " + purchase.getSku())
				: new IabResult(8, "Not owned: " + purchase.getSku())));
	}

	private void checkSetupDone() {
		if (!setupDone) {
			throw new IllegalStateException("IAB helper is not set up.");
		}
	}
}
