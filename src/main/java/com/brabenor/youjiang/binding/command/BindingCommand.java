package com.brabenor.youjiang.binding.command;

/**
 * A view-model action that a layout binds to an event (click, text change, key): execute() runs a
 * BindingAction, execute(value) a BindingConsumer with the event's value.
 *
 * @param <T> type of the value passed by the event
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
