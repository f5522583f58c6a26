package com.mivorio.dev298605.app345931;

/**
 * Holds one shared token, created when this class is initialized.
 */
final class TokenHolder
{
	public static final SyntheticAccessToken token = 
		new SyntheticAccessToken((byte) 0);
}
