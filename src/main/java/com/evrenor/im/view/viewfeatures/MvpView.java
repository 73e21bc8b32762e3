/*
 * Empty interface with no methods, which ChatView extends as its base type.
 */
package com.evrenor.im.view.viewfeatures;

public interface MvpView {
}
