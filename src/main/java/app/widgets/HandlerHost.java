package app.widgets;

import app.config.TypeSwitchingHandler;

/** Holds the gradient registrar a style panel hands its gradients to (TypeSwitchingHandler type 4). */
public class HandlerHost {
    public TypeSwitchingHandler handler;
}
