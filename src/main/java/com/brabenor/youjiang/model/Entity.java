/*
 * Abstract serializable base that gives subclasses a public integer id and type.
 */
package com.brabenor.youjiang.model;

import java.io.Serializable;

public abstract class Entity implements Serializable {
    public int id;
    public int type;
}
