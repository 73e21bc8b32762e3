package com.brabenor.youjiang.model;

/**
 * A page of the users I have blocked: the same shape as a page of the users I follow.
 */
public class BlackListBeen extends FollowListBeen {
}
