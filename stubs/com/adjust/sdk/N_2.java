// Stand-in for a shrunk Runnable of the Adjust SDK bundle (com.adjust.sdk.N_2): a deferred menu switch or event log.
package com.adjust.sdk;

import android.os.Bundle;
import app.ui.DispatchHolder;
import measurement.MeasurementCore;
import measurement.MeasurementSink;
import menu.MenuEntry;
import menu.MenuModel;
import menu.QueueEntry;

/** Kind 14 switches submenus after a hover; the event form logs an event on the worker. */
public class N_2 implements Runnable {
    private final DispatchHolder owner;
    private final Object a;
    private final Object b;
    private final Object c;
    private final Bundle params;
    private final int kind;

    public N_2(DispatchHolder owner, QueueEntry next, MenuEntry item, MenuModel menu, int kind) {
        this(owner, next, item, menu, null, kind);
    }

    public N_2(DispatchHolder owner, String appId, String name, Bundle params) {
        this(owner, appId, name, null, params, 0);
    }

    private N_2(DispatchHolder owner, Object a, Object b, Object c, Bundle params, int kind) {
        this.owner = owner;
        this.a = a;
        this.b = b;
        this.c = c;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 14) {
            // Closes the menu shown after the hovered one, then opens the item's submenu.
            if (a != null) ((QueueEntry) a).closed = true;
            MenuEntry item = (MenuEntry) b;
            if (item.hasSubMenu) item.subMenuOpen = true;
            return;
        }
        MeasurementCore core = ((MeasurementSink) owner.target).core;
        core.logger.info.logWithThreeArgs("Logging event", a, b, params);
    }
}
