package com.brabenor.youjiang.binding.command;

/**
 * An action taking one value, run by a BindingCommand.
 *
 * @param <T> type of the value
 */
public interface BindingConsumer<T> {
    void call(T t);
}
