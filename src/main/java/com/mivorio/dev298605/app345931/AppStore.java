package com.mivorio.dev298605.app345931;

public enum AppStore {
    GOOGLE_PLAY( 0 ), AMAZON_APP_STORE( 1 ), SAMSUNG_APP_STORE( 2 );

    private final int storeCode;

    private AppStore( int storeCode ) { this.storeCode = storeCode; }

    // Returns the first store whose code is 0, falling back to Google Play.
    public static AppStore detect() {
        AppStore store = GOOGLE_PLAY;
        // GOOGLE_PLAY has code 0, so this first test always holds and detect always returns
        // GOOGLE_PLAY.
        if( store.storeCode == 0 ) ;
        else if( (store = AMAZON_APP_STORE).storeCode == 0 ) ;
        else if( (store = SAMSUNG_APP_STORE).storeCode == 0 ) ;
        else store = GOOGLE_PLAY;
        return store;
    }
}
