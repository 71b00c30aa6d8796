/*
 * Reads the message and the URL from the default shared preferences once in onCreate, falling back
 * to empty strings for both. The message goes into info_text, and privacy_button gets a 0.9 scale
 * effect with a TypedDelegate built on this activity.
 */
package com.lordatix.startvlive;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import app.libinfo.TypedDelegate;
import velmetro.AppUtils;
import velmetro.TimedActivity;

/**
 * Shows the stored privacy message; the button opens the privacy policy URL.
 */
public class InfoActivity extends TimedActivity {
    /**
     * Public, and set before the button's delegate is attached; empty when no PrivacyPolicyUrl is
     * stored.
     */
    public String url;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        TextView infoView = findViewById(R.id.info_text);
        infoView.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("PrivacyPolicyMessage", ""));
        url = PreferenceManager.getDefaultSharedPreferences(this).getString("PrivacyPolicyUrl", "");
        AppUtils.addScaleEffect(findViewById(R.id.privacy_button), 0.9f, new TypedDelegate(this, 0));
    }
}
