/*
 * Hosts the libGDX game view inside an Android activity and gives the game public methods for
 * vibration, entering a name for a score, ads, the high-score and world-select screens, exit
 * confirmation and store links. Most of these methods post their work to gameView, so dialogs and
 * intents are built on the UI thread. The full-screen dialogs share one blurred backdrop image. It
 * is generated once on a background thread, saved to app storage and decoded from that file on
 * every later opening. State is shared through static fields here (context, gameView) and through
 * fields on Main, Pl, Vrbl and GameSettings that the dialog callbacks write.
 */
package com.brivatro.adventure.snow.christmas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.a.game.Main;
import com.a.game.Pl;
import com.a.game.SoundAssets;
import com.a.game.StartGame;
import com.a.game.Vrbl;
import com.a.prefs.GameSettings;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.io.File;

/**
 * Implements OnClickListener so the three world-select buttons can share the onClick method below.
 */
public class Launcher extends AndroidApplication implements OnClickListener{

	/**
	 * Static so that posted runnables and the store-link methods can reach the activity. It is set
	 * in onCreate, so it is null before that.
	 */
	public static Context context;
	static LayoutInflater inflater;
	/**
	 * Set in onCreate from initializeForView. Every post(...) call in this class needs it to be
	 * set first.
	 */
	static View gameView;
	/**
	 * Holds whichever full-screen dialog was opened most recently. The high-score, world, exit and
	 * connection builders all overwrite it, so onClick and the button listeners act on the latest
	 * one.
	 */
	Dialog blurDialog;
	Activity mActivity;
	/**
	 * Set to true when a world is picked in onClick. Nothing in this class resets it.
	 */
	public boolean toPlay;
	static Vibrator vibrator;
	int defDisplayW;
	int defDisplayH;
	
	InterstitialAd interstitial;
	/**
	 * Flips on every run of loadAd. When it is true, the AdMob interstitial gets the first try.
	 */
	boolean isAdOne=true;
	
	/**
	 * Joined to getFilesDir() by plain string concatenation. Each generator and each dialog
	 * builder forms the same path this way, so the cached file is found again.
	 */
	private static final String BLURRED_IMG_PATH = "blurred_image1.png";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity=this;
        setContentView(R.layout.activity_test_andro); 
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        
        context=this;
        RelativeLayout layout = findViewById(R.id.myLauncher);
        
        // StartGame receives this activity, which gives the game a way to call the public methods
        // below.
        gameView=initializeForView(new StartGame(this), cfg);
        layout.addView(gameView);
        
        vibrator=(Vibrator)getSystemService(VIBRATOR_SERVICE);
        inflater=getLayoutInflater();
        
        // The ad setup is queued to the UI thread, so it runs after onCreate returns rather than
        // inline.
        gameView.post(new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {
				 AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
			     AdBuddiz.cacheAds(Launcher.this);
			     
				interstitial = new InterstitialAd(Launcher.this);
				interstitial.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
			
				AdRequest adRequest = new AdRequest.Builder().build();
				// This is the first interstitial request. loadAd requests again whenever it finds
				// no interstitial loaded on its AdMob turn.
				interstitial.loadAd(adRequest);
			    
			}
		});
	}
	
	public void vibrate(){
		gameView.post(new Runnable() {
			
			@Override
			public void run() {
				// Vibrates for 200 milliseconds.
				vibrator.vibrate(200);
			}
		});
	}
	
	protected void onResume() {
		super.onResume();
		
		gameView.post(new Runnable() {
			
			@Override
			public void run() {
			}
		});
	};
	
	public void onBackPressed() {
		
		gameView.post(new Runnable() {
			
			@Override
			public void run() {
			}
		});
		
		
		
		super.onBackPressed();
	};
	
	/**
	 * coinCollect, meter and date are passed unchanged to GameSettings.setScore, whichever button
	 * is pressed.
	 */
	public void showInputDialog(final int coinCollect,final int meter,final String date) {
		gameView.post(new Runnable() {
			
			@Override
			public void run() {
				// The dialog cannot be closed with back or by touching outside it, so a score is
				// saved only through cancel or submit.
				final Dialog dialog=new Dialog(context,android.R.style.Theme_Light_NoTitleBar_Fullscreen);
			    dialog.setContentView(R.layout.input_name_dialog);
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
				
				Button cancel = dialog.findViewById(R.id.cancel);
			    final Button submit = dialog.findViewById(R.id.submit);
				final	EditText	inputName=dialog.findViewById(R.id.input_edit);
				inputName.setTypeface(Typeface.createFromAsset(context.getAssets(), "HelveticaNeueBold.ttf"));
				
				int maxLength = 8;    
				// Name is limited to 8 characters and letters only
				InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)
											,
											new InputFilter() {
												
												@Override
												public CharSequence filter(CharSequence src, int start, int end,
														Spanned dest, int dstart, int dend) {
													// A whole inserted chunk is rejected unless every
													// character is an ASCII letter, so pasting "ab1"
													// adds nothing. An empty src, as in a deletion, also
													// returns "", which lets the deletion go through.
													return src.toString().matches("[a-zA-Z]+") ? src : "";
												}
											}};
				inputName.setFilters(filters);
				
				cancel.setOnClickListener(new OnClickListener() {
					public void onClick(View v) 
					{
					    GameSettings.setScore(meter,"No Name",coinCollect,date);
						dialog.dismiss();
					}
				});
				submit.setOnClickListener(new OnClickListener() {
					public void onClick(View v) 
					{
						String s=inputName.getText().toString();
						// A blank entry gets "No Name" appended. An empty field becomes "No Name",
						// while three spaces become "   No Name".
						if(s.trim().equals("")){
							s=s+"No Name";
						}
						// The name goes into Pl.playerName only on submit; cancelling saves the score
						// under "No Name" and leaves Pl.playerName unchanged.
						Pl.playerName=s;
						GameSettings.setScore(meter,s,coinCollect,date);
						dialog.dismiss();
						}
					});
				
				
				dialog.show();
				// Set after show(), this replaces the theme background with black at alpha 0x80
				// (half transparent).
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x80000000));
			}
		});
	}


	// Alternates between the AdMob interstitial and AdBuddiz on each call
	public void loadAd(){
		gameView.post(new Runnable() {
			public void run() {
				
				// On the AdMob turn, if no interstitial is loaded yet, a new one is requested and
				// AdBuddiz is shown if it is ready. On the other turn the order is reversed:
				// AdBuddiz goes first, and the interstitial is the fallback with no new request.
				if(isAdOne){
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
					else{
						AdRequest adRequest = new AdRequest.Builder().build();
						interstitial.loadAd(adRequest);
						if (AdBuddiz.isReadyToShowAd(Launcher.this)){
				     		AdBuddiz.showAd(Launcher.this);
				     	}	
					}
				}
				else{
					
					if (AdBuddiz.isReadyToShowAd(Launcher.this)) {
				     		AdBuddiz.showAd(Launcher.this);
				     }
					else if(interstitial.isLoaded()){
						interstitial.show();					}
				
				}
				// The flag flips whether or not an ad was shown. Two calls with nothing ready
				// still leave isAdOne back at its starting value.
				isAdOne=!isAdOne;
			}
		});
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// The game is paused mid-jump or while the run is not over, so leaving the app mid-run
		// freezes play.
		if(Pl.isJumping || !Pl.isOver){
		Pl.isPause=true;}
	}
	
	public void HighscoreClick(){
		gameView.post(new Runnable() {	
			@Override
			public void run() {
				// The blurred backdrop is made only once. If the cached file is missing, the
				// reference drawable is decoded at half size (inSampleSize 2), blurred with radius
				// 5 and stored. The dialog opens only after storing finishes.
				final File blurredImage = new File(getFilesDir() + BLURRED_IMG_PATH);
				if (!blurredImage.exists()) {
		            // Decoding, blurring and writing run off the UI thread. runOnUiThread then
		            // brings the dialog building back onto it.
		            new Thread(new Runnable() {
		                @Override
		                public void run() {
		                    final BitmapFactory.Options options = new BitmapFactory.Options();
		                    options.inSampleSize = 2;
		                    Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.referencefirst, options);
		                    Bitmap newImg = Blur.fastblur(Launcher.this, image, 5);
		                    ImageUtils.storeImage(newImg, blurredImage);
		                    runOnUiThread(new Runnable() {
		                        @Override
		                        public void run() {
		                            highscoreDialog();
		                        }
		                    });
		                }
		            }).start();
		        } else highscoreDialog();
		    }
		});
	}

	private void highscoreDialog(){
		// Each opening of the high-score dialog also counts as one turn of loadAd.
		loadAd();
		blurDialog=new Dialog(this,android.R.style.Theme_NoTitleBar_Fullscreen);
		// This transparent background is replaced a few lines later by the blurred bitmap read
		// from the cached file.
		blurDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
		Bitmap bmpBlurred=BitmapFactory.decodeFile(getFilesDir()+BLURRED_IMG_PATH);
		Drawable background = new BitmapDrawable(bmpBlurred);
		blurDialog.getWindow().setBackgroundDrawable(background);
		
		View v=((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.highscoreb, null);
		blurDialog.setContentView(v);
		GridView scoreGrid=v.findViewById(R.id.scoregrid);
		scoreGrid.setAdapter(new ScoreAdapter(this,8));
		
		blurDialog.show();
		// The size is set after show() so the dialog window fills the screen.
		blurDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}
	
	private void worldScreen(){
		blurDialog=new Dialog(this,android.R.style.Theme_NoTitleBar_Fullscreen);
		blurDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
		Bitmap bmpBlurred=BitmapFactory.decodeFile(getFilesDir()+BLURRED_IMG_PATH);
		Drawable background = new BitmapDrawable(bmpBlurred);
		blurDialog.getWindow().setBackgroundDrawable(background);
		View v=((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.worldselect, null);
		blurDialog.setContentView(v);
		// All three buttons route to this class's onClick, which tells them apart by id.
		v.findViewById(R.id.day).setOnClickListener(this);
		v.findViewById(R.id.night).setOnClickListener(this);
		v.findViewById(R.id.screenclose).setOnClickListener(this);
		blurDialog.show();
		blurDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

	}
	
	/**
	 * Follows the same cache-then-build flow as HighscoreClick, ending in worldScreen instead.
	 */
	public void worldScreenclick(){
		
		gameView.post(new Runnable() {
			@Override
			public void run() {
				final File blurredImage = new File(getFilesDir() + BLURRED_IMG_PATH);
				if (!blurredImage.exists()) {
		            new Thread(new Runnable() {
		                @Override
		                public void run() {
		                    final BitmapFactory.Options options = new BitmapFactory.Options();
		                    options.inSampleSize = 2;
		                    Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.referencefirst, options);
		                    Bitmap newImg = Blur.fastblur(Launcher.this, image, 5);
		                    ImageUtils.storeImage(newImg, blurredImage);
		                    runOnUiThread(new Runnable() {
		                        @Override
		                        public void run() {
		                        	worldScreen();
		                        }
		                    });
		                }
		            }).start();
		        } else worldScreen();
		    }
		});
		
		
		
	}
	
	/**
	 * Follows the same cache-then-build flow, but runs directly instead of posting. backKey
	 * supplies the UI thread by posting the call.
	 */
	void Exitclick(){
		final File blurredImage = new File(getFilesDir() + BLURRED_IMG_PATH);
		if (!blurredImage.exists()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.referencefirst, options);
                    Bitmap newImg = Blur.fastblur(Launcher.this, image, 5);
                    ImageUtils.storeImage(newImg, blurredImage);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        	exit();
                        }
                    });
                }
            }).start();
        } else exit();
    
	
	
	}
	
	/**
	 * Because this overrides the backend's exit(), any caller of exit() gets this confirmation
	 * dialog instead of an immediate close. Each opening also counts as an ad turn.
	 */
	@Override
	public void exit() {
		
		loadAd();
		blurDialog=new Dialog(this,android.R.style.Theme_NoTitleBar_Fullscreen);
		blurDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
		Bitmap bmpBlurred=BitmapFactory.decodeFile(getFilesDir()+BLURRED_IMG_PATH);
		Drawable background = new BitmapDrawable(bmpBlurred);
		blurDialog.getWindow().setBackgroundDrawable(background);
		// Back and outside touches are blocked, so the user must choose one of the two buttons.
		blurDialog.setCanceledOnTouchOutside(false);
		blurDialog.setCancelable(false);
		
		View v=((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.exitdialog, null);
		blurDialog.setContentView(v);
		v.findViewById(R.id.exitno).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				blurDialog.cancel();
				// Main.isBack is cleared when the user chooses to stay, and then an AdBuddiz ad is
				// shown if one is ready.
				Main.isBack=false;
				if (AdBuddiz.isReadyToShowAd(Launcher.this)){
		     		AdBuddiz.showAd(Launcher.this);
		     	}		
			}
		});
		v.findViewById(R.id.exityes).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// finish() ends the activity, and the dialog is dismissed right after it.
				finish();
				blurDialog.dismiss();
			}
		});
		blurDialog.show();
		blurDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}
	
	/**
	 * The store-link methods open this when isNetConnected is false. It follows the same
	 * cached-blur flow, ending in connectionDialog.
	 */
	void Dataclick(){
		
		final File blurredImage = new File(getFilesDir() + BLURRED_IMG_PATH);
		if (!blurredImage.exists()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.referencefirst, options);
                    Bitmap newImg = Blur.fastblur(Launcher.this, image, 5);
                    ImageUtils.storeImage(newImg, blurredImage);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        	connectionDialog();
                        }
                    });
                }
            }).start();
        } else connectionDialog();
    
	}
	
	private void connectionDialog(){
		blurDialog=new Dialog(this,android.R.style.Theme_NoTitleBar_Fullscreen);
		blurDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
		Bitmap bmpBlurred=BitmapFactory.decodeFile(getFilesDir()+BLURRED_IMG_PATH);
		Drawable background = new BitmapDrawable(bmpBlurred);
		blurDialog.getWindow().setBackgroundDrawable(background);
		View v=((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.connectiondialog, null);
		blurDialog.setContentView(v);
		v.findViewById(R.id.datano).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				blurDialog.cancel();
				
			}
		});
		v.findViewById(R.id.datayes).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Passes true and the static context to InternetUtils.enableWiFi, then closes the
				// dialog.
				InternetUtils.enableWiFi(context, true);
				blurDialog.dismiss();
			}
		});
		
		
		blurDialog.show();
		blurDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	
	}

	@Override
	public void onClick(View v) {
		// The ids are checked with separate if statements, and a given view can match only one of
		// them.
		if(v.getId()==R.id.screenclose){
			blurDialog.dismiss();
			// Closing without choosing counts as an ad turn. Picking a world does not.
			loadAd();
		}
		// Night selects world 2 and day selects world 1. Both close the dialog and set toPlay.
		if(v.getId()==R.id.night){
			blurDialog.dismiss();
			toPlay=true;
			Vrbl.worldNo=2;
		}
		if(v.getId()==R.id.day){
			blurDialog.dismiss();
			toPlay=true;
			Vrbl.worldNo=1;
		}
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Plays the back sound and returns false for every key without calling super, so each key
		// is reported as unhandled here.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			SoundAssets.playBack();
		}
		return false;
	}
	
	public void moreapps(){
		gameView.post(new Runnable() {
			
			@Override
			public void run() {
				
				// Opens the store search only when a connection is found. Otherwise it shows the
				// connection dialog.
				if(isNetConnected(context)){
					Intent l=new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:Example+Studio"));
					l.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
					context.startActivity(l);
				}
				else{
					Dataclick();
				}
				
			}
		});
	}
	
	/**
	 * Posts Exitclick, so the blur generation and the exit dialog start from the UI thread.
	 */
	public void backKey(){
		gameView.post(new Runnable() {
			
			@Override
			public void run() {
				Exitclick();
			}
		});
	}
	
	public void rate(){
		gameView.post(new Runnable() {
			
			@Override
			public void run() {
				// Opens this app's own store page, built from getPackageName(). Without a
				// connection, it falls back to the connection dialog.
				if(isNetConnected(context))
					context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				else{
					
					Dataclick();
				}
			}
		});
	}
	
	/**
	 * Returns true only when there is an active network that reports both available and connected.
	 * A null active network gives false.
	 */
	static boolean isNetConnected(Context ctx) {
		ConnectivityManager ConMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (ConMgr.getActiveNetworkInfo() != null
				&& ConMgr.getActiveNetworkInfo().isAvailable()
				&& ConMgr.getActiveNetworkInfo().isConnected())
		{
			return true;
		} else {
			return false;
		}
	}
	
	public void myAd(){
		gameView.post(new Runnable() {
			
			@Override
			public void run() {
				// Uses the same connection check and fallback as rate, but opens a fixed package's
				// store page.
				if(isNetConnected(context)){
					context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.example.otherapp")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
				else Dataclick();
			}
		});
	}

	
}
