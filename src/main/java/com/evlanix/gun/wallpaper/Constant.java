/*
 * Mutable static state shared across the app: navigation flags, the chosen colour, and the theme
 * style derived from that colour.
 */
package com.evlanix.gun.wallpaper;

class Constant {
    public static Boolean isNavClicked = false;
    public static Boolean isToggle = true;
    public static int nav_clicked;
    public static int color = -12887656;
    public static int theme = R.style.AppTheme;
}
