package com.evnerex.slots.vegas.game.playservices;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/** An Activity that signs in to Play Games through its GameHelper, which calls back the subclass. */
public abstract class BaseGameActivity extends Activity implements GameHelper.GameHelperListener {

	private GameHelper mGameHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGameHelper = new GameHelper(this, this);
	}

	public GameHelper getGameHelper() {
		return mGameHelper;
	}

	public GoogleApiClient getApiClient() {
		return mGameHelper.getApiClient();
	}
}
