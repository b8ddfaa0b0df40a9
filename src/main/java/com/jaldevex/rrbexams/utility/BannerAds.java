/*
 * Empty Item subtype; only its class marks such an entry in Item lists.
 */
package com.jaldevex.rrbexams.utility;

import com.jaldevex.rrbexams.model.Item;

public class BannerAds extends Item {
}
