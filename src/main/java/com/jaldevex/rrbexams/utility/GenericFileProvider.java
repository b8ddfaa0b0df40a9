/*
 * FileProvider subclass adding nothing; it inherits all behaviour unchanged.
 */
package com.jaldevex.rrbexams.utility;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
