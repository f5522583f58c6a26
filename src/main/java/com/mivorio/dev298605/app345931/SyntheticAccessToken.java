/*
 * Stateless type that only code in this package can instantiate.
 */
package com.mivorio.dev298605.app345931;

public final class SyntheticAccessToken
{
	private SyntheticAccessToken () {}

	SyntheticAccessToken (byte marker) {
		this();
	}
}
