/*
 * Holds the texts, current count and remaining stops for one statistics row.
 */
package game.suma.stopit.cashprogram.stopit;

public final class StatRow{
    String achievement;
    String ringStoppedText;
    int count;
    String needToStopText;
    int remaining;
}
