package com.brabenor.youjiang.model;

/**
 * A page of the users I follow (RequestConfig.GENERAL_COMMENT_GET_FOLLOW_MY_LIST): the user rows of a craft-id / name
 * search.
 */
public class FollowListBeen extends SearchYJIDBean {
}
