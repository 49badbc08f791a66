/*
 * Runs one game screen of a stop-the-ring money game: a highlight border jumps at random among
 * nine tiles, and each tap of the start/stop button either starts that loop or stops it and scores
 * the tile it landed on. The level passed in the launching intent decides whether the tiles also
 * swap pictures (level 2) or swap and spin (level 3); on those levels the stopped slot is mapped
 * through a shuffled index list to the tile's money entry. A stop spends one of 30 chances, adds
 * the tile's amount through a counting animation, and bumps persisted per-tile counters that
 * trigger Play Games achievements. Ad tiles can grant extra chances through rewarded or
 * interstitial ads. The stop after the last chance ends the game: it saves a new best score with
 * its round history per level, submits leaderboard scores and shows a replay/exit dialog, while
 * the lifecycle methods pause and repost the handler loops and manage ads, music and the Games API
 * connection.
 */
package game.suma.stopit.cashprogram.stopit;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.google.gson.Gson;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.video.VideoListener;

import game.suma.stopit.cashprogram.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Acts as the click listener for its own buttons and as the connection and connection-failure
 * callback target of its GoogleApiClient, so every button tap is routed into onClick and every
 * sign-in state change into the three connection methods near the end.
 */
public class NewMainScreen extends Activity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    ImageView startButton;
    private TextView currentScoreText;
    private TextView bestScoreText;
    private String[] moneyBasket;
Vibrator vibrator;
    private ImageView signInButton;
    private ImageView achievementsButton;
    private ImageView leaderBoardButton;
    /**
     * Each *Times field is an in-memory copy of a persisted per-tile stop counter: it is loaded in
     * onCreate, incremented in onClick and written back only while the stored value is still below
     * the threshold tested there.
     */
    private int oneThousandTimes;
    private ImageView shareButton;
    private ImageView likeButton;
    TextView chancesLeftText;
    Handler highlightHandler;
    private TextView exitButton;
    private TextView replayButton;
    private TextView gameOverCurrentScoreText;
    private TextView gameOverHighScoreText;
    private Handler countHandler;


    /**
     * Running total for the current game; scoreCountRunnable changes it step by step, so after a
     * stop it is only final once that runnable has reached countTarget.
     */
    private int currentScore;
    /**
     * Best score of the current level, loaded in onCreate from that level's own setting and raised
     * at game over.
     */
    private int bestScore;
    Dialog gameOverDialog;
    private Dialog chancesLeftDialog;
    private ImageView moneyImage1;
    private ImageView moneyImage2;
    private ImageView moneyImage3;
    private ImageView moneyImage4;
    private ImageView moneyImage5;
    private ImageView moneyImage6;

    private final String TAG = "NewMainScreen";
    private ImageView moneyImage7;
    private ImageView moneyImage8;
    private ImageView moneyImage9;
    /**
     * True from a start tap until the following stop tap, and again after replay; onClick picks
     * its start or stop branch from it, onResume reposts the loops only while it is true, and
     * onBackPressed uses it to decide whether to ask before leaving.
     */
    boolean isRunning = false;


    /**
     * imageIds, moneyDrawables and moneyValues are parallel arrays, so one index names the same
     * tile in all three (0 pirate, 4 one, 5 video bonus, 6 interstitial bonus, 7 one lakh).
     * onClick tests indices 0, 5, 6 and 7 directly, so reordering one array without the others
     * changes what a stop scores.
     */
    private int[] imageIds = {R.id.pirate,R.id.thousand,R.id.ten_thousand,R.id.five_thousand,R.id.one,R.id.video_add_two_chances,R.id.interstial_add_one_chance,R.id.one_lakh,R.id.fifty_thousand};

    /**
     * Built while the view fields are still null, so it starts as nine null slots; initViews (and,
     * on level 3, onCreate before it) fills each slot with the view of the matching imageIds
     * entry.
     */
    private ImageView[] moneyImages = {moneyImage1,moneyImage2,moneyImage3,moneyImage4,moneyImage5,moneyImage6,moneyImage7,moneyImage8,moneyImage9};
    /**
     * Slot 0..8 picked by the latest highlight tick; on a stop, levels 2 and 3 overwrite it with
     * the tile index that slot was showing.
     */
    private int randomImageIndex = 0;
    private TextView noChancesLeftText;
    /**
     * Pirate and both ad tiles pay 0. Every amount above 1 is exactly 50 times the countStep its
     * branch in onClick uses (1000/20, 5000/100, 10000/200, 50000/1000, 100000/2000), so each
     * count-up lands on its target in 50 ticks.
     */
    private int[] moneyValues = {0,1000,10000,5000,1,0,0,100000,50000};
    private RelativeLayout rotatingLayout;
    MediaPlayer mediaPlayer;
    private int highScoreSoundId;
    private SoundPool soundPool;
    private int clickSoundId;
    private int coinSoundId;
    private int winSoundId;
    private int pirateSoundId;

boolean isConnecting = false;
boolean isResolving = false;

    private boolean isSigningIn = false;

    private boolean signInRequested = false;
    private boolean firstConnectAttempt = true;

    private ObjectAnimator dialogRotateAnimator;
    private TextView highScoreMessageText;
    private TextView yesChancesLeftText;
    /**
     * Stops left in this game: each stop spends one, ad tiles can add one or two, and game over
     * resets it to 30. It also picks shuffleDelay, so fewer chances mean a faster highlight.
     */
    int chances = 30;
    /**
     * Lets the first highlight tick after a start re-enable the button that the start tap
     * disabled; the stop branch sets it back to true so the next start behaves the same way.
     */
    private boolean startEnabled = true;
    private boolean gameStarted = false;
    /**
     * A new HighScore is made on every start-button tap; the stop tap fills its name, amount,
     * chance and bonus fields and appends it to roundResults, and at game over the fresh instance
     * becomes the saved record holding the list as children.
     */
    HighScore currentRound = null;
    private ArrayList<HighScore> roundResults = new ArrayList<>();

    /**
     * Ad bonuses earned in the current game, shown in their text views and reset at game over;
     * reaching 30 in one game tries an achievement unlock.
     */
    private int interstitialCount = 0;
    private TextView interstitialCountText;
    TextView videoCountText;
    int videoCount = 0;
    private int tenThousandCount;
    /**
     * countStep is the signed amount scoreCountRunnable adds per tick. countTarget is the score to
     * count up to; -1 selects the pirate count-down to zero, and the runnable sets it to 0 when it
     * finishes.
     */
    private int countStep;


    /**
     * Thousand-threshold counters per tile, plus the one-lakh counter with its hundred-thousand
     * threshold; once a stored value reaches its threshold the field keeps rising in memory only.
     */
    private int thousandThousandTimes;
    private int oneLakhOneLakhTimes;

    private int fiftyThousandThousandTimes;
    private int fiveThousandThousandTimes;
    private int fiveThousandFiveThousandTimes;
    private int tenThousandThousandTimes;
    private int oneLakhThousandTimes;


    private int oneOneLakhTimes;
    int level = 1;

    GoogleApiClient googleApiClient;

    private int countTarget;
    /**
     * Permutation of 0..8 on levels 2 and 3 and empty on level 1; slot i currently shows tile
     * shuffledIndices.get(i).
     */
    private ArrayList<Integer> shuffledIndices  = new ArrayList<>();

    /**
     * Each handler is created in onCreate only for its own level and nulled in onDestroy, so a
     * non-null handler also tells the lifecycle methods which level's loop to touch.
     */
    Handler levelTwoHandler;
    Handler levelThreeHandler;

    private int[] moneyDrawables = {R.drawable.pirate,R.drawable.thousand,R.drawable.tenthousand,R.drawable.fivethousand,R.drawable.one,R.drawable.videoadd2,R.drawable.interstialadd2,R.drawable.onelakh,R.drawable.fiftythousand};

    private AdView bannerAdView;


    /**
     * Hundred-threshold counters for each money tile and, further down, both ad tiles; they follow
     * the same write-then-unlock rule as the thousand counters.
     */
    private int oneHundredTimes;
    private int thousandHundredTimes;

    private int fiveThousandHundredTimes;

    private int fiftyThousandHundredTimes;
    private int tenThousandHundredTimes;
    private int oneLakhHundredTimes;

    private int interstitialAddThousandTimes;
    private int interstitialAddHundredTimes;

    int videoAddThousandTimes;
    int videoAddHundredTimes;
    InterstitialAd interstitialAd;

    /**
     * Holds 0 and 1 on level 3; shuffling it and reading the first entry picks a random spin axis
     * for each tile.
     */
    private List<Integer> rotationAxes = new ArrayList<>();

    private ObjectAnimator rotationAnimator1;
    private ObjectAnimator rotationAnimator2;
    private ObjectAnimator rotationAnimator3;
    private ObjectAnimator rotationAnimator4;
    private ObjectAnimator rotationAnimator5;
    private ObjectAnimator rotationAnimator6;
    private ObjectAnimator rotationAnimator7;
    private ObjectAnimator rotationAnimator8;
    private ObjectAnimator rotationAnimator9;

    /**
     * Filled only on level 3 in onCreate; on the other levels every entry stays null, which is why
     * each loop that starts or cancels them sits behind a level-3 check.
     */
    ObjectAnimator[] rotationAnimators = {rotationAnimator1,rotationAnimator2,rotationAnimator3,rotationAnimator4,rotationAnimator5,rotationAnimator6,rotationAnimator7,rotationAnimator8,rotationAnimator9};

    /**
     * Created afresh at each game over that matches the best score; the exit and replay buttons
     * cancel it when it is set.
     */
    Animation blinkAnimation;
    /**
     * Moves currentScore toward countTarget by countStep on every tick, reposting itself 1 ms
     * later until done. Count-up example: score 0 plus a 1000 tile gives target 1000 and step 20;
     * 50 ticks reach 1000, and one more tick sees the match and sets countTarget to 0. Count-down
     * example (countTarget -1): from 10000 with step -200, the 50th tick reaches 0 and the score
     * snaps to 0.
     */
    Runnable scoreCountRunnable = new Runnable() {
        @Override
        public void run() {
Log.e("NewMainScreen","inside runnable");
            if (countTarget == -1){
                currentScore += countStep;
                // Once the count-down leaves 50 or less, the score is set straight to 0 instead of
                // stepping below zero; e.g. from 75 with step -1 it counts to 50 and then jumps to
                // 0.
                if (currentScore <= 50){
                    countTarget = 0;
                    currentScoreText.setText("0");
                    currentScore = 0;
                    Log.e("NewMainScreen","will call this last");
                }else {
                    currentScoreText.setText(currentScore+"");
                    countHandler.postDelayed(this, 1);
                }
            }else {
                if (countTarget==currentScore){
                    countTarget = 0;
                    Log.e("NewMainScreen","will call this last");
                }
                else {
                    currentScore += countStep;
                    // An overshooting step shows the target and stops reposting; only the text is
                    // clamped, currentScore itself keeps the overshot sum.
                    if (currentScore > countTarget) {
                        currentScoreText.setText(countTarget+"");
                    }
                    else {
                        currentScoreText.setText(currentScore+"");
                        countHandler.postDelayed(this, 1);
                    }
                }
            }


        }
    };

    @Override
    protected void onCreate(Bundle bundle){

        // Window features must be requested before any content is added, so this call comes ahead
        // of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The StartApp SDK is set up before initViews creates the StartAppAd used for rewarded
        // video and as the interstitial fallback.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        super.onCreate(bundle);
        setContentView(R.layout.entire_main_game);


        // The game runs full screen and keeps the display awake for its whole duration.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The launching intent must carry extras with an int "level"; getInt yields 0 for a
        // missing key. Levels 2 and 3 enable shuffling, and any value other than 1 or 2 reads and
        // writes the level-three best score.
        Bundle extras = getIntent().getExtras();
        level = extras.getInt("level");
        // Level 2 only swaps pictures: its handler drives shuffleRunnable over the 0..8
        // permutation built here.
        if (level == 2){
            levelTwoHandler = new Handler();

            for (int counter = 0;counter< 9;counter++){
                shuffledIndices.add(counter);
            }
            Collections.shuffle(shuffledIndices);

        }
        // Level 3 also spins every tile; the views are looked up here because each animator needs
        // its target view when it is built, and initViews has not run yet.
        if (level == 3){
            levelThreeHandler = new Handler();

            // 0 selects a Y-axis spin, 1 an X-axis spin
            rotationAxes.add(0);
            rotationAxes.add(1);
            for (int counter = 0;counter<moneyImages.length;counter++){
                moneyImages[counter] = (ImageView) findViewById(imageIds[counter]);
                Collections.shuffle(rotationAxes);
                // Each tile turns a full circle every 2000 ms on its own random axis, accelerating
                // within each turn; the huge repeat count keeps it turning until onClick or
                // onDestroy cancels it.
                rotationAnimators[counter] = ObjectAnimator.ofFloat(moneyImages[counter],
                        rotationAxes.get(0) == 0?"rotationY":"rotationX",

                        0.0f, 360f);
                rotationAnimators[counter].setDuration(2000);

                rotationAnimators[counter].setRepeatCount(100000000);
                rotationAnimators[counter].setInterpolator(new AccelerateInterpolator());
            }
            for (int counter = 0;counter< 9;counter++){
                shuffledIndices.add(counter);
            }
            Collections.shuffle(shuffledIndices);
        }


Log.e(TAG,"level is:\t"+level);

        // The Games client is only built here; connect() is called from onStart,
        // onConnectionSuspended, the sign-in tap and a successful sign-in resolution.
        GoogleApiClient.Builder mClientBuilder = new GoogleApiClient.Builder(this);

        mClientBuilder.addConnectionCallbacks(this);
        mClientBuilder.addOnConnectionFailedListener(this);

        googleApiClient = mClientBuilder.addApi(Games.API)
                .addScope(Games.SCOPE_GAMES).build();

        // The banner starts loading at once; its listener only logs each ad event.
        bannerAdView = (AdView) findViewById(R.id.banner_add_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
        bannerAdView.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                Log.e(TAG,"add closed");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(TAG,"add failedtoload");

            }

            @Override
            public void onAdLeftApplication() {
                Log.e(TAG,"add adlefapplication");

            }

            @Override
            public void onAdOpened() {
                Log.e(TAG,"add opened");


            }

            @Override
            public void onAdLoaded() {
                Log.e(TAG,"add loaded");

            }
        });
        // The interstitial is requested up front so onClick can show it when isLoaded() is true;
        // closing one requests the next, and a failed load shows a StartApp ad instead and loads
        // another of those.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interestial_full_screen));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "interstial add loaded");
            }

            @Override
            public void onAdClosed() {
                AdRequest interstitialAdRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(interstitialAdRequest);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                startAppAd.showAd();
                startAppAd.loadAd();
            }
        });


        // initViews assigns the button fields used just below, so it must run before the click
        // listeners are attached.
        initViews();



        startButton.setOnClickListener(this);
        signInButton.setOnClickListener(this);
        achievementsButton.setOnClickListener(this);
        leaderBoardButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);

        // SoundPool.Builder exists from Lollipop on, so older systems use the constructor; with a
        // single stream a new click or coin sound stops one that is still playing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    // Set the audio usage
                    .setUsage(AudioAttributes.USAGE_GAME)
                    // Set the audio content type
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();

            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(1)
                    .build();

        }
        else{
            // or for less Android versions than 21

            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

        }

        // The returned sound ids are kept for onClick, where each play is guarded by the sounds
        // setting.
        highScoreSoundId = soundPool.load(this,R.raw.high_score,1);
        clickSoundId = soundPool.load(this,R.raw.click2,1);
        coinSoundId = soundPool.load(this,R.raw.coin_jingle,1);
        winSoundId = soundPool.load(this,R.raw.coin_win,1);
        pirateSoundId = soundPool.load(this,R.raw.pirate,1);


        // mediaPlayer exists only when background music was on at creation; every later use checks
        // it for null, and it loops until paused or released.
        if (GameManager.getInstance().getSettings(this).isBackgroundMusicOn()){
            mediaPlayer =  MediaPlayer.create(this, R.raw.backgroundmusic_new);

            mediaPlayer.setLooping(true);
        }

        // Each level keeps its own best score, and anything other than 1 or 2 reads the
        // level-three value.
        if (level == 1) {
            bestScore = GameManager.getInstance().getSettings(this).getBestScore();
        }else if (level == 2){
            bestScore = GameManager.getInstance().getSettings(this).getLevelTwoBestScore();
        }
        else{
            bestScore = GameManager.getInstance().getSettings(this).getLevelThreeBestScore();

        }
        bestScoreText.setText(bestScore+"");

        // Loading the stored counters lets onClick keep counting from where earlier sessions
        // stopped.
        oneLakhOneLakhTimes = GameManager.getInstance().getSettings(this).getRingStoppedAtOneLakhOneLakhTimes();
        thousandThousandTimes = GameManager.getInstance().getSettings(this).getRingStoppedAtThousandThousandTimes();

        fiveThousandFiveThousandTimes = GameManager.getInstance().getSettings(this).getRingStoppedAtFiveThousandFiveThousandTimes();

        oneOneLakhTimes = GameManager.getInstance().getSettings(this).getRingStoppedAtOneOneLakhTimes();


        // This counter is read straight from preferences by key rather than through a getter, and
        // onClick reads and writes the same key.
        tenThousandCount = GameManager.getInstance().getSettings(this).preferences.getInt("ring_stopped_at_tenthousand_tenthousand_times",0);
        oneThousandTimes = GameManager.getInstance().getSettings(this).getRingStoppedAtOneThousandTimes();



        fiveThousandThousandTimes = GameManager.getInstance().getSettings(this).getRingStoppedAtFiveThousandThousandTimes();
        fiftyThousandThousandTimes = GameManager.getInstance().getSettings(this).getRingStoppedAtFiftyThousandThousandTimes();
        tenThousandThousandTimes = GameManager.getInstance().getSettings(this).getRingStoppedAtTenThousandThousandTimes();
        oneLakhThousandTimes = GameManager.getInstance().getSettings(this).getRingStoppedAtOneLakhThousandTimes();

        interstitialAddThousandTimes = GameManager.getInstance().getSettings(this).getRingStoppedAtInterstitialAddThousandTimes();

        videoAddThousandTimes = GameManager.getInstance().getSettings(this).getRingStoppedAtVideoAddThousandTimes();
        oneHundredTimes = GameManager.getInstance().getSettings(this).getRingStoppedAtOneHundredTimes();
        thousandHundredTimes = GameManager.getInstance().getSettings(this).getRingStoppedAtThousandHundredTimes();

        fiveThousandHundredTimes = GameManager.getInstance().getSettings(this).getRingStoppedAtFiveThousandHundredTimes();
        fiftyThousandHundredTimes = GameManager.getInstance().getSettings(this).getRingStoppedAtFiftyThousandHundredTimes();

        tenThousandHundredTimes = GameManager.getInstance().getSettings(this).getRingStoppedAtTenThousandHundredTimes();
        oneLakhHundredTimes = GameManager.getInstance().getSettings(this).getRingStoppedAtOneLakhHundredTimes();
        interstitialAddHundredTimes = GameManager.getInstance().getSettings(this).getRingStoppedAtInterstitialAddHundredTimes();
        videoAddHundredTimes = GameManager.getInstance().getSettings(this).getRingStoppedAtVideoAddHundredTimes();

        Log.e(TAG,"ring_stopped_at_one_hundred_times" +"\t"+oneHundredTimes);
        Log.e(TAG,"ring_stopped_at_thousand_hundred_times" +"\t"+thousandHundredTimes);
        Log.e(TAG,"ring_stopped_at_fivethousand_hundred_times" +"\t"+fiveThousandHundredTimes);
        Log.e(TAG,"ring_stopped_at_fiftythousand_hundred_times" +"\t"+fiftyThousandHundredTimes);
        Log.e(TAG,"ring_stopped_at_tenthousand_hundred_times" +"\t"+tenThousandHundredTimes);
        Log.e(TAG,"ring_stopped_at_onelakh_hundred_times" +"\t"+oneLakhHundredTimes);




       // vibrator stays null when vibration is off, which is how the pirate branch skips
       // vibrating.
       if ( GameManager.getInstance().getSettings(this).isVibrationEnabled()){
           vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
       }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Connect the GoogleApiClient when starting our Activity
        Log.d(TAG, "onStart(): connecting");

        // Connects on every start unless a connection or a resolution is flagged as in progress.
        if (!isResolving && !isConnecting) {
            googleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Disconnect the GoogleApiClient when stopping our Activity
        Log.d(TAG, "onStop(): disconnecting");
        // Only a connected client is disconnected, pairing with the connect in onStart.
        if (googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }




   StartAppAd startAppAd;

    /**
     * Looks up the activity's views and builds both dialogs; the dialog buttons and texts are
     * found through their dialog because they live in its layout, not the activity's.
     */
    private void initViews() {
        startAppAd = new StartAppAd(this);
        startButton = (ImageView) findViewById(R.id.start_button);
        signInButton = (ImageView) findViewById(R.id.sign_in_button);
        achievementsButton  = (ImageView) findViewById(R.id.achivements_button);
        leaderBoardButton = (ImageView) findViewById(R.id.leader_board_button);
        shareButton = (ImageView) findViewById(R.id.share_it_button);
        likeButton = (ImageView) findViewById(R.id.like_it_button);
        currentScoreText = (TextView) findViewById(R.id.current_score_text_new);
        bestScoreText = (TextView) findViewById(R.id.best_score_text_new);
        chancesLeftText = (TextView) findViewById(R.id.chances_left_text_new);

        interstitialCountText = (TextView) findViewById(R.id.no_of_interestial_adds);
        videoCountText = (TextView) findViewById(R.id.no_of_video_adds);
        interstitialCountText.setOnClickListener(this);
        videoCountText.setOnClickListener(this);

        // Fills moneyImages in imageIds order, keeping index i of both arrays on the same tile.
        for(int i = 0; i<moneyImages.length;i++){
            moneyImages[i] = (ImageView) findViewById(imageIds[i]);
        }

        moneyBasket = getResources().getStringArray(R.array.money_basket);

        // highlightHandler drives highlightRunnable and countHandler drives scoreCountRunnable;
        // both are made on the UI thread, so their runnables may update views.
        highlightHandler = new Handler();
        countHandler = new Handler();
        dialogRotateAnimator = ObjectAnimator.ofFloat(rotatingLayout,
                "rotationY", 0.0f, 360f);
        dialogRotateAnimator.setDuration(1000);


        dialogRotateAnimator.setInterpolator(new AccelerateInterpolator());
        // The game-over dialog ignores touches outside it, so the player leaves through exit or
        // replay, whereas the quit-confirm dialog closes on an outside touch.
        gameOverDialog = new Dialog(this);
        gameOverDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        gameOverDialog.setContentView(R.layout.game_over_dialog);
        gameOverDialog.setCanceledOnTouchOutside(false);


        chancesLeftDialog = new Dialog(this);
        chancesLeftDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chancesLeftDialog.setContentView(R.layout.chances_left_dialog);
        chancesLeftDialog.setCanceledOnTouchOutside(true);

        exitButton = (TextView) gameOverDialog.findViewById(R.id.exit);
        replayButton =(TextView) gameOverDialog.findViewById(R.id.replay);
        yesChancesLeftText = (TextView) chancesLeftDialog.findViewById(R.id.yes_chances_left);
        noChancesLeftText = (TextView) chancesLeftDialog.findViewById(R.id.no_chances_left);

        gameOverCurrentScoreText =(TextView) gameOverDialog.findViewById(R.id.current_score_dialog);
        gameOverHighScoreText = (TextView) gameOverDialog.findViewById(R.id.high_score_dialog);
        highScoreMessageText = (TextView) gameOverDialog.findViewById(R.id.high_score_dialog_text);




Log.e(TAG,"results length"+moneyBasket.length);

    }

    /**
     * Locks or unlocks the share, leaderboard, achievements and like buttons and sets their alpha;
     * the start and sign-in buttons are handled elsewhere.
     */
    private void setControlsState(boolean enabled,float alpha) {
        shareButton.setClickable(enabled);
        leaderBoardButton.setClickable(enabled);
        achievementsButton.setClickable(enabled);
        likeButton.setClickable(enabled);
        shareButton.setAlpha(alpha);
        leaderBoardButton.setAlpha(alpha);
        achievementsButton.setAlpha(alpha);
        likeButton.setAlpha(alpha);

    }


    /**
     * Reshuffles the permutation and repaints each slot i with the drawable of tile
     * shuffledIndices.get(i), then reposts itself at the current shuffleDelay. E.g. if the list
     * becomes [3, 0, ...], slot 0 now shows five thousand, and a stop on slot 0 scores tile 3.
     */
    Runnable shuffleRunnable = new Runnable() {
        @Override
        public void run() {
            Collections.shuffle(shuffledIndices);
            for (int index = 0;index< moneyImages.length;index++){
                moneyImages[index].setImageResource(moneyDrawables[shuffledIndices.get(index)]);
            }
            for (int index = 0;index<shuffledIndices.size(); index++){
                Log.e("num\t"+index,""+shuffledIndices.get(index));

            }
            // It reposts on whichever level handler exists; level 1 never posts this runnable.
            if (level == 2){
                levelTwoHandler.postDelayed(this, shuffleDelay);
            }
            if (level == 3){
                levelThreeHandler.postDelayed(this, shuffleDelay);
            }
        }
    };
    /**
     * Milliseconds between highlight and shuffle ticks: 1000 until the first start, then set from
     * chances on every start and replay.
     */
    long shuffleDelay = 1000;
    /**
     * Moves the highlight border to a random slot every shuffleDelay ms and keeps reposting itself
     * until a stop, onPause or onDestroy removes it.
     */
    Runnable highlightRunnable = new Runnable() {

        @Override
        public void run() {
            // nextInt(9) plus 0 gives 0..8 inclusive, one value per tile slot.
            randomImageIndex  = new Random().nextInt( (8 - 0) + 1) + 0;
            Log.e(TAG,"random num"+randomImageIndex);
            // Every other slot gets the normal border, so exactly one slot is marked at a time.
            for(int i = 0; i<imageIds.length;i++){
                if (i == randomImageIndex){
                    moneyImages[i].setBackgroundResource(R.drawable.money_border);
                }
                else{
                    moneyImages[i].setBackgroundResource(R.drawable.normal_border);
                }

            }
            // The start tap disabled the button; enabling it only on the first tick means a stop
            // can never come before a slot has been highlighted.
            if (startEnabled) {
                startButton.setAlpha(1.0f);
                startButton.setClickable(true);
                startEnabled = false;
            }
            highlightHandler.postDelayed(this, shuffleDelay);
        }
    };



    /**
     * The start button toggles: a tap while idle starts the loops, and a tap while running stops
     * them and scores the highlighted tile, or ends the game when no chances remain. The other
     * cases open Games screens, the store, sharing, sign-in and help toasts.
     */
    @Override
    public void onClick(View v) {
switch (v.getId()){
    case R.id.start_button:

        if (GameManager.getInstance().getSettings(this).isSoundsEnabled()) {
            soundPool.play(clickSoundId, 1, 1, 1, 0, 1f);
        }
        // A record is made on every tap of this button; the one made by the stop tap is the one
        // filled in and kept.
        currentRound = new HighScore();
        if (!gameStarted){
            gameStarted = true;

        }
if (!isRunning){
    // Side buttons are dimmed and the start button stays disabled until the first highlight tick,
    // so the earliest stop comes 200 ms plus one shuffleDelay after the tap; with 30 chances that
    // is 200 + 600 = 800 ms.
    setControlsState(false,0.5f);
    isRunning = true;
    startButton.setAlpha(0.5f);
    startButton.setClickable(false);

    Handler startHandler = new Handler();
// After 200 ms this resumes the music and starts the loops at a speed set by the chances left.
startHandler.postDelayed(new Runnable() {
    @Override
    public void run() {


        if (GameManager.getInstance().getSettings(NewMainScreen.this).isBackgroundMusicOn()){
            if (mediaPlayer != null) {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            }
        }

// Delay bands: above 25 gives 600 ms, 20..25 gives 500, 15..19 gives 400, 10..14 gives 300 and
// below 10 gives 200; e.g. 18 chances gives 400 ms. Ad bonuses can push chances above 30, which
// still maps to 600.
if (chances > 25){
    shuffleDelay = 600;
}
        else if (chances <= 25 && chances >= 20){
            shuffleDelay =500;
        }
        else if (chances <= 20 && chances >= 15){
            shuffleDelay =400;
        }
        else if (chances <= 15 && chances >= 10){
            shuffleDelay =300;
        }
        else{
            shuffleDelay =200;
        }
            highlightHandler.postDelayed(highlightRunnable, shuffleDelay);
            // Level 2 shuffles the pictures, while level 3 also starts every spin; both reuse
            // shuffleRunnable on their own handler.
            if (level == 2 && levelTwoHandler != null){
                levelTwoHandler.postDelayed(shuffleRunnable, shuffleDelay);
            }
            if (level == 3 && levelThreeHandler != null){
                for (int index = 0;index<rotationAnimators.length;index++){
                    rotationAnimators[index].start();

                }

                levelThreeHandler.postDelayed(shuffleRunnable, shuffleDelay);
            }

    }

},200);

    // From here the same button acts as stop, which the new image shows.
    startButton.setImageResource(R.drawable.stop_button);
    }else {

    // Stop: restores the controls, leaves startEnabled true for the next start, pauses the music
    // and removes the loops so the last highlighted slot stays in place.
    setControlsState(true,1.0f);
    startButton.setAlpha(1.0f);
    startButton.setClickable(true);
    startEnabled = true;
    if (mediaPlayer != null) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }
    isRunning = false;
    startButton.setImageResource(R.drawable.start_button);

    if (highlightHandler != null){
        highlightHandler.removeCallbacks(highlightRunnable);

    }
        if (level == 2 && levelTwoHandler != null){
            levelTwoHandler.removeCallbacks(shuffleRunnable);

        }
        // Cancelled spins stay at whatever angle they had reached.
        if (level == 3){
            for (int index = 0;index<rotationAnimators.length;index++){
                rotationAnimators[index].cancel();
            }
            if (levelThreeHandler != null){

        levelThreeHandler.removeCallbacks(shuffleRunnable);

    }}
Log.e(TAG,"inside show result"+chances);
            Log.e(TAG,"chances left are:\t"+chances);
// on the shuffling levels the highlighted slot maps to the shuffled money index
if (level == 2 || level == 3) {
    randomImageIndex = shuffledIndices.get(randomImageIndex);
}
            // With chances left, this stop is scored; at 0 it is the stop after the last chance,
            // and the else branch ends the game.
            if (chances > 0) {

// Stores the chance number this stop used before the decrement, e.g. 30 for the first stop of a
// game.
currentRound.chance = chances;
                chances--;
            chancesLeftText.setText(chances+"");
                Log.e(TAG,"coming inside if"+chances);

                // Tiles 0, 5 and 6 pay nothing, so every other tile tries the first-earnings
                // achievement; every Games call in this method is skipped while the client is
                // disconnected.
                if (randomImageIndex != 0 && randomImageIndex != 5 && randomImageIndex != 6) {
                    if (googleApiClient.isConnected()) {
                        Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_started_earning_money));

                    }
                }


                // The one-lakh preference flag is written only while connected, together with its
                // achievement.
                if (randomImageIndex == 7) {
                    if (googleApiClient.isConnected()) {
                        Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_first_time_one_lakh));
GameManager.getInstance().getSettings(this).preferences.edit().putBoolean("first_time_earned_one_lakh",true).commit();

                    }


                }

                // The round is recorded with no amount; the two extra chances, the per-game video
                // count and the video counters are applied only when the StartApp video reports
                // completion, after this click has returned.
                if (randomImageIndex == 5){
                    currentRound.name = "Video add + 2 chances";
                    currentRound.bonusChances = 0;
                    currentRound.amount = 0;
                    // Requests a rewarded video and shows it as soon as one arrives; a failed
                    // request only shows a toast, so no chances are added.
                    startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {

                        @Override
                        public void onReceiveAd(Ad ad) {
                            // start video ad display
                            startAppAd.showAd();
                        }


                        @Override
                        public void onFailedToReceiveAd(Ad ad) {
                            Toast.makeText(getApplicationContext(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                        }

                    });
                    startAppAd.setVideoListener(new VideoListener() {
                        @Override
                        public void onVideoCompleted() {
                            currentRound.bonusChances = 2;
                            Toast.makeText(getApplicationContext(),"Two chances added successfully!",Toast.LENGTH_SHORT).show();
                            chances += 2;
                            chancesLeftText.setText(chances+"");
                            videoCount++;
                            videoCountText.setText(videoCount+"");
                            // Thirty completed videos in one game try the achievement; videoCount
                            // restarts at 0 at game over.
                            if (videoCount == 30){
                                if (googleApiClient.isConnected()) {
                                        Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_beat_me_if_you_can__rewarded_video));

                                }
                            }
                            // Every counter here follows one rule: bump the field, write it while
                            // the stored value is below the threshold, and once the stored value
                            // has reached it, try the achievement on each later hit instead. E.g.
                            // stored 999 for a thousand-counter: this hit writes 1000, and the
                            // next hit finds 1000 not below 1000 and unlocks.
                            videoAddThousandTimes ++;
                            if (GameManager.getInstance().getSettings(getApplicationContext()).getRingStoppedAtVideoAddThousandTimes() < 1000) {
                                GameManager.getInstance().getSettings(getApplicationContext()).preferences.edit().putInt("ring_stopped_at_videoadd_thousand_times", videoAddThousandTimes).commit();
                            } else if (googleApiClient.isConnected()) {
                                Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_its_thousands_time__rewarded_video__2_chances));
                            }
                            videoAddHundredTimes ++;
                            if (GameManager.getInstance().getSettings(getApplicationContext()).getRingStoppedAtVideoAddHundredTimes() < 100) {
                                GameManager.getInstance().getSettings(getApplicationContext()).preferences.edit().putInt("ring_stopped_at_videoadd_hundred_times", videoAddHundredTimes).commit();
                            } else if (googleApiClient.isConnected()) {
                                Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_its_hundreds_time__rewarded_video__2_chances));
                            }
                        }
                    });

                }
                // The extra chance, the counters and the per-game count are granted only when an
                // interstitial is already loaded; otherwise the round is still recorded with no
                // bonus.
                if (randomImageIndex == 6){
                    currentRound.name = "Interestial add + 1 chance";
                    currentRound.bonusChances = 0;
                    currentRound.amount = 0;
                    if (interstitialAd.isLoaded()) {
                        interstitialAddThousandTimes++;
                        if (GameManager.getInstance().getSettings(this).getRingStoppedAtInterstitialAddThousandTimes() < 1000) {
                            GameManager.getInstance().getSettings(this).preferences.edit().putInt("ring_stopped_at_interestialadd_thousand_times", interstitialAddThousandTimes).commit();
                        } else if (googleApiClient.isConnected()) {
                            Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_its_thousands_time__advertisement__chance));
                        }
                        interstitialAddHundredTimes++;
                        if (GameManager.getInstance().getSettings(this).getRingStoppedAtInterstitialAddHundredTimes() < 100) {
                            GameManager.getInstance().getSettings(this).preferences.edit().putInt("ring_stopped_at_interestialadd_hundred_times", interstitialAddHundredTimes).commit();
                        } else if (googleApiClient.isConnected()) {
                            Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_its_hundreds_time__advertisement__chance));
                        }

                        interstitialCount++;
                        interstitialCountText.setText(interstitialCount + "");
                        if (interstitialCount == 30){
                            if (googleApiClient.isConnected()) {
                                Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_beat_me_if_you_can__interstial_adds));
                            }
                        }
                        currentRound.bonusChances = 1;
                        Log.e(TAG, "interstial add now loaded");
                        // The chance is added and shown before the ad is displayed.
                        chances++;
                        chancesLeftText.setText(chances + "");
                        interstitialAd.show();
                    }

                }


                // The pirate empties the score. A score of 0, or 50 or less, is cleared at once
                // and break leaves the whole switch, so nothing after this if-chain runs for this
                // stop; larger scores count down in about 50 ticks through scoreCountRunnable.
                if (randomImageIndex == 0) {
                    if (vibrator != null){
                        vibrator.vibrate(300);
                    }
                    currentRound.name = "Pirate";
                    currentRound.bonusChances = 0;
                    currentRound.amount = 0;

                    if (GameManager.getInstance().getSettings(this).isSoundsEnabled()) {
                        soundPool.play(pirateSoundId, 1, 1, 1, 0, 1f);
                    }
                    if (currentScore == 0){
                        break;
                    }else if (currentScore <= 50){
                        currentScore = 0;
                        currentScoreText.setText(currentScore+"");
                        break;
                    }
                    else {
                        // The step is a fiftieth of the score, truncated, e.g. 10000 gives -200;
                        // countTarget -1 switches the runnable to count-down mode.
                        countStep = -(currentScore/50);
                        countTarget = -1;
                        countHandler.postDelayed(scoreCountRunnable, 1);
                    }
                } else {

                    // Target for the count-up; for the 0-value ad tiles it equals the current
                    // score and nothing is posted, and amount 1 is added directly below.
                    countTarget = currentScore + moneyValues[randomImageIndex];
                }

                // From here tiles are matched by amount, so each branch fires for exactly one tile
                // index: 4, 1, 3, 2, 8 and 7 in turn.
                if (moneyValues[randomImageIndex] == 1) {
                    // The one-tile feeds a counter with a 100000 threshold besides its thousand
                    // and hundred counters.
                    oneOneLakhTimes++;

                    oneThousandTimes++;
                    if (GameManager.getInstance().getSettings(this).getRingStoppedAtOneThousandTimes() < 1000){
                        GameManager.getInstance().getSettings(this).preferences.edit().putInt("ring_stopped_at_one_thousand_times",oneThousandTimes).commit();
                    }
                    else   if (googleApiClient.isConnected()) {
                        Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_its_thousands_time__rs__1));
                    }
                    oneHundredTimes++;
                    if (GameManager.getInstance().getSettings(this).getRingStoppedAtOneHundredTimes() < 100){
                        GameManager.getInstance().getSettings(this).preferences.edit().putInt("ring_stopped_at_one_hundred_times",oneHundredTimes).commit();
                    }
                    else   if (googleApiClient.isConnected()) {
                        Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_its_hundreds_time__rs__1));
                    }
                    if (GameManager.getInstance().getSettings(this).getRingStoppedAtOneOneLakhTimes()< 100000) {
                        GameManager.getInstance().getSettings(this).preferences.edit().putInt("ring_stopped_at_one_onelakh_times", oneOneLakhTimes).commit();
                    }
                    else {
                        if (googleApiClient.isConnected()){
                            Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_change_is_very_important));
                        }
                    }

                    currentRound.name = "One";
                    currentRound.bonusChances = 0;
                    currentRound.amount = 1;
                    Log.e(TAG, "one");
                    // Amount 1 is too small to animate, so it is added and shown directly.
                    currentScore += 1;
                    currentScoreText.setText(currentScore + "");
                }
                // Thousand keeps its thousand and hundred counters, plays the coin sound and
                // counts up in 50 ticks of 20.
                if (moneyValues[randomImageIndex] == 1000) {
                    thousandThousandTimes++;
                    if (GameManager.getInstance().getSettings(this).getRingStoppedAtThousandThousandTimes() < 1000){
                        GameManager.getInstance().getSettings(this).preferences.edit().putInt("ring_stopped_at_thousand_thousand_times",thousandThousandTimes).commit();
                    }
                    else   if (googleApiClient.isConnected()) {
                        Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_why_cant_you_become_a_millionaire));
                    }
                    thousandHundredTimes++;
                    if (GameManager.getInstance().getSettings(this).getRingStoppedAtThousandHundredTimes() < 100){
                        GameManager.getInstance().getSettings(this).preferences.edit().putInt("ring_stopped_at_thousand_hundred_times",thousandHundredTimes).commit();
                    }
                    else   if (googleApiClient.isConnected()) {
                        Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_its_hundreds_time__1000));
                    }

                    currentRound.name = "Thousand";
                    currentRound.bonusChances = 0;
                    currentRound.amount = 1000;
                    Log.e(TAG, "1000");
                    if (GameManager.getInstance().getSettings(this).isSoundsEnabled()) {
                        soundPool.play(coinSoundId, 1, 1, 1, 0, 1f);
                    }
                    countStep = 20;
                    countHandler.postDelayed(scoreCountRunnable, 1);

                }

                // Five thousand keeps three counters, with thresholds 1000, 100 and 5000.
                if (moneyValues[randomImageIndex] == 5000) {
                    fiveThousandFiveThousandTimes++;
                    fiveThousandThousandTimes++;
                    if (GameManager.getInstance().getSettings(this).getRingStoppedAtFiveThousandThousandTimes() < 1000) {
                        GameManager.getInstance().getSettings(this).preferences.edit().putInt("ring_stopped_at_fivethousand_thousand_times", fiveThousandThousandTimes).commit();
                    } else if (googleApiClient.isConnected()) {
                        Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_its_thousands_time__5_000));
                    }
                    fiveThousandHundredTimes++;
                    if (GameManager.getInstance().getSettings(this).getRingStoppedAtFiveThousandHundredTimes() < 100) {
                        GameManager.getInstance().getSettings(this).preferences.edit().putInt("ring_stopped_at_fivethousand_hundred_times", fiveThousandHundredTimes).commit();
                    } else if (googleApiClient.isConnected()) {
                        Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_its_hundreds_time__5000));
                    }
                    if (GameManager.getInstance().getSettings(this).getRingStoppedAtFiveThousandFiveThousandTimes() < 5000) {
                        GameManager.getInstance().getSettings(this).preferences.edit().putInt("ring_stopped_at_fivethousand_fivethousand_times", fiveThousandFiveThousandTimes).commit();
                    } else if (googleApiClient.isConnected()) {
                        Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_i_love_you__5000));
                    }

                    currentRound.name = "Five Thousand";
                    currentRound.bonusChances = 0;
                    currentRound.amount = 5000;
                    Log.e(TAG, "5000");
                    if (GameManager.getInstance().getSettings(this).isSoundsEnabled()) {
                        soundPool.play(coinSoundId, 1, 1, 1, 0, 1f);
                    }
                    countStep = 100;
                    countHandler.postDelayed(scoreCountRunnable, 1);
                }

                // Ten thousand keeps three counters; the third, with threshold 10000, lives under
                // the raw preferences key read in onCreate.
                if (moneyValues[randomImageIndex] == 10000) {
                    tenThousandCount++;
                    tenThousandThousandTimes++;
                    if (GameManager.getInstance().getSettings(this).getRingStoppedAtTenThousandThousandTimes() < 1000) {
                        GameManager.getInstance().getSettings(this).preferences.edit().putInt("ring_stopped_at_tenthousand_thousand_times", tenThousandThousandTimes).commit();
                    } else if (googleApiClient.isConnected()) {
                        Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_its_thousands_time__10_000));
                    }
                    tenThousandHundredTimes++;
                    if (GameManager.getInstance().getSettings(this).getRingStoppedAtTenThousandHundredTimes() < 100) {
                        GameManager.getInstance().getSettings(this).preferences.edit().putInt("ring_stopped_at_tenthousand_hundred_times", tenThousandHundredTimes).commit();
                    } else if (googleApiClient.isConnected()) {
                        Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_its_hundreds_time__10_000));
                    }
                    if (GameManager.getInstance().getSettings(this).preferences.getInt("ring_stopped_at_tenthousand_tenthousand_times", 0) < 10000) {
                        GameManager.getInstance().getSettings(this).preferences.edit().putInt("ring_stopped_at_tenthousand_tenthousand_times", tenThousandCount).commit();
                    } else if (googleApiClient.isConnected()) {
                        Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_why_cant_you_beat_me__10_000));
                    }

                    currentRound.name = "Ten thousand";
                    currentRound.bonusChances = 0;
                    currentRound.amount = 10000;
                    Log.e(TAG, "5000");
                    if (GameManager.getInstance().getSettings(this).isSoundsEnabled()) {
                        soundPool.play(coinSoundId, 1, 1, 1, 0, 1f);
                    }
                    countStep = 200;
                    countHandler.postDelayed(scoreCountRunnable, 1);
                }


                // Fifty thousand keeps only the thousand and hundred counters.
                if (moneyValues[randomImageIndex] == 50000) {

                    fiftyThousandThousandTimes++;
                    if (GameManager.getInstance().getSettings(this).getRingStoppedAtFiftyThousandThousandTimes() < 1000) {
                        GameManager.getInstance().getSettings(this).preferences.edit().putInt("ring_stopped_at_fiftythousand_thousand_times", fiftyThousandThousandTimes).commit();
                    } else if (googleApiClient.isConnected()) {
                        Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_its_thousands_time__50_000));
                    }
                    fiftyThousandHundredTimes++;
                    if (GameManager.getInstance().getSettings(this).getRingStoppedAtFiftyThousandHundredTimes() < 100) {
                        GameManager.getInstance().getSettings(this).preferences.edit().putInt("ring_stopped_at_fiftythousand_hundred_times", fiftyThousandHundredTimes).commit();
                    } else if (googleApiClient.isConnected()) {
                        Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_its_hundreds_time__50_000));
                    }

                    currentRound.name = "Fifty Thousand";
                    currentRound.bonusChances = 0;
                    currentRound.amount = 50000;
                    Log.e(TAG, "50000");
                    if (GameManager.getInstance().getSettings(this).isSoundsEnabled()) {
                        soundPool.play(coinSoundId, 1, 1, 1, 0, 1f);
                    }
                    countStep = 1000;
                    countHandler.postDelayed(scoreCountRunnable, 1);
                }

                // The 100000-threshold counter is written through the settings setter rather than
                // a raw preferences key.
                if (moneyValues[randomImageIndex] == 100000) {

                    oneLakhOneLakhTimes++;
                    oneLakhThousandTimes++;
                    if (GameManager.getInstance().getSettings(this).getRingStoppedAtOneLakhThousandTimes() < 1000) {
                        GameManager.getInstance().getSettings(this).preferences.edit().putInt("ring_stopped_at_onelakh_thousand_times", oneLakhThousandTimes).commit();
                    } else if (googleApiClient.isConnected()) {
                        Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_its_thousands_time__1_lakh));
                    }
                    oneLakhHundredTimes++;
                    if (GameManager.getInstance().getSettings(this).getRingStoppedAtOneLakhHundredTimes() < 100) {
                        GameManager.getInstance().getSettings(this).preferences.edit().putInt("ring_stopped_at_onelakh_hundred_times", oneLakhHundredTimes).commit();
                    } else if (googleApiClient.isConnected()) {
                        Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_its_hundreds_time__1_lakh));
                    }

                    if (GameManager.getInstance().getSettings(this).getRingStoppedAtOneLakhOneLakhTimes() < 100000) {
                        GameManager.getInstance().getSettings(this).setRingStoppedAtOneLakhOneLakhTimes(oneLakhOneLakhTimes);
                    } else if (googleApiClient.isConnected()) {
                        Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_why_cant_you_become_a_billionaire));
                    }

                    currentRound.name = "One Lakh";
                    currentRound.bonusChances = 0;
                    currentRound.amount = 100000;
                    Log.e(TAG, "100000");
                    if (GameManager.getInstance().getSettings(this).isSoundsEnabled()) {
                        soundPool.play(winSoundId, 1, 1, 1, 0, 1f);
                    }
                    // Step 2000 over 100000 is again 50 ticks; the first tick is posted 2 ms out.
                    countStep = 2000;
                    countHandler.postDelayed(scoreCountRunnable, 2);

                }

                // roundResults keeps the recorded rounds in stop order and becomes the children of
                // the saved record at game over.
                roundResults.add(currentRound);


            }
            else {
                // Game over: the fresh round from this tap becomes the root record with this
                // game's rounds as children, and the per-game ad counts restart at 0.
                Log.e(TAG,"high score list size"+roundResults.size());
                currentRound.children = roundResults;
                interstitialCount = 0;
                videoCount = 0;
                interstitialCountText.setText(interstitialCount+"");
                videoCountText.setText(videoCount+"");

                // Only a strictly higher score is saved, both as the JSON record and as the
                // number, each under keys for level 1, level 2 or any other level.
                if (currentScore > bestScore) {
                    bestScore = currentScore;


                    Gson gson = new Gson();

                    // Serialised here, before roundResults is cleared further down; children is
                    // the same list object, so the stored JSON is what keeps this game's rounds.
                    String json = gson.toJson(currentRound);
                    if (level == 1){
                    GameManager.getInstance().getSettings(this).preferences.edit().putString("best_score_in_menu", json).commit();
                    }else if (level == 2){
                        GameManager.getInstance().getSettings(this).preferences.edit().putString("best_score_in_leveltwo", json).commit();

                    }
                    else {
                        GameManager.getInstance().getSettings(this).preferences.edit().putString("best_score_in_levelthree", json).commit();

                    }
                    // The toast and the best-score label change only on a strictly higher score.
                    Toast.makeText(this, "New high score!", Toast.LENGTH_SHORT).show();
                    bestScoreText.setText("" + bestScore);
                    if (level == 1){
                        GameManager.getInstance().getSettings(this).preferences.edit().putInt("best_score",bestScore).commit();
                    }
                    else if (level == 2){
                        GameManager.getInstance().getSettings(this).preferences.edit().putInt("level_two_best_score",bestScore).commit();

                    }
                    else{
                        GameManager.getInstance().getSettings(this).preferences.edit().putInt("level_three_best_score",bestScore).commit();

                    }
                }
                    // Runs for a new best and for a tie with the old one; e.g. a best of 500000
                    // and a game ending at 500000 submits to the leaderboard and blinks the
                    // message without saving anything.
                    if (currentScore == bestScore) {
                        if (googleApiClient.isConnected()) {
                            if (level == 1) {
                                Games.Leaderboards.submitScore(googleApiClient, getString(R.string.leaderboard_worlds_richest_persons__level1), currentScore);
                                // A best of at least 2000000 on level 1 or 2 tries to unlock the
                                // next level's achievement; level 3 only submits its score.
                                if (bestScore >= 2000000){
                                    Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_level_2_unlocked));
                                }
                            }else if (level == 2){
                                Games.Leaderboards.submitScore(googleApiClient, getString(R.string.leaderboard_worlds_richest_persons__level2), currentScore);
                                if (bestScore >= 2000000){
                                    Games.Achievements.unlock(googleApiClient, getString(R.string.achievement_level_3_unlocked));
                                }

                                }
                            else {
                                Games.Leaderboards.submitScore(googleApiClient, getString(R.string.leaderboard_worlds_richest_persons__level3), currentScore);
                            }
                            }
                        highScoreMessageText.setText(getResources().getString(R.string.new_high_score));
                        // 50 ms fades, reversed without end, make the message blink until exit or
                        // replay cancels it.
                        blinkAnimation = new AlphaAnimation(0.0f, 1.0f);
                        blinkAnimation.setDuration(50);
                        blinkAnimation.setStartOffset(20); //You can manage the blinking time with this parameter
                        blinkAnimation.setRepeatMode(Animation.REVERSE);
                        blinkAnimation.setRepeatCount(Animation.INFINITE);
                        highScoreMessageText.startAnimation(blinkAnimation);
                        if (GameManager.getInstance().getSettings(this).isSoundsEnabled()) {
                            soundPool.play(highScoreSoundId, 1, 1, 1, 0, 1f);
                        }
                    }
                    else{
                        // Without a new or tied best, the dialog shows the plain high-score
                        // caption.
                        highScoreMessageText.setText(getResources().getString(R.string.high_score_text));

                    }


                // The dialog shows this game's final score and the possibly updated best.
                gameOverCurrentScoreText.setText(String.valueOf(currentScore));
                gameOverHighScoreText.setText(String.valueOf(bestScore));
                // Both listeners are set again on each game over and act on the same dialog.
                exitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (blinkAnimation != null){
                            blinkAnimation.cancel();
                        }
                        // Exit closes the whole screen as well as the dialog.
                        finish();
                        gameOverDialog.cancel();

                    }
                });
                // Replay restarts the loop at once, without the 200 ms delay. It runs only after
                // the reset lines below, so chances is 30 again and the delay chosen here is
                // always 600 ms.
                replayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // isRunning is set so the next start-button tap is taken as a stop.
                        gameOverDialog.cancel();
                        isRunning = true;
                        if (blinkAnimation != null){
                            blinkAnimation.cancel();
                        }

                                if (GameManager.getInstance().getSettings(NewMainScreen.this).isBackgroundMusicOn()) {
                                    if (mediaPlayer != null) {
                                        if (!mediaPlayer.isPlaying()) {
                                            mediaPlayer.start();
                                        }
                                    }
                                }
                                if (chances > 25) {
                                    shuffleDelay = 600;
                                } else if (chances <= 25 && chances >= 20) {
                                    shuffleDelay = 500;
                                } else if (chances <= 20 && chances >= 15) {
                                    shuffleDelay = 400;
                                } else if (chances <= 15 && chances >= 10) {
                                    shuffleDelay = 300;
                                } else {
                                    shuffleDelay = 200;
                                }
                                highlightHandler.postDelayed(highlightRunnable, shuffleDelay);
                                if (level == 2 && levelTwoHandler != null) {
                                    levelTwoHandler.postDelayed(shuffleRunnable, shuffleDelay);
                                }
                                if (level == 3 && levelThreeHandler != null) {

                                    for (int index = 0; index < rotationAnimators.length; index++) {
                                        rotationAnimators[index].start();
                                    }

                                    levelThreeHandler.postDelayed(shuffleRunnable, shuffleDelay);
                                }
                        // The button shows stop again, matching isRunning.
                        startButton.setImageResource(R.drawable.stop_button);

                    }
                });
                // The dialog is shown first; score, chances and history are then reset so replay
                // begins a fresh game.
                gameOverDialog.show();
                roundResults.clear();
                currentScoreText.setText("0");
                currentScore = 0;
                chances = 30;
                chancesLeftText.setText(chances+"");

            }
        }

        break;
    // Leaderboards and achievements open only while connected, and taps while disconnected do
    // nothing; their request codes 2 and 1 get no handling in onActivityResult.
    case R.id.leader_board_button:

        if (googleApiClient.isConnected()) {
            startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(googleApiClient),2 );
        }
        break;

    case R.id.achivements_button:
        if (googleApiClient.isConnected()) {
            startActivityForResult(Games.Achievements.getAchievementsIntent(googleApiClient),1 );
        }
        break;


    // Opens the store page through the market scheme, falling back to the web address when no app
    // handles that scheme.
    case R.id.like_it_button:
Log.e(TAG,"package name"+getPackageName());
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException exception) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        break;
    // Shares a text message followed by the store link through a chooser.
    case R.id.share_it_button:
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Catch Coins - cash game");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_message)+"\n"+"https://play.google.com/store/apps/details?id="+getPackageName());
        startActivityForResult(Intent.createChooser(sharingIntent, "Share With Your Friends"),1100);
        break;

    case R.id.sign_in_button:
        // start the asynchronous sign in flow
        signInRequested = true;
        // signInRequested makes the next onConnectionFailed try a resolution even after the
        // automatic first attempt has been used up.
        googleApiClient.connect();
        break;
    // The two count labels only explain how the 30-ad achievements are reached.
    case R.id.no_of_video_adds:
        Toast.makeText(this,"Stop ring at Video Add + 2 chances atleast 30 times in one game to unlock video adds",Toast.LENGTH_LONG).show();



        break;
    case R.id.no_of_interestial_adds:
Toast.makeText(this,"Stop ring at Add + 1 chance atleast 30 times in one game to unlock interestial adds",Toast.LENGTH_LONG).show();

        }

}

    @Override
    protected void onDestroy() {
        Log.e(TAG,"ondestroy");


        // Removing the posted runnables keeps the loops from touching views after the activity is
        // gone; the level-3 spins, the music and the sounds end with it.
        if (bannerAdView != null){
            bannerAdView.destroy();


        }
        if (highlightHandler != null) {
            highlightHandler.removeCallbacks(highlightRunnable);
            highlightHandler = null;
        }
        if (levelTwoHandler != null) {
            levelTwoHandler.removeCallbacks(shuffleRunnable);
            levelTwoHandler = null;
        }
        if (levelThreeHandler != null) {
            levelThreeHandler.removeCallbacks(shuffleRunnable);
            levelThreeHandler = null;
            // The non-null levelThreeHandler check doubles as the level-3 check, so the null
            // animator entries of the other levels are not touched.
            for (int index = 0;index<rotationAnimators.length;index++){
                rotationAnimators[index].cancel();
            }
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // soundPool is created on every path of onCreate, so it is released without a null check.
        soundPool.release();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Log.e(TAG,"onpause");

        // The highlight and level loops are removed here, and onResume posts them again while a
        // spin runs. Ads are paused until resume, music until the next start.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        if (highlightHandler != null){
        highlightHandler.removeCallbacks(highlightRunnable);
        }
        if (levelTwoHandler != null) {
            levelTwoHandler.removeCallbacks(shuffleRunnable);
        }
        if (levelThreeHandler != null) {
            levelThreeHandler.removeCallbacks(shuffleRunnable);
        }
        if (mediaPlayer != null) {

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        if (startAppAd != null)
        startAppAd.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG,"resume");
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        if (startAppAd != null)
        startAppAd.onResume();
        // Reposts only while a spin was running at pause time; each level handler exists only for
        // its level, so the matching loop resumes.
        if (isRunning && highlightHandler != null) {
            highlightHandler.postDelayed(highlightRunnable, shuffleDelay);
            if (levelTwoHandler != null) {
                levelTwoHandler.postDelayed(shuffleRunnable, shuffleDelay);
            }
            if (levelThreeHandler != null) {
                levelThreeHandler.postDelayed(shuffleRunnable, shuffleDelay);
            }
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(TAG,"onrestart");

    }

    @Override
    public void onBackPressed() {
        // Leaves directly only when idle with exactly 30 chances, e.g. before the first stop of a
        // game; otherwise it shows the confirm dialog and a toast with the chances left.
        if (!isRunning && chances == 30){
            super.onBackPressed();
            Log.e(TAG,"onbackpressed");
            startAppAd.onBackPressed();
        }
        else{
        chancesLeftDialog.show();
        // Yes closes the dialog and the screen, while no only closes the dialog.
        yesChancesLeftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chancesLeftDialog.cancel();
                finish();

            }
        });
        noChancesLeftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chancesLeftDialog.cancel();

            }
        });
            Toast.makeText(this,"You have\t"+chances+" chances left to complete this game!",Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e("NewMainScreen", "ondetachfromwidnow");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e("NewMainScreen", "onattachtowindow");
    }





    @Override
    public final void onConnected(final Bundle bundle) {
        // The sign-in button is hidden once connected, and onConnectionFailed shows it again.
        signInButton.setVisibility(View.GONE);
    }

    @Override
    public final void onConnectionSuspended(final int cause) {
        // A suspended connection is retried straight away.
        googleApiClient.connect();
    }

    @Override
    public final void onConnectionFailed(final ConnectionResult connectionResult) {
        Log.d(TAG, "onConnectionFailed(): attempting to resolve");

        // isSigningIn blocks a second resolution while one is in flight; onActivityResult clears
        // it.
        if (isSigningIn) {
            Log.d(TAG, "onConnectionFailed(): already resolving");
            return;
        }

        // Only the first automatic failure or an explicit sign-in tap tries to resolve; other
        // failures just show the button. Both flags are consumed, so one tap gives one attempt.
        if (this.signInRequested || this.firstConnectAttempt) {
            this.firstConnectAttempt = false;
            this.signInRequested = false;
            this.isSigningIn = true;

            // When no resolution could be started, the flag is cleared at once so a later tap can
            // try again.
            if (!BaseGameUtils.resolveConnectionFailure(this, this.googleApiClient, connectionResult, getString(R.string.signin_other_error))) {
                this.isSigningIn = false;
            }

        }
        this.signInButton.setVisibility(View.VISIBLE);

    }



    /**
     * Only the sign-in resolution result is handled; every other request code is just logged.
     */
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        Log.e(TAG, "request code"+requestCode+"\tresult code"+resultCode);
        // result of the sign-in resolution started from onConnectionFailed
        if (requestCode == 9001) {

            // Clearing both flags lets the next failure or tap start a fresh attempt.
            signInRequested = false;
            isSigningIn = false;

            if (resultCode == RESULT_OK) {
                // Ready to try to connect again.
                googleApiClient.connect();
                return;
            }

                Dialog dialog = null;
                // Any result other than RESULT_OK picks a dialog: three codes map to the library's
                // sign-in-failed, license-failed and misconfigured messages, and the rest,
                // cancellation included, use the Play services error dialog for the current
                // availability code, or a generic message when none is available.
                switch (resultCode) {
                    case 10002:
                        dialog = BaseGameUtils.makeSimpleDialog(this, getString(com.google.example.games.basegameutils.R.string.sign_in_failed));
                        break;

                    case 10003:
                        dialog = BaseGameUtils.makeSimpleDialog(this, getString(com.google.example.games.basegameutils.R.string.license_failed));
                        break;

                    case 10004:
                        dialog = BaseGameUtils.makeSimpleDialog(this, getString(com.google.example.games.basegameutils.R.string.app_misconfigured));
                        break;

                    default:
                        int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

                        dialog = GooglePlayServicesUtil.getErrorDialog(errorCode, this, requestCode);
                        if (dialog == null) {
                            Log.e("BaseGamesUtils", "No standard error dialog available. Making fallback dialog.");
                            dialog = BaseGameUtils.makeSimpleDialog(this, getString(R.string.signin_other_error));
                        }
                        break;
                }
                dialog.show();

        }
    }


}
