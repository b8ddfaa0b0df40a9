/*
 * Empty Item subtype; only its class sets it apart from other entries.
 */
package com.jaldevex.rrbexams.model;

public class Footer extends Item {
}
