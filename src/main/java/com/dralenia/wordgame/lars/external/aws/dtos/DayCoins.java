/*
 * Holds a day count since install and a coin total as a mutable bean. The no-argument constructor
 * and setters let it be filled field by field, and LambdaInterface passes it to WordGameSaveCoins.
 */
package com.dralenia.wordgame.lars.external.aws.dtos;

public class DayCoins {
    int daysSinceInstall, coins;

    public DayCoins(int daysSinceInstall, int coins) {
        this.daysSinceInstall = daysSinceInstall;
        this.coins = coins;
    }

    public DayCoins() {

    }

    public int getCoins() {
        return coins;
    }

    public int getDaysSinceInstall() {
        return daysSinceInstall;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setDaysSinceInstall(int daysSinceInstall) {
        this.daysSinceInstall = daysSinceInstall;
    }
}
