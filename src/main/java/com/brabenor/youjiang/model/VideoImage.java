package com.brabenor.youjiang.model;

/**
 * One picture or video of a local media Folder (its cover and its items). Nothing reads its
 * content yet, so it declares none.
 */
public class VideoImage {
}
