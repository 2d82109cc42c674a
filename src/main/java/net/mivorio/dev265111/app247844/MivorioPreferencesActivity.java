/*
 * Shows the preference screen, whose entries Analytics puts in place.
 */
package net.mivorio.dev265111.app247844;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

/**
 * The preferences: the analytics check box.
 */
public final class MivorioPreferencesActivity extends SherlockPreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity is ready before preferences are added to it.
        Analytics.setupPreferences(this);
    }
}
