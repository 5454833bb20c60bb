package app.cleaner.lorlebex;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import message.ChatMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pending.PendingResult;

import player.PlayerController;

import record.EventRecord;
import record.EventStore;

import result.DispatchResult;

import strings.ToStringHelper;

/**
 * Runnable whose work is selected by {@code kind}.
 */
public final class MultiTaskRunnable implements Runnable {
    public final Object argument;
    public final int kind;
    public final  Object owner;

    /**
     * Kind picks the branch in run, and each branch casts owner and argument to the types it
     * expects. A mismatched pair fails with ClassCastException.
     */
    public MultiTaskRunnable(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
    /**
     * The first parameter becomes argument and the second becomes owner, the reverse of the
     * three-argument constructor. flag2 is not stored.
     */
    public MultiTaskRunnable(Object obj, Object obj2, int flag, int flag2) {
        kind =  flag;
        argument =  obj;
        owner =  obj2;
    }
    /**
     * Kind 0 with a null argument, so the clean request goes out with an empty package list.
     */
    public MultiTaskRunnable(LorlebexCloudClient owner) {
        kind =  0;
        this.owner =  owner;
        argument =  null;
    }
        @Override
        public final void run() {
            switch (kind) {
                case 0:
                    LorlebexCloudClient client = (LorlebexCloudClient) owner;
                    // With no context, or no active available network, nothing is posted and
                    // message 3 is sent with an empty payload.
                    if (client.context != null) {
                        ConnectivityManager connectivityManager = (ConnectivityManager) client.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                            Context context2 = client.context;
                            ArrayList argument2 = (ArrayList) argument;
                            try {
                                JSONObject json = new JSONObject();
                                client.addPackageInfo(json);
                                JSONArray packagesArray = new JSONArray();
                                if (argument2 != null) {
                                    Iterator iterator = argument2.iterator();
                                    if (iterator.hasNext()) {
                                        CredentialProviderGetSignInIntentController$$ExternalSyntheticThrowCCEIfNotNull0.m(iterator.next());
                                        throw null;
                                    }
                                }
                                json.put("pks", packagesArray);
                                json.getString("pks");
                                client.addDeviceInfo(json);
                                // The API version comes from preferences and defaults to "3", so
                                // by default the endpoint is hostUrl followed by "v3/clean".
                                String string = context2.getSharedPreferences("lorlebex_clean_cache_sdk_shared_pref", 0).getString("sdk_info_api_version", "3");
                                client.addExtraInfo();
                                json.toString();
                                int b = new CloudHttpClient(client.context, 0).post(client.hostUrl + "v" + string + "/clean", json.toString());
                                // A 200 status becomes message 3; any other status becomes message
                                // 4 with a reason code.
                                client.dispatchStatusCode(b);
                                return;
                            } catch (JSONException e) {
                                e.getMessage();
                                client.sendMessage(4, 4);
                                return;
                            } catch (IOException e) {
                                e.getMessage();
                                client.sendMessage(4, 5);
                                return;
                            } catch (Exception e) {
                                e.getMessage();
                                client.sendMessage(4, 0);
                                return;
                            }
                        }
                    }
                    client.sendMessage(3, "");
                    return;
                case 1:
                    // Priority 10 is THREAD_PRIORITY_BACKGROUND. It applies to the current thread,
                    // before the wrapped task runs on it.
                    android.os.Process.setThreadPriority(10);
                    ((Runnable) argument).run();
                    return;
                case 2:
                    WorkerThreadFactory factory = (WorkerThreadFactory) owner;
                    // The policy must be set before the task runs. Once set, any network call on
                    // this thread kills the process through penaltyDeath.
                    if (factory.preventNetworkOperations) {
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                    }
                    try {
                        ((Runnable) argument).run();
                    } catch (Throwable e) {
                        // Every Throwable from the task, Errors included, goes to the factory's
                        // strategy instead of escaping run.
                        factory.uncaughtThrowableStrategy.handle(e);
                    }
                    return;
                case 3:
                    // Bindings are cleared first, so no value from an earlier insert remains. Any
                    // failure is swallowed and the record is not inserted.
                    try {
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
                    // Cases 4 to 6 differ only in message code and payload: 111 for
                    // SurfaceTexture, 110 for SurfaceHolder, 107 for ChatMessage. Nothing is sent
                    // when there is no handler after prepare.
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
                        // ExecutionException is unwrapped so the callback sees the task's own
                        // failure. onSuccess is called outside the try, so an exception it throws
                        // never reaches onFailure.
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
                case 11:
                    ((DeferredResult) argument).complete(null);
                    return;
                case 12:
                    ((PendingResult) argument).complete(null);
                    return;
                // Any kind above 12, or negative, lands here and expects an AwaitingResult.
                default:
                    ((AwaitingResult) argument).complete(null);
                    return;
            }
        }

        @Override
        public final String toString() {
            // Only kind 7 adds detail to the output; every other kind uses Object.toString.
            switch (kind) {
                case 7:
                    ToStringHelper helper = new ToStringHelper(MultiTaskRunnable.class.getSimpleName());
                    FutureCallback callback = (FutureCallback) owner;
                    AdRequestHandler holder = new AdRequestHandler();
                    // Links a new holder after the current tail and advances the tail, so the
                    // callback is included in the output.
                    helper.holderTail.next = holder;
                    helper.holderTail = holder;
                    holder.value = callback;
                    return helper.toString();
                default:
                    return super.toString();
            }
        }
}
