// Stand-in for Google Play services' Api (sign-in is not rebuilt here): names an API to add.
package com.google.android.gms.common.api;

public final class Api {
}
