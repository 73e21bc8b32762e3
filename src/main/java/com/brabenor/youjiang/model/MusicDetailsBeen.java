package com.brabenor.youjiang.model;

/**
 * Details of one background music track. WPTMusicSelectionFragment keeps a field of this type but
 * reads nothing from it yet, so no members are declared.
 */
public class MusicDetailsBeen {
}
