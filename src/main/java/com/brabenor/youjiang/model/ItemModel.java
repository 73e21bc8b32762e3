/*
 * Entity subclass carrying a long id, an int image resource, a title, an image url and a height.
 */
package com.brabenor.youjiang.model;

public class ItemModel extends Entity {
    public long id;
    public int imgRes;
    public String title;
    public String imgUrl;
    public int height;
}
