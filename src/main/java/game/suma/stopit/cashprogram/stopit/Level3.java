/*
 * Drives the same nine-card layout as Level2, but each card also rotates on an axis picked at
 * random in onCreate. The spins are ObjectAnimators started once and left running. Meanwhile a
 * main-thread Handler runnable reassigns card images from a shuffled index deck and reposts
 * itself. onBackPressed and onDestroy both remove the runnable, and onDestroy also cancels the
 * animators.
 */
package game.suma.stopit.cashprogram.stopit;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import game.suma.stopit.cashprogram.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Nine cards spin without end while their images reshuffle every 2 seconds until the screen is left.
 */
public class Level3 extends Activity {

    private int[] cardIds = {R.id.pirate, R.id.thousand, R.id.ten_thousand, R.id.five_thousand, R.id.one, R.id.video_add_two_chances, R.id.interstial_add_one_chance, R.id.one_lakh, R.id.fifty_thousand};
    private ImageView card1;
    private ImageView card2;
    private ImageView card3;
    private ImageView card4;
    private ImageView card5;
    private ImageView card6;
    private ImageView card7;
    private ImageView card8;
    private ImageView card9;
    /**
     * Holds nulls until onCreate looks up each view. spinners works the same way and is filled in
     * the same loop.
     */
    private ImageView cards[] = {card1, card2, card3, card4, card5, card6, card7, card8, card9};
    private int[] cardImages = {R.drawable.pirate, R.drawable.thousand, R.drawable.tenthousand, R.drawable.fivethousand, R.drawable.one, R.drawable.videoadd2, R.drawable.interstialadd2, R.drawable.onelakh, R.drawable.fiftythousand};
    private ObjectAnimator spin1;
    private ObjectAnimator spin2;
    private ObjectAnimator spin3;
    private ObjectAnimator spin4;
    private ObjectAnimator spin5;
    private ObjectAnimator spin6;
    private ObjectAnimator spin7;
    private ObjectAnimator spin8;
    private ObjectAnimator spin9;
    private ObjectAnimator spinners[] = {spin1,spin2,spin3,spin4,spin5,spin6,spin7,spin8,spin9};
    private ArrayList<Integer> deck = new ArrayList<Integer>();
    private Handler handler;
    /**
     * Holds the two entries 0 and 1. After a shuffle, the first entry chooses rotationY for 0 or
     * rotationX for 1.
     */
    private List<Integer> axisChoices = new ArrayList<Integer>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.entire_main_game);
        axisChoices.add(0);
        axisChoices.add(1);
        for (int i = 0; i < cards.length; i++) {
            cards[i] = (ImageView) findViewById(cardIds[i]);
            // pick a random rotation axis for each card
            Collections.shuffle(axisChoices);
            spinners[i] = ObjectAnimator.ofFloat(cards[i], axisChoices.get(0) == 0 ? "rotationY" : "rotationX", 0, 360);
            spinners[i].setDuration(2000);
            // 100000000 repeats of 2000 ms come to about 2e8 seconds, roughly six years of
            // spinning.
            spinners[i].setRepeatCount(100000000);
            // Each turn starts slowly and speeds up, then jumps back to 0 degrees for the next
            // repeat.
            spinners[i].setInterpolator(new AccelerateInterpolator());
            spinners[i].start();

        }
        for (int i = 0; i < 9; i++) {
            deck.add(i);
        }
        // A shuffle before the first run makes the initial image order random too.
        Collections.shuffle(deck);
        handler = new Handler();
        handler.postDelayed(shuffleRunnable,2000);

    }
    Runnable shuffleRunnable = new Runnable() {
        @Override
        public void run() {

            for (int i = 0; i < cards.length; i++) {
                // Card i shows cardImages[deck.get(i)]. Since deck is a permutation of 0 to 8, no
                // image repeats within a round.
                cards[i].setImageResource(cardImages[deck.get(i)]);
            }
            Collections.shuffle(deck);
            for (int i = 0; i < deck.size(); i++) {
                Log.e("num\t" + i, "" + deck.get(i));
            }
            // Reposts every time; only onBackPressed or onDestroy stops the cycle.
            handler.postDelayed(shuffleRunnable,2000);

        }
    };

    @Override
    public void onBackPressed() {
        handler.removeCallbacks(shuffleRunnable);
        // Cleared after removal so onDestroy's null check skips a second removal.
        handler = null;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // However the screen is left, neither the reshuffle nor the spins outlive it.
        if (handler != null) {
            handler.removeCallbacks(shuffleRunnable);
        }
        // Every slot was filled in onCreate, so each cancel reaches a live animator and stops it
        // where it is.
        for (int i = 0; i < spinners.length; i++) {
            spinners[i].cancel();
        }
        super.onDestroy();
    }
}
