/*
 * Connects a BillingOverrides holder, built by its ResultProvider constructor, to an analytics
 * connector that arrives later. Until then the holder's eventStore is a DisabledHandlerSource and
 * its scheduler a Factory, and each handler registered here is also queued in the holder's app
 * list. When the provider delivers, a listener is registered under "clx" or else "crash". If
 * either works, the queued handlers are walked and the holder's eventStore and scheduler are
 * replaced by the new dispatcher and holder.
 */
package app.telemetry;

import app.pdf.handler.ActionDispatcher;
import analytics.AnalyticsConnector;
import analytics.AnalyticsConnectorImpl;
import breadcrumbs.DisabledHandlerSource;
import breadcrumbs.HandlerSource;
import core.EventHandler;
import app.data.DataHolder;
import app.support.MultiTypeDispatcher;
import events.BundleListener;
import handles.ListenerHandle;
import app.database.schema.TaggedHolder;
import provider.ProvidedResult;
import provider.ProviderCallback;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class EventBridge implements HandlerSource, BundleListener, ProviderCallback {
    public final BillingOverrides bridge;

    public EventBridge(BillingOverrides overrides) {
        bridge = overrides;
    }

    /**
     * Forwards to whatever scheduler holds at call time: the Factory before the switch-over, the
     * TaggedHolder after it.
     */
    @Override
    public void onBundle(Bundle bundle) {
        ((BundleListener) bridge.scheduler).onBundle(bundle);
    }

    @Override
    public void onProviderAvailable(ProvidedResult result) {
        BillingOverrides owner = bridge;
        AnalyticsConnector connector = (AnalyticsConnector) result.get();
        MultiTypeDispatcher dispatcher = new MultiTypeDispatcher(connector, 16);
        DataHolder listener = new DataHolder(7, false);
        AnalyticsConnectorImpl connectorImpl = (AnalyticsConnectorImpl) connector;
        ListenerHandle handle = connectorImpl.registerListener("clx", listener);
        // switch over only when one of the two listener names could be registered
        if ((handle == null ? connectorImpl.registerListener("crash", listener) : handle) != null) {
            ActionDispatcher actionDispatcher = new ActionDispatcher(15, false);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            TaggedHolder taggedHolder = new TaggedHolder(dispatcher);
            // Locks the same holder as registerHandler, so no handler can be added to the list
            // after it is walked but before eventStore changes.
            synchronized (owner) {
                ArrayList handlers = (ArrayList) owner.app;
                int size = handlers.size();
                int i = 0;
                while (i < size) {
                    Object handler = handlers.get(i);
                    i++;
                    actionDispatcher.target = (EventHandler) handler;
                }
                listener.extra = actionDispatcher;
                listener.payload = taggedHolder;
                owner.eventStore = actionDispatcher;
                owner.scheduler = taggedHolder;
            }
            return;
        }
    }


    @Override
    public void registerHandler(EventHandler handler) {
        BillingOverrides owner = bridge;
        synchronized (owner) {
            // handlers added while disabled are kept for the later switch-over
            if (owner.eventStore instanceof DisabledHandlerSource) {
                ((ArrayList) owner.app).add(handler);
            }
            ((HandlerSource) owner.eventStore).registerHandler(handler);
        }
    }
}
