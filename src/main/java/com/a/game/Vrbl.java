/*
 * Holds game-wide static values: mutable state such as the layout offset POS_X/POS_Y that Store
 * adds to its draw positions, plus fixed constants.
 */
package com.a.game;

public class Vrbl {

    public static int State;
    public static float POS_X;
    public static float POS_Y;
    public static boolean isSoundOn;
    public static final int Width = 32;
    public static final int Height = 20;
    public static final int store = 4899;
    public static final int play = 18;
    public static final int Main = 52;
    public static int worldNo;

}
