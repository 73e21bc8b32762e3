/*
 * Declares an empty public class with no fields or methods.
 */
package com.brabenor.youjiang.util.media;

public class LocalMediaLoader {
}
