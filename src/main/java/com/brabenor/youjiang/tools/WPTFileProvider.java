/*
 * A FileProvider subclass with no added code; all behavior comes from androidx FileProvider.
 */
package com.brabenor.youjiang.tools;

import androidx.core.content.FileProvider;

public class WPTFileProvider extends FileProvider {


}
