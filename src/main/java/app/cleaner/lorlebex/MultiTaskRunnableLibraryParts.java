/*
 * Runs one of several small jobs chosen by an integer kind, each acting on an owner object, an
 * argument object or both; all three are fixed at construction. run switches on kind and casts
 * owner and argument to the types that branch needs. Kinds 2 to 12 have their own branch, and
 * every other value, 0 and 1 included, completes an AwaitingResult with null. toString gives a
 * custom description only for kind 7.
 */
package app.cleaner.lorlebex;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.StrictMode;
import android.view.SurfaceHolder;
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController$$ExternalSyntheticThrowCCEIfNotNull0;
import ads.AdRequestHandler;
import awaiting.AwaitingResult;
import callback.FutureCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.unity3d.scar.adapter.common.h_2;
import deferred.DeferredResult;
import dispatch.ResultDispatcher;
import executor.WorkerThreadFactory;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import message.ChatMessage;
import pending.PendingResult;
import player.PlayerController;
import record.EventRecord;
import record.EventStore;
import result.DispatchResult;
import strings.ToStringHelper;

/**
 * The kinds of MultiTaskRunnable that belong to other libraries (Facebook, Pangle, proxies, obfuscated
 * Material and Firebase internals): nothing in the app starts them, and the classes they need are
 * in no package, so they were moved here, out of the build.
 */
final class MultiTaskRunnableLibraryParts implements Runnable {
    final Object argument;
    final int kind;
    final Object owner;

    /**
     * Kinds 8, 11 and 12 and the default branch read only argument; the other kinds read both
     * objects.
     */
    MultiTaskRunnableLibraryParts(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

        @Override
        public final void run() {
            switch (kind) {
                case 2:
                    WorkerThreadFactory factory = (WorkerThreadFactory) owner;
                    // The StrictMode policy is set on the current thread before the wrapped
                    // runnable starts. With preventNetworkOperations on, any network access inside
                    // the runnable kills the process. Any Throwable it throws goes to
                    // uncaughtThrowableStrategy and does not leave run.
                    if (factory.preventNetworkOperations) {
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                    }
                    try {
                        ((Runnable) argument).run();
                    } catch (Throwable e) {
                        factory.uncaughtThrowableStrategy.handle(e);
                    }
                    return;
                case 3:
                    // clearBindings runs before the five binds, so no value from the previous
                    // insert remains on the reused statement. Indices 1 to 5 fill the statement's
                    // placeholders in order.
                    try {
                        // throw null sits inside the try, so a missing statement lands in the
                        // empty catch like any bind or insert failure, and the record is dropped
                        // without notice.
                        if (((EventStore) owner).insertStatement == null) {
                            ((EventStore) owner).getClass();
                            throw null;
                        }
                        ((EventStore) owner).insertStatement.clearBindings();
                        ((EventStore) owner).insertStatement.bindString(1, ((EventRecord) argument).column1);
                        ((EventStore) owner).insertStatement.bindString(2, ((EventRecord) argument).column2);
                        ((EventStore) owner).insertStatement.bindLong(3, ((EventRecord) argument).column3);
                        ((EventStore) owner).insertStatement.bindLong(4, ((EventRecord) argument).column4);
                        ((EventStore) owner).insertStatement.bindString(5, ((EventRecord) argument).column5);
                        ((EventStore) owner).insertStatement.executeInsert();
                    } catch (Throwable e) {
                    }
                    return;
                case 4:
                    // Kinds 4, 5 and 6 share one pattern: prepare first, then post the argument
                    // under codes 111, 110 and 107 respectively. If there is no handler, the
                    // argument is dropped.
                    PlayerController controller = (PlayerController) owner;
                    PlayerController.prepare(controller);
                    if (PlayerController.getHandler(controller) != null) {
                        PlayerController.getHandler(controller).obtainMessage(111, (SurfaceTexture) argument).sendToTarget();
                        return;
                    }
                    return;
                case 5:
                    PlayerController controller2 = (PlayerController) owner;
                    PlayerController.prepare(controller2);
                    if (PlayerController.getHandler(controller2) != null) {
                        PlayerController.getHandler(controller2).obtainMessage(110, (SurfaceHolder) argument).sendToTarget();
                        return;
                    }
                    return;
                case 6:
                    PlayerController controller3 = (PlayerController) owner;
                    PlayerController.prepare(controller3);
                    if (PlayerController.getHandler(controller3) != null) {
                        PlayerController.getHandler(controller3).obtainMessage(107, (ChatMessage) argument).sendToTarget();
                        return;
                    }
                    return;
                case 7:
                    Object result;
                    try {
                        // ExecutionException is unwrapped so that onFailure gets its cause, while
                        // RuntimeException and Error are passed as they are. onSuccess is called
                        // outside the try, so an exception it throws propagates instead of
                        // reaching onFailure.
                        result = com.bumptech.glide.f.k((Future) argument);
                    } catch (ExecutionException e) {
                        ((FutureCallback) owner).onFailure(e.getCause());
                        return;
                    } catch (RuntimeException e2) {
                        ((FutureCallback) owner).onFailure(e2);
                        return;
                    } catch (Error e3) {
                        ((FutureCallback) owner).onFailure(e3);
                        return;
                    }
                    ((FutureCallback) owner).onSuccess(result);
                    return;
                case 8:
                    FirebaseAuth firebaseAuth = (FirebaseAuth) argument;
                    // Here the FirebaseAuth comes from argument, not owner. c is checked first,
                    // then b_3. If both are empty, the branch returns. Any element in either makes
                    // m run on it, and throw null then raises NullPointerException.
                    Iterator authIterator = firebaseAuth.c.iterator();
                    if (authIterator.hasNext()) {
                        CredentialProviderGetSignInIntentController$$ExternalSyntheticThrowCCEIfNotNull0.m(authIterator.next());
                        throw null;
                    }
                    Iterator authIterator2 = firebaseAuth.b_3.iterator();
                    if (authIterator2.hasNext()) {
                        CredentialProviderGetSignInIntentController$$ExternalSyntheticThrowCCEIfNotNull0.m(authIterator2.next());
                        throw null;
                    }
                    return;
                case 9:
                    ResultDispatcher.dispatch((ResultDispatcher) owner, (DispatchResult) argument);
                    return;
                case 10:
                    ((h_2) owner).c.a((Activity) argument);
                    return;
                // Kinds 11 and 12 and the default branch each complete their argument with null;
                // they differ only in the result type they cast to.
                case 11:
                    ((DeferredResult) argument).complete(null);
                    return;
                case 12:
                    ((PendingResult) argument).complete(null);
                    return;
                default:
                    ((AwaitingResult) argument).complete(null);
            }
        }

        @Override
        public final String toString() {
            switch (kind) {
                case 7:
                    // The description is labelled with MultiTaskRunnable's simple name, not this
                    // class's. The callback is appended as the value of a new tail holder before
                    // the helper builds the string.
                    ToStringHelper helper = new ToStringHelper(MultiTaskRunnable.class.getSimpleName());
                    FutureCallback callback = (FutureCallback) owner;
                    AdRequestHandler holder = new AdRequestHandler();
                    helper.holderTail.next = holder;
                    helper.holderTail = holder;
                    holder.value = callback;
                    return helper.toString();
                // Every kind other than 7 uses Object's default description.
                default:
                    return super.toString();
            }
        }

}
