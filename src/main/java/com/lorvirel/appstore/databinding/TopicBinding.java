/*
 * Base binding with no view fields that carries a TopicModel and an Integer position for
 * subclasses to set and bind; the position is boxed, so it stays null until assigned.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.TopicModel;

public abstract class TopicBinding extends ViewDataBinding {
  protected TopicModel topic;

  protected Integer position;

  protected TopicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
