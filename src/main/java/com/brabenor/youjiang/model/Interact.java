/*
 * Interaction feed data: counts of new praises and new comments, plus a list of NewsBean entries.
 */
package com.brabenor.youjiang.model;

import java.util.List;

public class Interact {


    public int praiseNewNum;
    public int commentNewNum;
    public List<NewsBean> list;
}
