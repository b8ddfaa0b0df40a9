/*
 * Abstract base with no members, extended by DateModel, Footer and BannerAds.
 */
package com.jaldevex.rrbexams.model;

public abstract class Item {
}
