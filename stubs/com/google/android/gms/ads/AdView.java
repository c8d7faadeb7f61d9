/*
 * Stand-in for the ads SDK's banner AdView, which no registry here serves: a plain view that a
 * layout can hold and that keeps the request it was given. It shows no ad; see README.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private AdRequest adRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
        Log.i("AdView", "Banner ad requested");
    }
}
