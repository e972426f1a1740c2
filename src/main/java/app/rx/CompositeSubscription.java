/*
 * Groups child subscriptions so they can be cancelled together; mode 0 keeps them in a LinkedList
 * and any other mode in a HashSet. Each method reads the volatile flag without the lock, then
 * checks it again inside synchronized(this), so the collection is changed only while the group is
 * still live. The first unsubscribe sets the flag, detaches the collection and cancels each child
 * outside the lock. Any child added after that is cancelled at once instead of being stored.
 */
package app.rx;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;

import common.Preconditions2;
import reactive.Subscription;

public final class CompositeSubscription implements Subscription {

    /**
     * Read without the lock as a fast path, but written only inside synchronized(this); the shown
     * code never sets it back to false.
     */
    public volatile boolean unsubscribed;
    /**
     * Stays null until the first add and is set back to null by unsubscribe, so a detached child
     * cannot be cancelled a second time through this field.
     */
    public AbstractCollection subscriptions;
    /**
     * 0 selects the list path in add and unsubscribe; any other value selects the set path.
     */
    public final int mode;

    public CompositeSubscription(int mode) {
        this.mode = mode;
    }

    @Override
    public final void unsubscribe() {
        switch (mode) {
            case 0:
                unsubscribeList();
                break;
            default:
                // The unlocked read skips the lock once the group is cancelled, and the check
                // inside the lock lets only one of several racing callers detach and cancel the
                // children.
                if (!unsubscribed) {
                    HashSet local;
                    synchronized (this) {
                        if (unsubscribed) {
                            return;
                        }
                        unsubscribed = true;
                        local = (HashSet) this.subscriptions;
                        this.subscriptions = null;
                    }
                    // The children are cancelled after the lock is released, so the lock is not
                    // held while child code runs.
                    if (local != null) {
                        ArrayList errors = null;
                        for (Subscription s : (HashSet<Subscription>) local) {
                            try {
                                s.unsubscribe();
                            } catch (Throwable e) {
                                if (errors == null) {
                                    errors = new ArrayList<Throwable>();
                                }
                                errors.add(e);
                            }
                        }
                        // Errors from the children are passed on only after the loop, so one
                        // failing child does not stop the others from being cancelled.
                        Preconditions2.throwIfAny(errors);
                    }

                }
        }
    }

    /**
     * Cancels a child only if it was actually in the set; before the first add or after the group
     * is cancelled this does nothing.
     */
    public void remove(Subscription subscription) {
        if (!unsubscribed) {
            boolean unsubscribe = false;
            synchronized (this) {
                if (!unsubscribed) {
                    HashSet local = (HashSet) this.subscriptions;
                    if (local == null) {
                        return;
                    }
                    // A child that is missing, or was already removed, makes this false, so remove
                    // never cancels it.
                    unsubscribe = local.remove(subscription);
                } else {
                    return;
                }
            }
            if (unsubscribe) {
                subscription.unsubscribe();
            }
        }
    }

    public final void add(Subscription s) {
        switch (mode) {
            case 0:
                addToList(s);
                break;
            default:
                // A child that is already cancelled is dropped rather than stored.
                if (s.isUnsubscribed()) {
                    return;
                }
                if (!unsubscribed) {
                    synchronized (this) {
                        if (!unsubscribed) {
                            if ((HashSet) subscriptions == null) {
                                subscriptions = new HashSet(4);
                            }
                            ((HashSet) subscriptions).add(s);
                            return;
                        }
                    }
                }
                // call after leaving the synchronized block so we're not holding a lock while executing this
                s.unsubscribe();
        }
    }

    /**
     * Follows the same rules as the set path, but the LinkedList keeps insertion order and can
     * hold the same child twice.
     */
    private void addToList(Subscription subscription) {
        if (subscription.isUnsubscribed()) {
            // unsubscribed so don't add in
            return;
        }
        if (!unsubscribed) {
            synchronized (this) {
                if (!unsubscribed) {
                    LinkedList l = (LinkedList) subscriptions;
                    if (l == null) {
                        l = new LinkedList();
                        subscriptions = l;
                    }
                    l.add(subscription);
                    return;
                }
            }
        }
        // call after leaving the synchronized block so we're not holding a lock while executing this
        subscription.unsubscribe();
    }

    private void unsubscribeList() {
        if (unsubscribed) {
            return;
        }
        LinkedList s;
        synchronized (this) {
            if (unsubscribed) {
                return;
            }
            unsubscribed = true;
            s = (LinkedList) subscriptions;
            subscriptions = null;
        }

        // we will only get here once
        unsubScribeFromAll(s);
    }

    private static void unsubScribeFromAll(Collection<Subscription> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        ArrayList errors = null;
        for (Subscription s : subscriptions) {
            try {
                s.unsubscribe();
            } catch (Throwable e) {
                // if we run into an exception we will continue rather than throwing
                // right away so that further cleanup can occur, then rethrow later
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(e);
            }
        }
        Preconditions2.throwIfAny(errors);
    }


    @Override
    public final boolean isUnsubscribed() {
        // Both modes report the same flag.
        switch (mode) {
            case 0:
                return unsubscribed;

            default:
                return unsubscribed;
        }
    }
}
