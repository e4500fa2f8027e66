// Stand-in for the Google Mobile Ads banner view. There is no ad server here: a load always
// succeeds and the banner is a plain grey strip.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import ads.BannerAdListener;

import s2.e_2;

public class AdView extends View {

  private BannerAdListener listener;

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(Color.LTGRAY);
  }

  public void setAdListener(BannerAdListener listener) {
    this.listener = listener;
  }

  /** Loads an ad; the listener, which may be set just after this call, hears of it later. */
  public void b(e_2 request) {
    // No ad size or unit id is needed here, whereas the library throws if either is unset when
    // loading.
    post(() -> {
      if (listener != null) {
        listener.onAdLoaded();
      }
    });
  }

  /** Pauses the banner. */
  public void c() {
  }

  /** Resumes the banner. */
  public void d() {
  }

  /** Destroys the banner. */
  public void a() {
    listener = null;
  }
}
