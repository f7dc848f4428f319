/*
 * Collects page-switch actions on a stack; addAction(a, b) pushes a then b, so b pops first.
 */
package com.lansator.sportsapp.model;

import java.util.Stack;

public class SwitchMultiPageAction {

    private Stack<SwitchPageAction> actions = new Stack<>();

    public void addAction(SwitchPageAction... actions) {
        // A null array or null elements are skipped.
        if(actions == null) return;
        for (SwitchPageAction action : actions) {
            if(action != null) this.actions.push(action);
        }
    }

    public Stack<SwitchPageAction> getActions() {
        return actions;
    }
}
