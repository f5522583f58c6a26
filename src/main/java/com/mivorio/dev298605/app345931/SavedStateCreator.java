/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState from a Parcel and allocates arrays of
 * that type.
 */
package com.mivorio.dev298605.app345931;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    public final Object createFromParcel( Parcel in ) {
        return new SlidingPanel.SavedState( in );
    }

    public final Object[] newArray( int size ) {
        return new SlidingPanel.SavedState[size];
    }
}
