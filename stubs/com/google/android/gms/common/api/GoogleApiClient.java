// Stand-in for Google Play services' GoogleApiClient: a client that is never connected.
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
