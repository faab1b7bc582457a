/*
 * Abstract base for a full-screen ad view placed in an Activity. a(Activity, …) stores the
 * activity, the request and the zone id, gets a padded overlay from m() and content from the
 * subclass's b(), and stacks them with a bottom bar and a corner button. It fades the whole view
 * in when e is true. Closing goes through a(boolean), which may fade out and then calls a() and
 * j() to finish the activity. c() and f() time a delay, and g() runs its close step only once.
 */
package com.purplebrain.adbuddiz.sdk.a;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.purplebrain.adbuddiz.sdk.e.a.a_2;
import com.purplebrain.adbuddiz.sdk.h.b_2;

public abstract class e
{
  protected l i = null;
  protected i j_2 = null;
  protected Activity b_3;
  protected View f_3;
  protected RelativeLayout g;
  protected com.purplebrain.adbuddiz.sdk.c.a h_3;
  protected a_2 c_3;
  protected boolean e;
  protected k k = null;
  protected j l_3 = null;
  /**
   * m_2 holds the time c() recorded and n the time g() first ran; both stay null until those
   * calls.
   */
  protected Long m_2 = null;
  protected Long n = null;
  protected Long o_2 = null;
  protected String d_3;
  
  public e()
  {
    // Passes true, so views built by this constructor fade in and can fade out.
    this(true);
  }
  
  protected e(boolean animate)
  {
  	super();
  	this.e = animate;
  }

  private Drawable a(Bitmap bitmap) {
    // If p.b returns 3, the factor is 1.5 and a 40×20 bitmap gets 60×30 bounds; only the
    // drawable's bounds change, not the bitmap.
    float scaleFactor = com.purplebrain.adbuddiz.sdk.h.a.p.b(this.b_3) / 2.0F;
    Drawable drawable = new BitmapDrawable(bitmap);
    drawable.setBounds(0, 0, (int)(scaleFactor * bitmap.getWidth()), (int)(scaleFactor * bitmap.getHeight()));
    return drawable;
  }

  private View n() {
    Button button = new Button(this.b_3);
    // If b_2.a throws its d exception, the button keeps its default background and is still
    // returned.
    try {
      button.setBackgroundDrawable(new BitmapDrawable(b_2.a()));
      
    } catch (com.purplebrain.adbuddiz.sdk.b.d e) {
    }
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // The button sits in the bottom-right corner.
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    params.width = com.purplebrain.adbuddiz.sdk.h.a.o.a(this.b_3, 70);
    params.height = com.purplebrain.adbuddiz.sdk.h.a.o.a(this.b_3, 10);
    params.bottomMargin = com.purplebrain.adbuddiz.sdk.h.a.o.a(this.b_3, 5);
    params.rightMargin = com.purplebrain.adbuddiz.sdk.h.a.o.a(this.b_3, 5);
    button.setLayoutParams(params);
    button.setOnClickListener(new h(this));
    return button;
  }

  // Builds the ad layout and sets it as the activity's content.
  public View a(Activity activity, Bundle bundle, a_2 request, String bundleZoneId) {
    this.b_3 = activity;
    this.c_3 = request;
    this.d_3 = bundleZoneId;
    // Saved state reaches the b(Bundle) hook before any view is built.
    if (bundle != null) {
      b(bundle);
    }

    com.purplebrain.adbuddiz.sdk.c.c background = new com.purplebrain.adbuddiz.sdk.c.c(this.b_3);
    int screenAlpha = com.purplebrain.adbuddiz.sdk.h.a.l.b(this.b_3);
    background.a.setAlpha(screenAlpha);
    background.setClickable(true);
    // m() reads b_3 and c_3, so both must be assigned above first.
    this.h_3 = m();
    View content = b();
    ViewGroup.LayoutParams contentLayoutParams = a(content);
    this.g = new RelativeLayout(this.b_3);
    this.g.setBackgroundColor(Color.BLACK);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    this.g.setLayoutParams(layoutParams);
    ProgressBar spinner = new ProgressBar(this.b_3, null, android.R.attr.progressBarStyleHorizontal);
    spinner.setIndeterminate(true);
    int padding = com.purplebrain.adbuddiz.sdk.h.a.o.a(this.b_3, 12);
    spinner.setPadding(padding, padding, padding, padding);
    RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    spinnerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    spinner.setLayoutParams(spinnerParams);
    this.g.addView(spinner);
    // The progress bar is shown here only if g() has already set n; otherwise it starts invisible.
    if (this.n == null) {
      this.g.setVisibility(View.INVISIBLE);
    }
    
    // The order of these calls sets the stacking: content sits under the bar inside the overlay,
    // and the button is added over the overlay.
    this.h_3.addView(content, contentLayoutParams);
    this.h_3.addView(this.g);
    background.addView(this.h_3, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    background.addView(n());
    this.f_3 = background;
    ViewGroup.LayoutParams adLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    this.b_3.setContentView(this.f_3, adLayoutParams);

      if (this.e) {
          Animation animation = new AlphaAnimation(0.0F, 1.0F);
          animation.setDuration(400L);
          this.f_3.startAnimation(animation);
      }

    return this.f_3;
  }

  protected ViewGroup.LayoutParams a(View content) {
    return content.getLayoutParams();
  }

  protected abstract View b();

  protected void b(Bundle savedState){

  }

  public final void c() {
    this.m_2 = Long.valueOf(System.currentTimeMillis());
  }

  protected final void d() {
    a(true);
  }

  protected void a() {
    // Throws NullPointerException unless a callback was set through a(k) first.
    this.k.a();
  }

  // Closes the ad, fading it out first when requested and possible.
  protected final void a(boolean shouldFade) {
    // A fade needs the root view to exist and be attached and e to be true; otherwise a() and j()
    // run at once.
    if ((this.f_3 == null) || (this.f_3.getParent() == null) || (!this.e) || (!shouldFade)) {
      a();
      j();
      return;
    }
    Animation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(350L);
    // fillAfter keeps the view transparent after the 350 ms fade, so it does not reappear before
    // the f listener acts.
    animation.setFillAfter(true);
    animation.setAnimationListener(new f(this));
    this.f_3.startAnimation(animation);
  }

  // True once more than the configured delay has passed since c().
  protected final boolean f() {
  	long currentTime;
    if (this.m_2 != null) {
    	currentTime = System.currentTimeMillis();
      // The comparison is strict. With r at 5000 and c() at 1000 ms, the time 6000 gives false and
      // 6001 gives true.
      if (currentTime - this.m_2.longValue() > com.purplebrain.adbuddiz.sdk.d.h.a().b().r)
      {
        return true;
      }
      else
      {
        // remaining time, computed but not used
        (new Object[1])[0] = com.purplebrain.adbuddiz.sdk.d.h.a().b().r - (currentTime - this.m_2.longValue());
      }
    }
    return false;
  }
  

  public void a(Bundle bundle) {
  }

  public final void a(i listener) {
    this.j_2 = listener;
  }

  public final void a(j listener) {
    this.l_3 = listener;
  }

  public final void a(k callback) {
    this.k = callback;
  }

  public final void a(l listener) {
    this.i = listener;
  }

  // Runs once: records the time, notifies the listener and closes without fading.
  protected final void g() {
    // Later calls do nothing because n stays set; j_2 must already be set through a(i).
    if (this.n == null) {
      this.n = Long.valueOf(System.currentTimeMillis());
      this.j_2.a(this.c_3);
      a(false);
    }
  }

  public final boolean h() {
    // When the overlay is missing or its d flag is off, this returns false and leaves the view
    // open.
    if ((this.h_3 != null) && (this.h_3.d)) {
      i();
      a(true);
      return true;
    }

    return false;
  }

  protected void i() {
  }

  @SuppressLint("NewApi")
  protected void j() {
  	b_3.finish();
  	// Called right after finish, overridePendingTransition(0, 0) turns off the exit animation.
  	b_3.overridePendingTransition(0, 0);
  }

  public void e() {}

  public void k() {}

  public void l() {}

  protected com.purplebrain.adbuddiz.sdk.c.a m() {
    com.purplebrain.adbuddiz.sdk.c.a theOverlay = new com.purplebrain.adbuddiz.sdk.c.a(this.b_3);

    try {
      // If a load throws, the fields after it stay unset and the overlay is still returned.
      theOverlay.a = a(com.purplebrain.adbuddiz.sdk.h.c.a());
      theOverlay.b = a(com.purplebrain.adbuddiz.sdk.h.c.b());
      theOverlay.c = a(com.purplebrain.adbuddiz.sdk.h.c.c());
    } catch (com.purplebrain.adbuddiz.sdk.b.d e) {
    }
    theOverlay.a(true);
    theOverlay.f = new g(this);

    com.purplebrain.adbuddiz.sdk.e.f screenSize = com.purplebrain.adbuddiz.sdk.h.a.d.a();
    // Needs c_3: the request maps the screen size to a RectF, and the helper below turns that into
    // the overlay's padding.
    RectF adInterval = this.c_3.f().a(screenSize);

    Rect boundingRect = com.purplebrain.adbuddiz.sdk.h.a.a.a(theOverlay.getContext(), adInterval);
    theOverlay.setPadding(boundingRect.left, boundingRect.top, boundingRect.right, boundingRect.bottom);
    return theOverlay;
  }
}
