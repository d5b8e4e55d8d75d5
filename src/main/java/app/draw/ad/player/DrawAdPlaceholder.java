/*
 * Declares an empty public class in the player package with no declared members.
 */
package app.draw.ad.player;

public class DrawAdPlaceholder {
}
