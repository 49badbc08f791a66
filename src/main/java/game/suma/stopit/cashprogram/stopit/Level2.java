/*
 * Shows nine cards and gives them their images in a new random order every 2 seconds. It stops
 * after six rounds or when back is pressed. A deck of indices 0 to 8 is the shared state: each
 * round, card i takes the image at deck position i, then the deck is reshuffled for the next
 * round. As a result, every round shows each image exactly once.
 */
package game.suma.stopit.cashprogram.stopit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import game.suma.stopit.cashprogram.R;

import java.util.ArrayList;
import java.util.Collections;

public class Level2 extends Activity {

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
     * Holds nulls until onCreate fills it from cardIds. cardIds, cards and cardImages share one
     * order and each has length 9.
     */
    private ImageView cards[] = {card1, card2, card3, card4, card5, card6, card7, card8, card9};
    private int[] cardImages = {R.drawable.pirate, R.drawable.thousand, R.drawable.tenthousand, R.drawable.fivethousand, R.drawable.one, R.drawable.videoadd2, R.drawable.interstialadd2, R.drawable.onelakh, R.drawable.fiftythousand};
    private ArrayList<Integer> deck = new ArrayList<Integer>();
    private Handler handler;
    private int flipCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.entire_main_game);
        for (int i = 0; i < cards.length; i++) {
            cards[i] = (ImageView) findViewById(cardIds[i]);

        }
        for (int i = 0; i < 9; i++) {

            deck.add(i);
        }
        // Shuffled here so the first round, 2 s after onCreate, already shows a random order.
        Collections.shuffle(deck);
        // Created on the main thread, so the runnable runs there. First run comes after 2000 ms.
        handler = new Handler();
        handler.postDelayed(shuffleRunnable, 2000);
    }

    Runnable shuffleRunnable = new Runnable() {
        @Override
        public void run() {
            // Counts rounds. The run that raises it to 6 doesn't repost, so the images change six
            // times, about 2, 4, 6, 8, 10 and 12 s after onCreate.
            flipCount = flipCount + 1;

            for (int i = 0; i < cards.length; i++) {

                cards[i].setImageResource(cardImages[deck.get(i)]);
            }
            Collections.shuffle(deck);
            for (int i = 0; i < deck.size(); i++) {
                Log.e("num\t" + i, "" + deck.get(i));
            }
            if (flipCount <= 5)
                handler.postDelayed(shuffleRunnable, 2000);
            else
                handler.removeCallbacks(shuffleRunnable);
        }
    };

    @Override
    public void onBackPressed() {
        // Stops a pending round so no image update runs after the screen is left by back.
        if (handler != null) {
            handler.removeCallbacks(shuffleRunnable);
        }
        handler = null;
        super.onBackPressed();
    }
}
