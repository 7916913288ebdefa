/*
 * Wraps one GoogleApiClient for an activity and reports sign-in to a listener. Being signed in
 * means only that the client reports it is connected. Dialogs are built on the stored activity.
 */
package com.evnerex.slots.vegas.game.playservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private final Activity mActivity;
	private final GameHelperListener mListener;
	private final GoogleApiClient mGoogleApiClient = new GoogleApiClient();

	public GameHelper(Activity activity, GameHelperListener listener) {
		mActivity = activity;
		mListener = listener;
	}

	public GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	public boolean isSignedIn() {
		return mGoogleApiClient.isConnected();
	}

	/**
	 * The listener hears once per call, synchronously, judged by whether the client reports
	 * connected right after connect returns.
	 */
	public void beginUserInitiatedSignIn() {
		mGoogleApiClient.connect();
		if (isSignedIn()) {
			mListener.onSignInSucceeded();
		} else {
			mListener.onSignInFailed();
		}
	}

	public Dialog makeSimpleDialog(String text) {
		// show both builds and displays the dialog; the OK button has no listener, so it only
		// dismisses it.
		return new AlertDialog.Builder(mActivity).setMessage(text).setNeutralButton(android.R.string.ok, null).show();
	}
}
