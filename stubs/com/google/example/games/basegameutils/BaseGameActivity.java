// Stand-in for the Play Games sample's BaseGameActivity: sign-in is not rebuilt, so nobody is signed in.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity {
	private final GoogleApiClient client = new GoogleApiClient();

	public GoogleApiClient getApiClient() { return client; }
	public void signOut() {}

	public abstract void onSignInSucceeded();
	public abstract void onSignInFailed();
}
