/* Stand-in for Google Sign-In (a sign-in service, not rebuilt): only the members that the app calls. */
package com.google.android.gms.common.api;

/** Names an API that a GoogleApiClient adds, with its options type. */
public final class Api<O> {
}
