/*
 * Hosts a cocos2d slot machine game in one Android activity and connects it to in-app billing,
 * interstitial ads, Google Play Games sign-in, leaderboards and achievements, and a Chartboost
 * bridge. onCreate sets up ads, billing and the GL surface, then starts the main menu scene and
 * schedules a repeating reminder notification. Billing runs as a chain of listeners: a finished
 * purchase or an inventory query leads to consumeAsync, and its listener calls the static update,
 * which adds coins to the "coins" value in SharedPref or records ad removal in default
 * preferences. The static mActivity field lets other code reach this instance, and the Games
 * methods go through it to the helper from BaseGameActivity. Lifecycle callbacks forward each step
 * to the director, the sound code and the bridge.
 */
package com.evnerex.slots.vegas.game;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import com.evnerex.slots.vegas.game.Layers.CoinsView;
import com.evnerex.slots.vegas.game.Layers.MainMenuLayer;
import com.evnerex.slots.vegas.game.common.Global;
import com.evnerex.slots.vegas.game.common.Macros;
import com.evnerex.slots.vegas.game.common.SharedPref;
import com.evnerex.slots.vegas.game.common.SoundManager;
import com.evnerex.slots.vegas.game.playservices.BaseGameActivity;
import com.evnerex.slots.vegas.game.util.IabHelper;
import com.evnerex.slots.vegas.game.util.IabResult;
import com.evnerex.slots.vegas.game.util.Inventory;
import com.evnerex.slots.vegas.game.util.Purchase;
import com.evnerex.slots.vegas.game.utils.NotificationsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.social.ChartboostX.ChartboostXBridge;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

public class VegasSlotsActivity extends
        BaseGameActivity{
	
    /**
     * Set in onCreate to the newest instance. The Games methods below reach the helper and API
     * client only through it, so it must be set before signIntoGoogleGameServices runs.
     */
    public static VegasSlotsActivity mActivity;
    
	private static String TAG = "Vegas Slots Activity";

	public CoinsView buyCoinLayer;
    private CCGLSurfaceView mGLSurfaceView;

    /**
     * Read once in onCreate from the "isAdRemoved" default preference, the same key that the
     * inventory listener and update write.
     */
    public boolean isAdsRemoved = false;

    /**
     * Billing helper created in onCreate. The consume listener and onActivityResult check it for
     * null before they use it.
     */
    IabHelper mHelper;
    /**
     * Set to this activity in onCreate. The billing listeners use it for preferences, update calls
     * and the error dialog, so they depend on onCreate having run.
     */
    Context context;
    
    /**
     * Holds the last successful inventory result passed to mGotInventoryListener.
     */
    private Inventory inventoryActivity;
    
    /**
     * Created in initSocial. Its handleMessage only passes each message to the base Handler.
     */
    public  VegaSlotHandlerIAP handlerIAP;
    
    /**
     * A single interstitial kept ready. It is requested once in onCreate and again after every
     * close.
     */
    InterstitialAd mInterstitialAd;

    String appKey = "YOUR_APP_KEY";
    
    /**
     * Builds a request with one test-device entry and starts loading it into mInterstitialAd. The
     * ad must already exist and have its unit id set before this is called.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        mActivity = this;
        
        // Defaults to false, so ads stay enabled until a remove-ads purchase has been saved under
        // this key.
        isAdsRemoved = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isAdRemoved",false);
        
        // for admob
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        // Requesting a new ad on close means the next showAdmobInterstitial or back press finds a
        // freshly loaded ad, not the one already shown.
        mInterstitialAd.setAdListener(new AdListener(){

			@Override
			public void onAdClosed() {
                requestNewInterstitial();
			}
        	
        });
        requestNewInterstitial();
        
        // Called before context and the GL view are set. It only posts a sign-in check to the UI
        // thread, and that check relies on mActivity being assigned above.
        signIntoGoogleGameServices();
		
		Global.check(this);
		
		this.context = this;
			
		// Initialize the Google Play billing service
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";  // PLEASE INSERT PUBLIC KEY FROM GOOGLE PLAY CONSOLE HERE
		
		// The helper exists from here on, but its setup finishes asynchronously. A purchase
		// started before setup completes can throw IllegalStateException, which actuallyBuyProduct
		// catches.
		mHelper = new IabHelper(this, base64EncodedPublicKey);
				
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) 
			{
				// If setup fails, nothing is queried, so owned purchases are neither restored nor
				// consumed on this launch.
				if (!result.isSuccess()) {
					Log.d(TAG, "Problem setting up In-app Billing: " + result);
				} else {
					Log.d(TAG, "Hooray, IAB is fully set up! " + result);
				
					// Seven SKUs: the remove-ads item and six coin packs. The listeners and update
					// match against these same strings.
					List <String> additionalSkuList = new ArrayList <>();
					additionalSkuList.add("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.removeads");
					additionalSkuList.add("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack1");
					additionalSkuList.add("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack2");
					additionalSkuList.add("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack3");
					additionalSkuList.add("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack4");
					additionalSkuList.add("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack5");
					additionalSkuList.add("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack6");

					try {
						// Passing true requests item details as well as owned purchases. The
						// result arrives in mGotInventoryListener, and an IllegalStateException
						// from the helper is only logged.
						mHelper.queryInventoryAsync(true, additionalSkuList, mGotInventoryListener);
					} catch(IllegalStateException e) {
						Log.d(TAG, "illeagal state exception on query inventory");
					}
				}
			}
		});
		
		mHelper.enableDebugLogging(true);

        mGLSurfaceView = new CCGLSurfaceView(this);
        CCDirector director = CCDirector.sharedDirector();
        director.attachInView(mGLSurfaceView);
        director.setDeviceOrientation(1);
        
        setContentView(mGLSurfaceView);
        CGSize s = CCDirector.sharedDirector().winSize();

        Log.i("size =", String.format("width = %f, height = %f", s.width, s.height));
        // Design size of 960 by 640. It is set before Macros.INIT_SIZE_SCALE runs below.
        director.setScreenSize(960.0f, 640.0f);
        
        // One frame every 1/60 second, about 0.0167 s, which gives 60 frames per second.
        CCDirector.sharedDirector().setAnimationInterval(1f/60f);
        CCDirector.sharedDirector().setDisplayFPS(false);
        
        // Order matters here: the director is configured first, then scale, SharedPref and sound
        // are set up, and only then is the first layer built.
        Macros.INIT_SIZE_SCALE();
        SharedPref.initialize();
		
		SoundManager.sharedSoundManager().initialize();
		
		// Installs the bridge and creates handlerIAP before the menu scene is built.
		initSocial();

        CCScene scene = CCScene.node();
        scene.addChild(new MainMenuLayer());
    	CCDirector.sharedDirector().runWithScene(scene);
    	
    	// Clears the reminder that is already showing before the repeating one is scheduled again.
    	NotificationsManager.clearNotification(this);

		// 28800 seconds is 8 hours (8 × 60 × 60). It is used as both the first delay and the
		// repeat interval.
		int EIGHT_HOURS = 28800;
        NotificationsManager.scheduleRepeatingNotification(this,
                "Play "+getString(R.string.app_name)+"! Collect your bonus NOW!", "VEGAS SLOTS GAME", EIGHT_HOURS, EIGHT_HOURS);
       
    }
    
	/**
	 * Handles the query started after setup. On success it stores the inventory and acts on at
	 * most one owned SKU, in else-if order: remove-ads is saved to preferences, otherwise the
	 * first owned coin pack is consumed and its coins are credited later through
	 * mConsumeFinishedListener. For example, if coinpack2 and coinpack4 are both owned, only
	 * coinpack2 is consumed in this call. A failed query changes nothing.
	 */
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			if (!result.isFailure()) {
				
				inventoryActivity = inventory;
				
		        if(inventory.hasPurchase("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.removeads")){
					// Always true here, because the surrounding branch already checked the same
					// purchase.
					boolean isAdRemoved = inventory.hasPurchase("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.removeads");
					SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putBoolean("isAdRemoved",isAdRemoved);
					// commit writes synchronously before returning, so the flag is stored by the
					// next launch.
					editor.commit();
		        }
		        else if(inventory.hasPurchase("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack1")){
		        	mHelper.consumeAsync(inventory.getPurchase("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack1"), mConsumeFinishedListener);	
		        }
		        else if(inventory.hasPurchase("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack2")){
		        	mHelper.consumeAsync(inventory.getPurchase("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack2"), mConsumeFinishedListener);	
		        }
		        else if(inventory.hasPurchase("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack3")){
		        	mHelper.consumeAsync(inventory.getPurchase("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack3"), mConsumeFinishedListener);	
		        }
		        else if(inventory.hasPurchase("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack4")){
		        	mHelper.consumeAsync(inventory.getPurchase("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack4"), mConsumeFinishedListener);	
		        }
		        else if(inventory.hasPurchase("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack5")){
		        	mHelper.consumeAsync(inventory.getPurchase("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack5"), mConsumeFinishedListener);	
		        }
		        else if(inventory.hasPurchase("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack6")){
		        	mHelper.consumeAsync(inventory.getPurchase("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack6"), mConsumeFinishedListener);	
		        }
		        

				}
			}
	};
	
	/**
	 * Receives the result of launchPurchaseFlow. A failure shows a long toast with the result and
	 * returns. A success consumes the purchase at once, for remove-ads as well as for coin packs.
	 * Any exception thrown inside is shown in a dialog with the full stack trace, built on
	 * context.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
	    public void onIabPurchaseFinished(IabResult result, Purchase purchase){
	    	try{
	    		Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
		    	if (result.isFailure()) 
		    	{
		    		Log.d(TAG, "Error purchasing: " + result);
		    		Toast.makeText(getApplicationContext(), "Error purchasing" + result, Toast.LENGTH_LONG).show();
		    		return;
		    	} 
		    	else {   
		    		// Crediting happens in the consume listener, not here, so coins are added only
		    		// after the consume reports success.
		    		mHelper.consumeAsync(purchase, mConsumeFinishedListener);
					
		    		return;
		    	}
	    	}
	    	catch(Exception ex){
	            AlertDialog alert = new AlertDialog.Builder(context).create();
	            StringWriter errors = new StringWriter();
	            ex.printStackTrace(new PrintWriter(errors));
	            alert.setMessage(errors.toString());
	            alert.show();

	    	}
	    	
	    }
	};
	
	/**
	 * Runs after each consumeAsync call, from either the inventory listener or the purchase
	 * listener. On success it matches the SKU exactly, calls update and shows a toast whose amount
	 * matches what update adds, for example 8000 for coinpack3. A SKU that matches none of these
	 * is only logged, and a failed consume credits nothing.
	 */
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		   public void onConsumeFinished(Purchase purchase, IabResult result) {
	        Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

	        // if we were disposed of in the meantime, quit.
	        if (mHelper == null) return;

	        if (result.isSuccess())
	        {
		        	
	        	if(purchase.getSku().equals("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack1"))
	    		{
	        		update(context, purchase.getSku());
	        		Toast.makeText(getApplicationContext(), "1000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
	    		}
		        else if(purchase.getSku().equals("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack2"))
		        {
		        	update(context, purchase.getSku());
		        	Toast.makeText(getApplicationContext(), "3200 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
		        }
		        else if(purchase.getSku().equals("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack3"))
		        {
		        	update(context, purchase.getSku());
		        	Toast.makeText(getApplicationContext(), "8000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
		        }
		        else if(purchase.getSku().equals("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack4"))
		        {
		        	update(context, purchase.getSku());
		        	Toast.makeText(getApplicationContext(), "20000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
		        }
		        else if(purchase.getSku().equals("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack5"))
		        {
		          	update(context, purchase.getSku());
		        	Toast.makeText(getApplicationContext(), "80000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
		        }
		        else if(purchase.getSku().equals("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack6"))
		        {
		          	update(context, purchase.getSku());
		        	Toast.makeText(getApplicationContext(), "200000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
		        }
		        else if(purchase.getSku().equals("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.removeads")){
		        	Toast.makeText(getApplicationContext(), "Congratulations! Ads have been removed", Toast.LENGTH_LONG).show();
		        	update(context, "com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.removeads");
		        }		        	
		            Log.d(TAG, "Consumption successful. Provisioning.");
		        
		    }
		    else {
		        Log.d(TAG, "Error while consuming: " + result);
		    }
		    Log.d(TAG, "End consumption flow.");
		   }
		};
    
	
	/**
	 * Passes the result to the billing helper so it can finish a purchase started with request
	 * code 10001. Only results the helper does not handle reach the superclass, and while mHelper
	 * is null no result reaches it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)    
	{      
	    // Pass on the activity result to the helper for handling
	    if (mHelper != null){		
		    if (!mHelper.handleActivityResult(requestCode, resultCode, data))	
		    {      
		        // not handled, so handle it ourselves (here's where you'd  
		        // perform any handling of activity results not related to in-app  
		        // billing...  
		        super.onActivityResult(requestCode, resultCode, data);    
		    }
	    }
	} 

	/**
	 * Starts the store purchase flow for one SKU with request code 10001 and an empty payload. The
	 * result travels through onActivityResult to mPurchaseFinishedListener. Nothing happens if
	 * mHelper is null, and an IllegalStateException shows a short retry toast.
	 */
	public void actuallyBuyProduct(String SKU)
	{
		Log.d(TAG, "actuallyBuyProduct and SKU" + SKU);
		
		
		if(mHelper != null)
		{
			try {
				mHelper.launchPurchaseFlow(this, 
						SKU, 10001,   
						mPurchaseFinishedListener, "");
				} 
			catch (IllegalStateException e) 
					{
					    Toast.makeText(this, "Please retry in a few seconds.", Toast.LENGTH_SHORT).show();
					}
		}

	}
	
	/**
	 * Static, so the listeners can credit a purchase with just a Context. The SKU is compared
	 * ignoring case. A coin pack sets its Global flag and adds its amount to "coins"; for example,
	 * coinpack4 with 500 stored coins leaves 20500. Remove-ads commits isAdRemoved as true and
	 * adds 0. An unknown SKU also adds 0 but still writes "coins" back with its current value.
	 */
	public static void update(Context context , String SKU)
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		
		int nCoin = 0;
		
		if ("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack1".equalsIgnoreCase(SKU))
		{
			Global.isPurchasedCOIN_1000 = true;
			nCoin = 1000;
			
			settings.edit().putBoolean("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack1", false);
		} 
		else if ("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack2".equalsIgnoreCase(SKU))
		{
			Global.isPurchasedCOIN_3200 = true;
			nCoin = 3200;
			settings.edit().putBoolean("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack2", false);
		} 
		else if ("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack3".equalsIgnoreCase(SKU))
		{
			Global.isPurchasedCOIN_8000 = true;
			nCoin = 8000;
			settings.edit().putBoolean("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack3", false);
		} 
		else if ("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack4".equalsIgnoreCase(SKU))
		{
			Global.isPurchasedCOIN_20000 = true;
			nCoin = 20000;
			settings.edit().putBoolean("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack4", false);
		}
		else if ("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack5".equalsIgnoreCase(SKU))
		{
			Global.isPurchasedCOIN_80000 = true;
			nCoin = 80000;
			settings.edit().putBoolean("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack5", false);
		}
		else if ("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack6".equalsIgnoreCase(SKU))
		{
			Global.isPurchasedCOIN_200000 = true;
			nCoin = 200000;
			settings.edit().putBoolean("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.coinpack6", false);
		}
		else if ("com.lucky.fortune.casino.house.superb.lucky.casino.fun.slots.removeads".equalsIgnoreCase(SKU))
		{
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean("isAdRemoved",true);
			editor.commit();
		}
		
		// Defaults to 0, so the first purchase on a fresh install stores just the pack amount.
		int currentCoin = SharedPref.getIntValue("coins", 0);
		currentCoin += nCoin;
		
		SharedPref.putValue("coins", currentCoin);	
	}	
    
    public void initSocial()
    {
    	ChartboostXBridge.install(this);
    	handlerIAP = new VegaSlotHandlerIAP();
    }
	
	/**
	 * A static nested class, so it keeps no reference to the activity. Its handleMessage adds
	 * nothing to the default Handler behaviour.
	 */
	public static class VegaSlotHandlerIAP extends Handler
	{
    	public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);			
		}
	}
    
    
	@Override
	public void onStart() {
		super.onStart();
		
		// In each lifecycle method the bridge is notified after the superclass has handled the
		// step.
		ChartboostXBridge.onStart();
	}
	    

	@Override
    public void onPause() {
        super.onPause();
        // Pauses both music and the director. onResume undoes both, but resumes sound through
        // SoundEngine rather than SoundManager.
        SoundManager.sharedSoundManager().pauseMusic();
        CCDirector.sharedDirector().onPause();
		
		ChartboostXBridge.onPause();
    }

	@Override
	public void onStop() {
		super.onStop();
		
		ChartboostXBridge.onStop();
	}
	
    @Override
    public void onResume() {
        super.onResume();
        
		ChartboostXBridge.onResume();

        SoundEngine.sharedEngine().resumeSound();
        CCDirector.sharedDirector().onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the music rather than pausing it, then tells the bridge the activity is being
        // destroyed.
        SoundManager.sharedSoundManager().stopMusic();
        
		ChartboostXBridge.onDestroy();
    }
    
    
    
	/**
	 * Can be called from any thread, because it posts to the UI thread. It shows the ad only if
	 * loading has finished and otherwise does nothing.
	 */
	public void showAdmobInterstitial(){

		 runOnUiThread(new Runnable() {
		        public void run() {         
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
					}
		        }
		 });

	}
	

    /**
     * Replaces the default back action, so back never closes the activity directly. It posts an
     * interstitial show if one is loaded, then opens a quit dialog: Quit calls finish, Keep
     * Playing dismisses the dialog, and Rate Me opens this package's store page.
     */
    @Override
    public void onBackPressed() {
      runOnUiThread(new Runnable() {
        public void run() {         
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
				}
        }
      });

    	AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_WithActionBar));
        alert.setTitle(R.string.app_name);
        alert.setIcon(R.drawable.icon);
        alert.setMessage("Are You Sure You Want To Quit?");
        alert.setPositiveButton("Quit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                finish();
            }
        });
        alert.setNeutralButton("Keep Playing", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        alert.setNegativeButton("Rate Me", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which) {
        	    String appName = getPackageName();
        	    try {
        	        // Tries the market scheme first. If no activity can handle it, the catch opens
        	        // the web store page for the same package name instead.
        	        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+appName)));
        	    } catch (ActivityNotFoundException anfe) {
        	        //on the off chance that Google Play didn't open
        	        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+appName)));
        	    }
        	}
        });
        alert.show();
    }
	
	public static void requestFacebookLogin()
	{
	}

    public void moreGames() {
        // Delegates fully to the bridge's more-apps display.
        ChartboostXBridge.showMoreApps();
    }

	/**
	 * Both sign-in callbacks only log, so sign-in success or failure changes no game state here.
	 */
	public void onSignInFailed(){
		Log.i("hackyhack",getString(R.string.gamehelper_sign_in_failed));
	}

	public void onSignInSucceeded() {
		Log.i("hackyhack","onSignInSucceeded");
	}

	/**
	 * Posts a check to the UI thread that starts a user-initiated sign-in only when the helper is
	 * not signed in. The try block catches exceptions thrown while posting, but not those thrown
	 * later inside the Runnable.
	 */
	public void signIntoGoogleGameServices() {
		
		try{
		
			Log.i("hackyhack_publish","signIntoGoogleGameServices");	
		mActivity.runOnUiThread(new Runnable() {
			public void run(){
				
				if ( !mActivity.getGameHelper().isSignedIn()){
				mActivity.getGameHelper().beginUserInitiatedSignIn();
				}
				
				}
		});
		}
		catch(Exception e){
			Log.i("hackyhack_publish",""+e);
			e.printStackTrace();
		}
	}

	/**
	 * When the API client is not connected, it only starts sign-in, so the player has to call
	 * again once connected. When connected and signed in, it opens the achievements screen with
	 * request code 5001 and then the win-payout leaderboard with code 0. When connected but not
	 * signed in, it shows a simple dialog instead.
	 */
	public void showLeaderBoards() {
		

		
		try{
		if( !mActivity.getApiClient().isConnected()){
			mActivity.signIntoGoogleGameServices();
		}
	else{

		mActivity.runOnUiThread(new Runnable() 
		{
			public void run()
			{	
	    	 Log.i("hackyhack_publish","showLeaderBoards");
	    	 
	    	 if (mActivity.getGameHelper().isSignedIn()) {
	    	 
			mActivity.startActivityForResult(Games.Achievements.getAchievementsIntent(mActivity.getApiClient()), 5001);
	 		 
	 		 mActivity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mActivity.getGameHelper().getApiClient(),
	 				 mActivity.getString(R.string.leaderboard_win_payout_score)), 0);
	 		 Log.i("hackyhack_publish","showLeaderBoards isSignedIn");
	    	 }
	    	 else{
	    		 	mActivity.getGameHelper().makeSimpleDialog(mActivity.getString(R.string.gamehelper_not_loged_in));
	    		 	Log.i("hackyhack_publish","gamehelper_not_loged_in");
	    	 }
			}
			
		}
		);
		}
		}
		catch(Exception e){
			Log.i("hackyhack_publish",""+e);
			e.printStackTrace();
		}

	}



	/**
	 * The score is final so the Runnable can capture it. It is submitted on the UI thread only
	 * while signed in; otherwise it is logged and dropped, not saved for later.
	 */
	public void submitScoreOnLeaderBoards(final long betsTotalPayout) {
		
		try{
			
			mActivity.runOnUiThread(new Runnable() 
			{
		    public void run() {
		    	
		    	if (mActivity.getGameHelper().isSignedIn()) {
					
		    		Log.i("hackyhack_publish","submitScoreOnLeaderBoards "+betsTotalPayout);
		    		
		    	Games.Leaderboards.submitScore(mActivity.getGameHelper().getApiClient(),
		    			mActivity.getString(R.string.leaderboard_win_payout_score), betsTotalPayout);
				}
		    	else {Log.i("hackyhack_publish","submitScoreOnLeaderBoards failed"); }
		    }
		});
		
		}
			catch(Exception e){
				Log.i("hackyhack_publish",""+e);
				e.printStackTrace();
			}
	}

	/**
	 * Unlocks by id only while the API client is connected. Unlike the other Games calls, it runs
	 * on the calling thread and does not start sign-in, so an unlock while disconnected is
	 * skipped.
	 */
	public void achievementUnlocked(String acID) {
		
		if(mActivity.getApiClient().isConnected()){
			Log.i("hackyhack","Achievement Unlocked: "+acID);
		    Games.Achievements.unlock(mActivity.getGameHelper().getApiClient(), acID);
		}
	}


}
